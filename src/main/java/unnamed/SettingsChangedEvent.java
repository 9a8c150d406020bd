/*
 * Immutable event whose only payload is the new boolean value, set once in the constructor.
 */
package unnamed;

/** Sticky EventBus event: a setting switch changed to the given value (SettingsStore.setFlagAndNotify). */
public class SettingsChangedEvent {
    public final boolean enabled;

    public SettingsChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
