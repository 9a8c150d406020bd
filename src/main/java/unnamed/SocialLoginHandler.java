/*
 * Two login entry points, each taking a Context and reporting through an AdLoadCallback.
 */
package unnamed;

import android.content.Context;

/**
 * WeChat profile and de-authorization through the social-share SDK (LoginManager).
 */
public interface SocialLoginHandler {
    void loginWithWeixin(Context context, AdLoadCallback listener);

    void loginWithAlipay(Context context, AdLoadCallback listener);
}
