/*
 * Two logging helpers that write under one tag and prefix the argument with slot or track.
 */
package unnamed;

/**
 * 调试时记录广告位的加载轨迹
 */
public class DebugLogger {
    private static final String TAG = "YG.AdDebug";

    public static void log(String tag) {
        Logger.debug(TAG, "slot " + tag);
    }

    public static void track(String slotKey) {
        Logger.debug(TAG, "track " + slotKey);
    }
}
