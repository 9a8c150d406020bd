/*
 * Singleton client that sends device information, plus fields specific to each call, to server
 * endpoints through Volley. Each request method builds a URL from a decoded path and either
 * getEndpoint or getSecretKey, collects the full device-info JSON, adds its own fields, wraps the
 * JSON with DeviceInfo.wrapResponse, and queues a GzipJsonRequest with the prefix option on. The
 * request is returned so callers can cancel it, while the listeners receive the outcome
 * asynchronously. Any exception from building the URL or the JSON propagates before anything is
 * queued.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends BaseRequestClient {
    /**
     * Set lazily by the synchronized getInstance; the constructor stays public, so other instances
     * can still be made.
     */
    private static UserApi instance;

    public UserApi() {
        // Passes the application from AppUtils3 to the base client, which supplies the context and
        // requestQueue fields used below.
        super(AppUtils3.getApplication());
    }

    public synchronized static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Sends only the wrapped device info, with no extra fields.
     */
    public Request<?> requestBasic(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());
        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        // Turns on the request's prefix option; every method here sets it before queueing.
        request.setPrefixEnabled(true);
        // Adding to the queue starts the request asynchronously; the listeners fire later through
        // the queue's delivery.
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestWithProfile(AdResult adResult, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());

        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        // Adds all seven AdResult values under their own keys; JSONObject.put with a null value
        // removes the key, so a missing field is simply absent.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.firstInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.secondInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.thirdInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.fourthInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.fifthInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.sixthInfo);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.seventhInfo);

        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestAlipayBind(AlipayAuthBean aliToken, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());

        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        // Sends both Alipay identifiers from the auth result alongside the device info.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliToken.aliOpenId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliToken.aliUserId);

        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestWithUserId(AdResult adResult, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());

        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        // Only the fourth AdResult value is sent here, unlike requestWithProfile, which sends all
        // seven.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResult.fourthInfo);

        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestSimple(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());
        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestSigned(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        // URL comes from the source tag, a decoded path and getSecretKey rather than getEndpoint,
        // the pattern shared with requestWithVersion and requestWithType.
        String url = DeviceInfo.buildFormattedString(DeviceInfo.getSourceTag(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    public Request<?> requestWithVersion(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        // Kept in a local so the same tag used for the URL is later written into the response.
        String sourceTag = DeviceInfo.getSourceTag(DebugConfig.isDebug());
        String url = DeviceInfo.buildFormattedString(sourceTag, StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        int t = SettingsStore.getInstance().getStoredCounter();
        // The stored counter is sent only when positive; 0 or a negative value leaves the key out.
        if (t > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        }
        String tt = ComponentManager.Companion.getInstance().getAccountProvider().getAccountId();
        // The account id is added only if it is neither null nor empty, both of which
        // TextUtils.isEmpty covers.
        if (!TextUtils.isEmpty(tt)) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tt);
        }
        // The flag is always sent, whether true or false.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isFlagEnabled());

		/* 请求参数 */
        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        // Wraps the caller's listener to stamp the source tag into the response first; a failed
        // put is ignored, so the caller is still notified. Errors go straight to errorListener.
        GzipJsonRequest request = new GzipJsonRequest(url, params, response -> {
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);
            } catch (JSONException ignored) {
            }
            successListener.onResponse(response);
        }, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;

    }


    public Request<?> requestWithType(int tag, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
            throws Exception {
        String url = DeviceInfo.buildFormattedString(DeviceInfo.getSourceTag(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getSecretKey(), DebugConfig.isDebug());
        JSONObject json = DeviceInfo.getFullDeviceInfo(context);
        // The caller's int is sent unchanged under a decoded key.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
		/* 请求参数 */
        JSONObject params = DeviceInfo.wrapResponse(json, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, params, successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }


    /**
     * Decoded base endpoint used by the methods that build their URL with buildSignedParam.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
