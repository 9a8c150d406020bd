/*
 * Callback with a success flag and a message text.
 */
package unnamed;

/**
 * 用户 id 上报的结果 (AccountManager.loginWithCallback)
 */
public interface LoginListener2 {
    void onResult(boolean success, String message);
}
