package unnamed;

import android.util.Log;

/**
 * Debug log utility.
 */
public class DebugLog {


    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Log only when flag is true.
     * <p>This method logs a message only if the provided flag is true.
     * The message is logged using the Android Log system.
     *
     * @param msg      The message to log.
     * @param flag     A flag that determines whether the message should be logged.
     */
    public static void logIf(String msg, boolean flag) {
        if (flag) {
            log(msg);
        }
    }

    /** Debug log. */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }


}
