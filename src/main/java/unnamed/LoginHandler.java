/*
 * Mind the parameter order: a String named context comes first, then a Context named application,
 * then the callback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * WeChat login with progress reported to a base-module LoginCallback (LoginManager).
 */
public interface LoginHandler {
    void loginWithWeixinCallback(String context, Context application, LoginCallback callback);
}
