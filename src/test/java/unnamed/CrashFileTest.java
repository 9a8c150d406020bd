/*
 * Calls the installed default uncaught-exception handler directly, then looks in external
 * storage's parent directory for new files whose names start with the storage directory's own
 * name. It compares against a listing taken before the call.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Under the app's start, an uncaught exception creates a crash file (its text stops at the hidden charset name). */
@RunWith(RobolectricTestRunner.class)
public class CrashFileTest {

    @Test
    public void uncaughtExceptionWritesTheCrashFile() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        // Names already present before the call are ignored, so files left by earlier runs do not
        // count.
        List<String> before = Arrays.asList(ext.getParentFile().list());

        // Calling the handler directly keeps the test thread alive. If no default handler is
        // installed, the getter returns null and this line throws NullPointerException.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        List<File> written = new ArrayList<>();
        for (File f : ext.getParentFile().listFiles()) {
            // The crash file is looked for as a sibling of the external directory whose name
            // begins with that directory's name, not as a file inside it.
            if (f.isFile() && f.getName().startsWith(ext.getName()) && !before.contains(f.getName())) {
                written.add(f);
            }
        }
        // the stats thread, which stops at the hidden SQL soon after the start, may add a crash file of its own
        assertFalse(written.isEmpty());
    }
}
