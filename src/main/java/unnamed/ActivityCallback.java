/*
 * Implementers receive plain step ints and one final call, with nothing returned.
 */
package unnamed;

/** Progress of the privacy-policy flow on a screen: onStep(0) dialog shown, 1 agreed, 2 declined; onFinished when it may go on. */
public interface ActivityCallback {
    void onStep(int step);

    void onFinished();
}
