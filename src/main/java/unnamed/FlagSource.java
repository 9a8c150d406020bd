/*
 * Read and write contract for one persisted Boolean feature switch.
 */
package unnamed;

/** A stored on/off feature switch. */
public interface FlagSource {
    boolean isFeatureOn();

    /** Stores the switch; true when it was written. */
    boolean setFeatureOn(boolean enabled);
}
