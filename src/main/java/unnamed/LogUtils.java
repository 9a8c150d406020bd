/*
 * Each method forwards to Logger unchanged; d and debug make the same call, and infoToFile passes
 * its writeToFile flag through as is.
 */
package unnamed;

/** The short log calls of some SDK files, on Logger. */
public class LogUtils {

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void infoToFile(String tag, String msg, boolean writeToFile) {
        Logger.infoToFile(tag, msg, writeToFile);
    }
}
