/*
 * Immutable carrier of a single tab index for EventBus subscribers.
 */
package unnamed;

/** EventBus event: switch the main screen to the tab at index. */
public class IndexEvent {
    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
