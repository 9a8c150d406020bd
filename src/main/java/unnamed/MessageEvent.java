/*
 * Immutable event pair; both fields are public and final, fixed when the event is created.
 */
package unnamed;

/** An EventBus event of the web module: an action name and its value (WebViewManager.postEvent). */
public class MessageEvent {
    public final int value;
    public final String action;

    public MessageEvent(int value, String action) {
        this.value = value;
        this.action = action;
    }
}
