/*
 * Three notifications of a permission check: the screen opening, the grant and the denial.
 */
package unnamed;

/** Outcome of the main business's permission check. */
public interface PermissionRequestCallback {
    /** The permission screen is about to open. */
    void onRequestStart();

    void onGranted();

    void onDenied();
}
