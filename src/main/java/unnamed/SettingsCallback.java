/*
 * Outcome of a settings request: an AdSettings on success, or a message string on failure.
 */
package unnamed;

/**
 * Result of the base module's settings request.
 */
public interface SettingsCallback {
    void onSuccess(AdSettings settings);

    void onError(String message);
}
