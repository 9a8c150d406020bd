/*
 * Four calls for a timer's life: start, pause, resume and stop.
 */
package unnamed;

/** Follows the app's foreground time as activities come and go. */
public interface TimingListener {
    void startTiming();

    void pauseTiming();

    void resumeTiming();

    void stopTiming();
}
