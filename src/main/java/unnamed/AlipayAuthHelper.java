/*
 * Gets an Alipay authorization outcome for the current user and reports it through an
 * AlipayAuthCallback. startAlipayAuth asks UserApi for a server response, reads an encoded order
 * string from it, Base64-decodes it and passes the bytes through ByteDecoder, then hands the UTF-8
 * text to AuthTask.authV2. The returned map is wrapped in ConfigParams, whose fields pick one of
 * three outcomes: success with an AlipayAuthBean, cancel, or error with a message. Every outcome
 * goes through a notify helper, so a null callback is ignored rather than failing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * successCode, cancelCode and failureCode are compared with the status from getAppKey;
     * resultStatusKey and pendingCode are compared with getDownloadUrl. All are decoded once, when
     * the class loads.
     */
    private static final String successCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultStatusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userCancelCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The result arrives only through the callback, from inside the UserApi response or error
     * handlers; a request error forwards its exception message to onError.
     */
    public static void startAlipayAuth(Activity activity, AlipayAuthCallback callback) {
        try {
            UserApi.getInstance().requestSimple(response -> {
                // Without this nested object neither the order string nor the user id can be read,
                // so the flow stops with an error before Alipay is called.
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                String encodedOrderInfo = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String customerUserId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // optString returns an empty string for a missing key, so this also catches an
                // absent field and keeps empty input away from the decoders.
                if (TextUtils.isEmpty(encodedOrderInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Two decoding stages in order: Base64 with DEFAULT flags, then ByteDecoder on the
                // raw bytes, and the result is read as UTF-8 text.
                byte[] decodedBytes = ByteDecoder.decode(Base64.decode(encodedOrderInfo, Base64.DEFAULT));
                String orderInfo = new String(decodedBytes, StandardCharsets.UTF_8);

                Map<String, String> authResult = new AuthTask(activity).authV2(orderInfo, true);
                // ConfigParams turns the raw result map into getters; the getter names do not
                // describe the values, so getAppKey is used here as the status.
                ConfigParams authInfoResult = new ConfigParams(authResult, true);

                String resultStatus = authInfoResult.getAppKey();
                // Success needs both checks: the status must equal successCode and getDownloadUrl
                // must equal resultStatusKey. If the status matches but the second value differs,
                // the chain goes on to the cancel, failure and pending checks and usually ends in
                // the generic error.
                if (TextUtils.equals(resultStatus, successCode) && TextUtils.equals(authInfoResult.getDownloadUrl(), resultStatusKey)) {
                    // Both values must be non-empty before a bean is built; if either is empty, a
                    // successful authorization is still reported as an error.
                    if (!TextUtils.isEmpty(authInfoResult.getImpressionUrl()) && !TextUtils.isEmpty(authInfoResult.getClickUrl())) {
                        notifySuccess(callback, new AlipayAuthBean(authInfoResult.getImpressionUrl(), authInfoResult.getClickUrl()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelCode)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, failureCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authInfoResult.getDownloadUrl(), pendingCode)) {
                    // Reached only when the status matched none of the three codes, so the pending
                    // case is judged by getDownloadUrl alone.
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            // Handles only exceptions thrown while requestSimple is called here; the callback
            // still gets an error so the caller is not left waiting.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper does nothing for a null callback, which makes the callback optional for
     * callers.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        if (callback != null) {
            callback.onAuthSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
