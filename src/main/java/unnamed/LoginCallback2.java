/*
 * Single-method callback that receives the ConfigData result of the request.
 */
package unnamed;

/**
 * 收到审核/归因状态 (AccountManager.requestLoginInfo)
 */
public interface LoginCallback2 {
    void onResult(ConfigData data);
}
