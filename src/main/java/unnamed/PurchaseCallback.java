/*
 * Handles the server's reply to the order request made in InnerBuyManager.pay. It reads the order
 * number, encoded key and id, persists the id, decodes the key and starts the payment through
 * ActivityService for type 1 or AuthService for type 2. Each handler keeps a reference to this
 * object to reach the caller's callbacks, the pay type and the manager.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 支付下单结果回调
 */
public class PurchaseCallback implements Response.Listener {
    public final InnerBuyManager manager;
    public final ErrorCallback errorCallback;
    public final int payType;
    /**
     * This is a raw ResultCallback2, so the PayResult built by the handlers is passed through
     * without a type check.
     */
    public final ResultCallback2 successCallback;
    public final Activity activity;

    public PurchaseCallback(InnerBuyManager manager, ErrorCallback errorCallback, int payType, ResultCallback2 successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject response) {
        // A null reply becomes a -1 error before anything is cached.
        if (response == null) {
            errorCallback.onError(new ServerErrorInfo(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        final String orderNo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String rawKey = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long documentId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The id is persisted with the current fingerprint before decoding, so it stays stored
        // even when the payment never starts.
        InnerBuyManager.updateCachedId(manager, documentId);

        try {
            // A decoding failure, or an exception thrown while starting either service, is logged
            // with code -1 and reported as a -1 error.
            String decodedKey = StringConverter2.decode(rawKey);

            // InnerBuyManager.pay only passes 1 or 2 here. Any other value would start nothing and
            // call neither callback.
            if (payType == 1) {
                ActivityService activityService = ModuleRegistry.get(ActivityService.class);

                PayQueryHandler queryCallback = new PayQueryHandler(this, orderNo);

                // Type 1 is started with the Application context. Type 2 below is given the
                // caller's Activity together with the order number.
                activityService.pay(InnerBuyManager.getApplication(manager), decodedKey, queryCallback);

            } else if (payType == 2) {
                AuthService authService = ModuleRegistry.get(AuthService.class);

                PayLaunchHandler launchCallback = new PayLaunchHandler(this, orderNo);

                authService.pay(activity, decodedKey, orderNo, launchCallback);
            }

        } catch (Exception e) {
            AdLogger.logCode(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ServerErrorInfo(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

}
