/*
 * Immutable event that carries one int state, fixed at construction.
 */
package unnamed;

/** EventBus message of EventReporter5's event request: 1 started, 2 done, 3 failed. */
public class EventMessage {
    public final int state;

    public EventMessage(int state) {
        this.state = state;
    }
}
