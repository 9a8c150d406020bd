/*
 * Before each test, writes a blank 40x40 PNG into the app's cache directory. Each test decodes it
 * with ImageUtils or ImageUtils2 for a 10x10 request, checks the width, then scans /proc/self/fd
 * to check that no descriptor of this process still points at the file. NATIVE graphics mode makes
 * Robolectric really encode and decode the PNG.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** A 40x40 PNG decoded with a sample size for a 10x10 request; the file is not held open afterwards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecodeTest {
    private File png;

    @Before
    public void writePng() throws IOException {
        png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether this process has a file descriptor open on the file (Linux). */
    static boolean isOpen(File file) throws IOException {
        // toRealPath resolves symbolic links, so the path can match the absolute targets that the
        // fd links point to.
        Path target = file.toPath().toRealPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    // Each entry under /proc/self/fd is a symbolic link to the path of the file
                    // that descriptor has open.
                    if (target.equals(Files.readSymbolicLink(fd))) {
                        return true;
                    }
                } catch (IOException closedMeanwhile) {
                    // the directory stream's own descriptor
                }
            }
        }
        // No descriptor's link matched the file.
        return false;
    }

    @Test
    public void imageUtilsClosesTheFileAfterDecoding() throws IOException {
        // A width of 10 from a 40-pixel image shows the decode used a sample size of 4 (40 / 4 =
        // 10) and did not scale afterwards.
        assertEquals(10, ImageUtils.decodeSampledBitmap(png.getPath(), 10, 10).getWidth());
        assertFalse(isOpen(png));
    }

    @Test
    public void imageUtils2ClosesTheFileAfterDecoding() throws IOException {
        assertEquals(10, ImageUtils2.decodeSampledBitmap(png.getPath(), 10, 10).getWidth());
        assertFalse(isOpen(png));
    }
}
