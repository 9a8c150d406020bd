/*
 * Immutable event carrying one int state in a public final field.
 */
package unnamed;

/** EventBus event of the app going to the foreground (1) or the background (2). */
public class AppStateEvent {
    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
