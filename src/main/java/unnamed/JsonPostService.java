/*
 * Sends signed JSON POST requests through the request builder that BaseNetworkClient provides.
 * Each request method asks ParamsBuilder for the access key and combines it with a path constant
 * into the request URL via buildSignature. It then chains url, body, listeners and method before
 * calling build and send. Two methods post a two-field object built from a key and value, one with
 * the caller's listeners and one with listeners that ignore the outcome. fetchConfig posts with no
 * body, and getApiSecret overrides the base client hook with a constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostService extends BaseNetworkClient {

    /**
     * Endpoint paths passed to buildSignature together with the access key. submitPath, fetchPath
     * and reportPath each belong to one request method below.
     */
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostService(Context context) {
        super(context);
    }


    /**
     * The body is built before the URL. If a put throws, the stack trace is printed and the
     * request still goes out with whatever fields were already set. Both listeners come from the
     * caller, so handling success and failure is left entirely to them.
     */
    public void postPairWithCallback(String key, String value, Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener onErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String apiKey = ParamsBuilder.getAccessKey();
        String buildSignature = ParamsBuilder.buildSignature(apiKey, StringDecoder.decode(new byte[]{}, new byte[]{}), submitPath);
        createHttpConfig().url(buildSignature).body(jSONObject).successListener(onSuccessListener).errorListener(onErrorListener).method(Request.Method.POST).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619113L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getApiSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }


    /**
     * Sends the same two-field body as postPairWithCallback, but to reportPath. A failed put here
     * is swallowed silently instead of printed, and the request is still sent.
     */
    public void postPair(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        String apiKey = ParamsBuilder.getAccessKey();
        String buildSignature = ParamsBuilder.buildSignature(apiKey, StringDecoder.decode(new byte[]{}, new byte[]{}), reportPath);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
        }
        // A raw Listener is used, so onResponse receives Object and casts it to JSONObject.
        // handleResponse never reads that object, and the error listener does nothing with the
        // VolleyError, so the caller learns nothing about the outcome of this report.
        createHttpConfig().url(buildSignature).body(jSONObject).successListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1705300619112L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            public void handleResponse(JSONObject jSONObject2) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1705300619112L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).errorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1705300619112L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).method(Request.Method.POST).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619113L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts a null body to fetchPath. The signature is computed inline with the same access key
     * lookup as the other methods, and results reach only the caller's listeners.
     */
    public void fetchConfig(Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener onErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildSignature = ParamsBuilder.buildSignature(ParamsBuilder.getAccessKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), fetchPath);
        createHttpConfig().url(buildSignature).body(null).successListener(onSuccessListener).errorListener(onErrorListener).method(Request.Method.POST).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619112L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
