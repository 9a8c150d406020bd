/*
 * Builds ad requests and queues them through a lazily created single instance that holds the
 * application context. Both send methods take the caller's JSON params, let encodeBody add three
 * fields and turn them into one string, and put that string under a key inside the full
 * device-info object. They then wrap the result, hand a GzipJsonRequest with prefix enabled to the
 * inherited request queue, and return it. Responses arrive through the listeners the caller passes
 * in.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Client provided for ads requests
 */
public class AdRequestClient extends BaseRequestClient {

    /**
     * Volatile so that a thread reading it in getInstance without the lock sees a fully built
     * instance.
     */
    private static volatile AdRequestClient sInstance;

    /**
     * Private, so getInstance is the only way to create one; the base class receives the result of
     * AppUtils3.getApplication().
     */
    private AdRequestClient() {
        super(AppUtils3.getApplication());
    }

    /**
     * Puts three fields into params, which changes the caller's object. It then passes the JSON
     * text's bytes to ByteDecoder.encode with 3 and Base64-encodes the output without line breaks.
     * If any step throws, the stack trace is printed and the plain JSON text is returned instead,
     * still holding whichever fields were added before the failure.
     */
    private String encodeBody(JSONObject params){
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.SDK_VERSION);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceId(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bytes = ByteDecoder.encode(params.toString().getBytes(), 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * get single instance(with double check)
     */
    public static AdRequestClient getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (AdRequestClient.class) {
                if (sInstance == null)
                    sInstance = new AdRequestClient();
            }
        }
        return sInstance;
    }

    /**
     * Posts the encoded params with a custom retry policy
     */
    public Request<?> sendRequest(JSONObject params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        // The URL comes from buildSignedParam with the unique id and the debug flag. The caller's
        // params are not sent at top level but encoded and nested as one field of the device-info
        // object.
        final String adsUrl = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId(), DebugConfig.isDebugEnabled());
        JSONObject paramObj = DeviceInfo.getFullDeviceInfo(mContext);
        paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeBody(params));
        final GzipJsonRequest request = new GzipJsonRequest(adsUrl, DeviceInfo.wrapResponse(paramObj, DebugConfig.isDebugEnabled()), successListener, errorListener);
        request.setPrefixEnabled(true);
        // 5000 ms timeout, zero retries and a backoff multiplier of 0, so a timed-out request
        // fails once instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));
        requestQueue.add(request);
        return request;
    }

    /**
     * Same flow as sendRequest, except that a stored counter from SettingsStore is added to params
     * first, and no retry policy is set, so the request keeps its default one.
     */
    public Request<?> sendRequestWithUser(JSONObject params,
                                             Response.Listener<JSONObject> successListener,
                                             Response.ErrorListener errorListener) throws Exception {
        final String adsUrl = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId(), DebugConfig.isDebugEnabled());
        JSONObject paramObj = DeviceInfo.getFullDeviceInfo(mContext);
        int counter = SettingsStore.getInstance().getStoredCounter();
        // Added before encodeBody runs, so the counter ends up inside the encoded string rather
        // than in the outer object.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), counter);
        paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeBody(params));
        final GzipJsonRequest request = new GzipJsonRequest(adsUrl, DeviceInfo.wrapResponse(paramObj, DebugConfig.isDebugEnabled()), successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
