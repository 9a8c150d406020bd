/*
 * Routes log calls to android.util.Log, dropping each one whose level falls below what the shared
 * logSwitch config allows. Every logging method first asks logSwitch.isAtLeast(level). When the
 * check passes, it builds the tag through buildTag and then calls the matching Log method.
 * Overloads taking an Object add that object's class name and the caller's method name to the tag.
 * Overloads taking a Throwable pass it on to Log instead and keep the plain tag.
 */
package unnamed;

import android.util.Log;

public final class AdLogger2 {

    /**
     * The level values equal android.util.Log's priority constants (VERBOSE 2 through ASSERT 7),
     * so they can be passed straight to Log.println and match the platform's ordering.
     */
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One config instance is shared by every gated method, and its isAtLeast answer alone decides
     * whether a call reaches Log at all.
     */
    private static AdLevelConfig logSwitch = new AdLevelConfig();

    public static final boolean isSwitchOn() {
        return logSwitch.isOptedOut();
    }

    public static final boolean isDebugBuild() {
        return logSwitch.isEnabled();
    }

    /**
     * Returns the count from Log.println when the level passes, or -1 when the config filters the
     * line out, so a caller can tell a dropped line from a written one.
     */
    public static final int logPrintln(int level, String tag, String msg) {
        if (logSwitch.isAtLeast(level)) {
            return Log.println(level, buildTag(tag, null), msg);
        }
        return -1;
    }

    public static final void logVerbose(String tag, String msg, Throwable throwable) {
        if (logSwitch.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * When the third argument's static type is Throwable, or it is a literal null, Java picks the
     * Throwable overload as more specific; only a non-Throwable static type lands in this Object
     * overload that prefixes the tag.
     */
    public static final void logDebug(String tag, String msg, Object obj) {
        if (logSwitch.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, obj), msg);
        }
    }

    /**
     * Unlike every other method here, this ignores logSwitch and asks only the platform's per-tag
     * setting.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }


    public static final void logWarn(String tag, String msg, Object obj) {
        if (logSwitch.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, obj), msg);
        }
    }

    public static final void logError(String tag, String msg, Object obj) {
        if (logSwitch.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, obj), msg);
        }
    }

    public static final String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }


    // When an object is given, the tag is prefixed with its class name and the calling method's name.
    private static final String buildTag(String tag, Object obj) {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (obj != null) {
                result = result + obj.getClass().getName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Index 0 of the fresh trace is buildTag, 1 is the public log method that called
                // it, and 2 is that method's caller, so this only names the right method while
                // buildTag is called directly from a log method.
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            result = result + tag;

        } catch (Exception e) {

        }
        // If any step in the try throws, the prefix built so far is returned without the tag
        // appended.
        return result;
    }


    public static final void logError(String tag, String msg) {
        if (logSwitch.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void logWarn(String tag, String msg) {
        if (logSwitch.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void logDebug(String tag, String msg) {
        if (logSwitch.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    /**
     * Throwable overloads always pass null to buildTag, so their tag never carries the class and
     * method prefix.
     */
    public static final void logError(String tag, String msg, Throwable throwable) {
        if (logSwitch.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logWarn(String tag, String msg, Throwable throwable) {
        if (logSwitch.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logInfo(String tag, String msg, Throwable throwable) {
        if (logSwitch.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logDebug(String tag, String msg, Throwable throwable) {
        if (logSwitch.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void logVerbose(String tag, String msg) {
        if (logSwitch.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    public static final void logInfo(String tag, String msg) {
        if (logSwitch.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void logVerbose(String tag, String msg, Object obj) {
        if (logSwitch.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, obj), msg);
        }
    }

    public static final void logInfo(String tag, String msg, Object obj) {
        if (logSwitch.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, obj), msg);
        }
    }
}
