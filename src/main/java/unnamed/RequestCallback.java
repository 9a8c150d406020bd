/*
 * Abstract holder of a LogFormatConfig; subclasses decide isLogEnabled for each message from its
 * int and label.
 */
package unnamed;

/** A log printer with its format; the app decides per message (priority, tag) whether it prints. */
public abstract class RequestCallback {
    public final LogFormatConfig config;

    public RequestCallback(LogFormatConfig config) {
        this.config = config;
    }

    public abstract boolean isLogEnabled(int index, String label);
}
