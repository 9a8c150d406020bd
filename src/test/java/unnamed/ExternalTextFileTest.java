/*
 * Writes "hello" to "/notes.txt" through FileUtils3, reads it back from the external storage
 * directory, and expects the write to report true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Text files on external storage: a write that lands reports success. */
@RunWith(RobolectricTestRunner.class)
public class ExternalTextFileTest {

    @Test
    public void aWrittenTextReportsSuccess() throws Exception {
        // Despite its leading slash, the path lands at notes.txt directly under the external
        // storage directory, as the read below checks.
        boolean written = FileUtils3.overwriteExternalText(RuntimeEnvironment.getApplication(), "/notes.txt", "hello");

        assertEquals("hello", new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath())));
        // The content is checked first, so a failure here means the data landed but the return
        // value is wrong.
        assertTrue(written);
    }
}
