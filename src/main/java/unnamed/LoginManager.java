/*
 * Single shared entry point for third-party logins, built lazily through a holder class on the
 * first getShared call. The login methods resolve an Activity from the given Context, falling back
 * to the top of ActivityStack, and then hand the activity and callback to AlipayAuthHelper or
 * SocialAuthHelper. loginWithQq and loginWithWeixin first check a permission through AppUtils3.
 * loginWithWeixinCallback adapts AdLoadCallback results onto a LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginHandler, AuthHandler, SocialLoginHandler {

    /**
     * The JVM initializes this holder, and so the instance, only when getInstance first runs;
     * class initialization happens once even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final LoginManager instance = new LoginManager();

        private SingletonHolder() {}

        public static LoginManager getInstance() {
            return instance;
        }
    }

    private LoginManager() {}

    public static LoginManager getShared() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void loginWithQq(Context context, AlipayAuthCallback iloginAuthCallback) {
        // A null context returns silently without touching the callback, so the caller gets no
        // error in that case.
        if (context == null) return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // A Context that is not backed by an Activity falls back to the top activity; if there
            // is none, the method returns without a callback.
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) return;
        }

        // When the permission is missing, the error string goes to the callback and no auth is
        // started.
        if (!AppUtils3.hasStoragePermission()) {
            iloginAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuthHelper.startAlipayAuth(activity, iloginAuthCallback);
    }

    @Override
    public void loginWithWeixin(Context context, AdLoadCallback listener) {
        if (context == null) return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) return;
        }

        if (!AppUtils3.hasLocationPermission(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        SocialAuthHelper.fetchUserInfo(activity, listener);
    }

    @Override
    public void loginWithWeixinCallback(String context, Context application, @Nullable LoginCallback callback) {
        // Without the permission nothing happens, not even onLoginStart, so the callback gets no
        // signal at all.
        if (AppUtils3.hasLocationPermission(application)) {
            if (callback != null) {
                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Cancel and error both map to callback.onError(), so a LoginCallback cannot tell them
            // apart; each override calls super before forwarding.
            loginWithWeixin(application, new AdLoadCallback() {
                @Override
                public void onSuccess(AdResult iAuthInfo) {
                    super.onSuccess(iAuthInfo);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void handleAlipayAuth(Context context, AlipayAuthCallback iloginAuthCallback) {
    }

    @Override
    public void loginWithAlipay(Context context, AdLoadCallback listener) {
        if (context == null) return;

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) return;
        }

        // There is no permission check here; the resolved activity and listener go straight to
        // deleteAuth.
        SocialAuthHelper.deleteAuth(activity, listener);
    }
}
