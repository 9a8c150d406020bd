/*
 * Logging wrappers that do nothing unless DEBUG, read once from DebugConfig.isDebug() at class
 * load, is true. error writes straight to android.util.Log under TAG. The other methods go to
 * Logger with a null tag.
 */
package unnamed;

import android.util.Log;

public class LogHelper {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = DebugConfig.isDebug();

    public static void debug(String message) {
        if (DEBUG) {
            Logger.debug(null, message);
        }
    }

    public static void info(String message) {
        if (DEBUG) {
            Logger.info(null, message);
        }
    }

    public static void error(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    public static void warn(String message) {
        if (DEBUG) {
            Logger.warn(null, message);
        }
    }
}
