/*
 * One-method hook that StatHandler calls with an int reason to ask for a flush.
 */
package unnamed;

/** Told by StatHandler when stored stats wait for a flush. */
public interface BatchFlusher {
    void scheduleFlush(int reason);
}
