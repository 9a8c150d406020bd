/*
 * Both entry points take a context and report through the same callback type.
 */
package unnamed;

import android.content.Context;

/**
 * Alipay authorization entry (LoginManager).
 */
public interface AuthHandler {
    void loginWithQq(Context context, AlipayAuthCallback callback);

    void handleAlipayAuth(Context context, AlipayAuthCallback callback);
}
