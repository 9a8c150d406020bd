/*
 * Writes the message at error level, then the throwable's details, both under the same tag.
 */
package unnamed;

/** Logs a caught exception under a tag with a message. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, Throwable error, String message) {
        Logger.error(tag, message);
        Logger.exception(tag, error);
    }
}
