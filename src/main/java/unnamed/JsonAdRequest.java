/*
 * Posts an empty JSON object to an endpoint whose address goes through encryptWithApiKey,
 * delivering the outcome to the caller's Volley listeners. The two key getters supply the base
 * client with the access key from ParamsBuilder and a fixed secret.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonAdRequest extends BaseNetworkClient {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonAdRequest(Context context) {
        super(context);
    }

    public void postJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            // DefaultRetryPolicy(30000, 1, 1.0F) allows one retry. Volley grows the timeout by
            // itself times the multiplier, so the first attempt waits 30 s and the retry 60 s.
            JsonApiRequest.newBuilder(AppSdk.getApplication())
                    .url(url)
                    .body(jsonObject)
                    .successListener(listener)
                    .errorListener(errorListener)
                    .method(com.android.volley.Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F))
                    .build()
                    .send();

        } catch (Exception e) {
            // A failure while building or sending is logged and, if an error listener was given,
            // converted into a VolleyError, so callers see one error path; with a null listener it
            // is only logged.
            Logger.exception(TAG, e);
            e.printStackTrace();
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619115L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public String getStaticKey() {
        long startTime = System.currentTimeMillis(); String accessKey = ParamsBuilder.getAccessKey();
        long duration;duration = System.currentTimeMillis() - startTime; if (duration > 1705300619115L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return accessKey;
    }

    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        // The secret is a fixed decoded value, the same on every call.
        String apiSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619115L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return apiSecret;
    }
}
