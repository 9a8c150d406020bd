/*
 * Sends JSON bodies as POST requests through the inherited createHttpConfig builder, and returns
 * before any response arrives. Each of the three senders follows the same steps. It passes a
 * decoded string through encryptWithSecret to get the URL, wraps the caller's data under decoded
 * keys, logs the body, and hands the caller's success and error callbacks to the request. Each
 * request uses a 15-second timeout and one retry. getApiSecret overrides a base-class method and
 * returns a decoded string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester3 extends BaseNetworkClient {
    /**
     * Log tag for every debug log written by this class. It is decoded once, when the class loads.
     */
    private static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester3(Context context) {
        super(context);
    }

    /**
     * Puts the report object in a new body as a single field. If the put throws a JSONException,
     * the error is printed and the request is still sent with whatever the body holds. The result
     * reaches only the success or error callback.
     */
    public void postReport(JSONObject report, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String apiUrl = this.encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdLogger.debug(reportKey, JsonUtils2.formatJson(body.toString()));
        // Volley waits 15000 ms on the first attempt and allows one retry. On that retry it raises
        // the timeout by 15000 × 1.0, to 30000 ms.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0F);
        // The builder is configured first, then build() creates the request and send() dispatches
        // it. Nothing is returned to the caller here.
        this.createHttpConfig().url(apiUrl).body(body).retryPolicy(policy).successListener(success).errorListener(error).method(Request.Method.POST).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The event name is always put in the body. A non-null payload is serialised, encoded with
     * StringConverter2.encode, and stored beside a true flag. A null payload adds neither field.
     */
    public void postEvent(String event, JSONObject payload, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String apiUrl = this.encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            if (payload != null) {
                String encoded = StringConverter2.encode(payload.toString());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Only when debug is on and a payload exists, this builds a separate body that holds the
        // unencoded payload. The log is then readable while the request carries the encoded form.
        // Any failure while logging is ignored.
        if (AppSdk.isDebug() && payload != null) {
            try {
                JSONObject logBody = new JSONObject();
                logBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                logBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                AdLogger.debug(reportKey, JsonUtils2.formatJson(logBody.toString()));
            } catch (Exception ignored) {
                ;
            }
        }

        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0F);
        this.createHttpConfig().url(apiUrl).body(body).retryPolicy(policy).successListener(success).errorListener(error).method(Request.Method.POST).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets a true flag and then the data object. Unlike postEvent, the data is sent as is, without
     * encoding.
     */
    public void postData(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String apiUrl = this.encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdLogger.debug(reportKey, JsonUtils2.formatJson(body.toString()));
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0F);
        this.createHttpConfig().url(apiUrl).body(body).retryPolicy(policy).successListener(success).errorListener(error).method(Request.Method.POST).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
