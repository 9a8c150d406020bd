/*
 * Sends JSON POST requests built with JsonApiRequest on top of BaseNetworkClient, and supplies
 * that base class with its secret and static key through two overrides. Each post method builds
 * its URL by passing a decoded path constant through encryptWithApiKey. It then puts its string
 * arguments into a JSONObject under decoded field names and sends with a Volley retry policy.
 * Results reach callers only through the given listeners. A JSONException while building the body
 * goes to the error listener instead of being thrown.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPoster extends BaseNetworkClient {

    public JsonPoster(Context context) {
        super(context);
    }

    /**
     * Gives the base client its API secret as a decoded constant held in this class.
     */
    @Override
    public String getApiSecret() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * The static key comes from ParamsBuilder.getAccessKey rather than from state held here.
     */
    @Override
    public String getStaticKey() {
        long start = System.currentTimeMillis();
        String key = ParamsBuilder.getAccessKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public void postJson(String text, Response.Listener<JSONObject> listener,
                  Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The endpoint is a decoded constant transformed by the inherited encryptWithApiKey, and
        // the result is used directly as the request URL.
        String actualUrl = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

            // Requests are built against AppSdk's application rather than the context passed to
            // the constructor.
            JsonApiRequest jsonRequest = JsonApiRequest.newBuilder(AppSdk.getApplication())
                    .url(actualUrl)
                    .body(requestObject)
                    .successListener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1f))
                    .build();
            jsonRequest.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works the same as postJson, but places param1 and param2 in the body, each under its own
     * decoded key.
     */
    public void postJsonPair(String param1, String param2, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String actualUrl = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            requestObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);

            JsonApiRequest jsonRequest = JsonApiRequest.newBuilder(AppSdk.getApplication())
                    .url(actualUrl)
                    .body(requestObject)
                    .successListener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1f))
                    .build();
            jsonRequest.send();
        } catch (JSONException e) {
            // As in postJson, a body-building failure skips the send and only reaches a non-null
            // error listener.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
