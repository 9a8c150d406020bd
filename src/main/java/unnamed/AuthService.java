/*
 * A module with three actions: authorization reported to AuthCallback, opening a URI, and payment
 * from an order string and transaction id reported to LaunchCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The Alipay service (AlipayAuthManager): authorization, opening an Alipay link, and payment.
 */
public interface AuthService extends Module {
    void loginOrAuth(Activity activity, boolean relation, AuthCallback authCallback);

    void openUri(Context context, String url);

    void pay(Activity activity, String orderInfo, String transactionId, LaunchCallback launchCallback);
}
