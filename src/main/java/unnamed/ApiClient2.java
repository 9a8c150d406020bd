/*
 * Sends requests through one shared client, created on first use. sendRequest builds a signed URL
 * from the base URL and adds the endpoint, request type and method to the device-info JSON. It
 * wraps that object and puts a GzipJsonRequest with the prefix enabled on the inherited
 * requestQueue. The queued request is returned to the caller.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient2 extends BaseRequestClient {
    private ApiClient2() {
        super(AppUtils3.getApplication());
    }
    public static ApiClient2 getInstance() {
        // Double-checked locking. The lock is taken only while the field is still null, and the
        // volatile field makes the second check see a fully built instance.
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    public Request<?> sendRequest(String endpoint, String requestType, int method, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isEnabled());
        JSONObject requestBody = DeviceInfo.getFullDeviceInfo(context);
        // The caller's values are written into the device-info object itself, so they travel in
        // one body alongside the device fields.
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestType);
        // The int method is stored only as a body field. It is not passed to GzipJsonRequest as
        // the HTTP method.
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfo.wrapResponse(requestBody, DebugConfig.isEnabled()), successListener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return request;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static volatile ApiClient2 instance;
}
