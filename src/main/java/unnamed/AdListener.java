/*
 * Two-outcome callback: the loaded profile object on success, or a message on failure.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * Told when the user profile has been loaded, or could not be.
 */
public interface AdListener {
    void onUserLoaded(UserInfo userInfo);

    void onLoadFailed(String message);
}
