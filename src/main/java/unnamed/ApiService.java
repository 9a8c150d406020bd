/*
 * Provides one lazily created, shared client that builds a signed request carrying this device's
 * details plus three fields of a MatchInfo, and adds it to the inherited Volley request queue. The
 * URL comes from DeviceInfo.buildSignedParam using a decoded base string, the device id and the
 * debug flag. The body is the device-info JSON wrapped by DeviceInfo.wrapResponse. Results and
 * failures reach the caller's listeners, and the returned Request lets the caller cancel it.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiService extends BaseRequestClient {
    private static volatile ApiService instance;

    public ApiService() {
        super(AppUtils3.getApplication());
    }

    /**
     * Double-checked locking: the volatile field makes an instance written inside the lock visible
     * to threads that read it without locking.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public Request<?> request(MatchInfo matchInfo, Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) throws Exception {
        String urlWithParam = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(), DebugConfig.isDebug());
        JSONObject jSONObject = DeviceInfo.getFullDeviceInfo(context);
        // JSONObject.put can throw JSONException, which is one reason this method declares throws
        // Exception.
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.isMatch);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(urlWithParam, DeviceInfo.wrapResponse(jSONObject, DebugConfig.isDebug()), successListener, errorListener);
        gzipJsonRequest.setPrefixEnabled(true);
        // Adding the request to the queue starts dispatch, so the listeners fire later and the
        // same object is returned for cancelling.
        requestQueue.add(gzipJsonRequest);
        return gzipJsonRequest;
    }
}
