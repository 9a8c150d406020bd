/*
 * Writes files at the paths the proxy derives for two URLs, then checks isCached for those two and
 * for a third URL that has no file.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A video counts as cached when its complete file or its partial (temp) file is there. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {

    @Test
    public void eitherTheCompleteOrThePartialFileCounts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same proxy supplies the complete and temp file paths, so each test file sits exactly
        // where isCached should find it.
        ProxyCacheServer proxy = VideoCacheManager.getInstance(context);
        String complete = "http://127.0.0.1/v/complete.mp4";
        String partial = "http://127.0.0.1/v/partial.mp4";
        write(proxy.getCacheFile(complete));
        write(proxy.getTempCacheFile(partial));

        assertTrue(VideoCacheManager.isCached(context, complete));
        assertTrue(VideoCacheManager.isCached(context, partial));
        // Nothing was written for this URL, so neither its complete file nor its temp file exists.
        assertFalse(VideoCacheManager.isCached(context, "http://127.0.0.1/v/none.mp4"));
    }

    /**
     * Creates the parent folders first, because the cache folder may not exist yet, and then
     * writes 16 bytes so the file is there and not empty.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
    }
}
