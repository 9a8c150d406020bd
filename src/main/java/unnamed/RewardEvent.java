/*
 * Immutable event with one flag, fixed at construction and read through isAdTriggered, so a
 * subscriber that gets the sticky copy later sees the same value.
 */
package unnamed;

/**
 * Posted (sticky) when a reward-video round ends; adTriggered tells whether a reward ad was shown and recorded.
 */
public class RewardEvent {

    private final boolean adTriggered;

    public RewardEvent(boolean adTriggered) {
        this.adTriggered = adTriggered;
    }

    public boolean isAdTriggered() {
        return adTriggered;
    }
}
