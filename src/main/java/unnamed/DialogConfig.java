/*
 * The result is delivered through Callbacks.ResultCallback instead of being returned, which allows
 * a later answer.
 */
package unnamed;

/** The app's check of an account answer before the SDK applies it (StartupChecker); answers through the callback. */
public interface DialogConfig {
    void check(AdResponse response, Callbacks.ResultCallback callback);
}
