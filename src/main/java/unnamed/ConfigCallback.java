/*
 * Two-outcome callback: a UserInfo2 on success, or a message string on failure.
 */
package unnamed;

/**
 * Result of the base module's user-config request.
 */
public interface ConfigCallback {
    void onSuccess(UserInfo2 userInfo);

    void onError(String message);
}
