/*
 * Holds one shared client that builds request URLs from the app configuration, signs them and
 * sends them through request builders. The shared instance comes from InstanceHolder, and its
 * first creation needs AppSdk.getApplication() to be ready. sendJsonRequest builds a URL from a
 * fixed prefix, the configured domain, an app identifier and an optional suffix, signs it with
 * encryptWithApiKey, and passes a nested object from the response to the caller or reports an
 * error. sendReport posts a JSON body of event, detail and data unless reporting is disabled, and
 * only logs the outcome. Signing combines the access key from ParamsBuilder, the secret from
 * getApiSecret and the URL.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends BaseNetworkClient {

    /**
     * Holder idiom: the JVM creates instance when InstanceHolder is first initialized, so the
     * shared client is built once and safely across threads without explicit locking.
     */
    public static class InstanceHolder {
        private static final ApiClient3 instance = new ApiClient3();

        private InstanceHolder() {}

        /**
         * Returns the single instance stored in this holder; every call yields the same object.
         */
        public static ApiClient3 get() {
            long start = System.currentTimeMillis();
            ApiClient3 apiClient3 = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618781L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiClient3;
        }
    }

    /**
     * The constructor is public, so separate clients can still be made apart from the shared one;
     * each takes the application context from AppSdk.
     */
    public ApiClient3() {
        super(AppSdk.getApplication());
    }

    /**
     * Callers normally use this; the first call initializes InstanceHolder and so runs the
     * constructor.
     */
    public static ApiClient3 getInstance() {
        long start = System.currentTimeMillis();
        ApiClient3 apiClient3 = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618781L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiClient3;
    }

    public void sendJsonRequest(String suffix, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Uses the app key when present and falls back to the resolved app id when the key is null
        // or empty, since TextUtils.isEmpty treats null as empty.
        String appId = TextUtils.isEmpty(AppSdk.getAppKey()) ? AppSdk.getResolvedAppId() : AppSdk.getAppKey();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(AppSdk.getAppConfig().getDomain());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(appId);
        // A null or empty suffix adds neither the separator nor the suffix, so the URL ends right
        // after the app identifier.
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(suffix);
        }
        // The whole assembled URL is signed before the request is built and sent; the callbacks
        // below run later, when the request completes.
        JsonApiRequest2.create(AppSdk.getApplication()).url(encryptWithApiKey(sb.toString())).successListener(response -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // The response arrives as a raw string; optJSONObject returns null when the key is
                // missing or its value is not an object.
                JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a non-null nested object reaches successListener, and the return skips the
                // error report below.
                if (data != null) {
                    successListener.onResponse(data);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705300618781L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } catch (JSONException e) {
                // An unparsable response is reported through the error callback below
            }
            // Reached when parsing threw or the nested object was missing, so each response ends
            // in either the success or the error callback.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705300618781L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(volleyError -> {
            long callbackStart = System.currentTimeMillis();
            // Transport failures are forwarded to the caller unchanged.
            errorListener.onErrorResponse(volleyError);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705300618781L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618781L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendReport(String event, String detail, String data) {
        long start = System.currentTimeMillis();
        // When reporting is disabled, the method returns before any URL or body is built.
        if (AppSdk.getAppConfig().isReportingDisabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618781L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reports always go to one fixed endpoint, signed the same way as sendJsonRequest URLs.
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // The detail key is added only for non-empty detail, while event and data are always
            // put.
            if (!TextUtils.isEmpty(detail)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // A POST whose result goes only to the debug log; the caller gets nothing back.
            createHttpConfig().url(url).body(body).successListener(response -> {
                long callbackStart = System.currentTimeMillis();
                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618781L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).errorListener(volleyError -> {
                long callbackStart = System.currentTimeMillis();
                Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618781L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).method(Request.Method.POST).build().send();
        } catch (Exception e) {
            // Exceptions from building the body or sending are printed and swallowed, so
            // sendReport does not pass them to its caller.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618781L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the access key, this client's secret and the given string to
     * ParamsBuilder.buildSignature, and both send methods use the returned value as the request
     * URL.
     */
    @Override
    public String encryptWithApiKey(String str) {
        long start = System.currentTimeMillis();
        String signed = ParamsBuilder.buildSignature(ParamsBuilder.getAccessKey(), getApiSecret(), str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618781L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    /**
     * The secret used by encryptWithApiKey; it is decoded again on every call rather than kept in
     * a field.
     */
    @Override
    public String getApiSecret() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618781L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }
}
