/*
 * Sends four kinds of POST request through the request builder inherited from BaseNetworkClient: a
 * form with four string fields, two requests without a body, and a list built from a map. Each
 * request's URL is not the raw endpoint path but the string returned by encryptWithSalt, which
 * passes ParamsBuilder's access key, this class's getApiSecret value and the path to
 * ParamsBuilder.buildSignature. Every request method follows the same chain of url, body,
 * listeners, method, build and send, and hands the caller's Volley listeners straight through.
 * Each method also measures its own elapsed time and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester2 extends BaseNetworkClient {

    /**
     * Endpoint paths are decoded once when the class loads, and each one is signed again on every
     * send.
     */
    private static final String submitFormPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String requestStatusPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String requestProfilePath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String submitListPath = StringDecoder.decode(new byte[] {}, new byte[] {});

    public ApiRequester2(Context context) {
        super(context);
    }

    public void submitForm(String param1, String param2, String param3, String message,
                          Response.Listener<JSONObject> successListener,
                          Response.ErrorListener errorListener) {
        long startTimestamp = System.currentTimeMillis();

        JSONObject body = new JSONObject();
        try {
            // The four arguments are stored under decoded keys in argument order; with Android's
            // org.json, putting a null value removes that key instead of storing it.
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param1);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param2);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param3);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is the signature built from the path, so changing the signing inputs changes
        // every request's target.
        createHttpConfig().url(encryptWithSalt(submitFormPath))
                .body(body).successListener(successListener).errorListener(errorListener)
                .method(Request.Method.POST).build().send();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public String getApiSecret() {
        long startTimestamp = System.currentTimeMillis();

        // The secret is a decoded constant that encryptWithSalt feeds into every signature.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    @Override
    public String encryptWithSalt(String str) {
        long startTimestamp = System.currentTimeMillis();

        // Calls getApiSecret on each use, so an override of it in a subclass changes the signing
        // without touching this method.
        String result = ParamsBuilder.buildSignature(ParamsBuilder.getAccessKey(), getApiSecret(), str);

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    public void requestStatus(Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {
        long startTimestamp = System.currentTimeMillis();

        // body(null) sends no JSON payload, so the signed path alone tells this request apart from
        // requestProfile.
        createHttpConfig().url(encryptWithSalt(requestStatusPath)).body(null)
                .successListener(successListener).errorListener(errorListener).method(Request.Method.POST).build()
                .send();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public void requestProfile(Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        long startTimestamp = System.currentTimeMillis();

        createHttpConfig().url(encryptWithSalt(requestProfilePath)).body(null)
                .successListener(successListener).errorListener(errorListener).method(Request.Method.POST).build()
                .send();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public void submitList(Map<String, String> map,
                          Response.Listener<JSONObject> successListener,
                          Response.ErrorListener errorListener) {
        long startTimestamp = System.currentTimeMillis();

        JSONArray array = new JSONArray();
        // Each map entry becomes one object holding the key and the value under two decoded field
        // names, and the array follows the map's iteration order, which a HashMap leaves unfixed;
        // an empty map sends an empty array.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(new byte[] {}, new byte[] {}), entry.getKey());
                item.put(StringDecoder.decode(new byte[] {}, new byte[] {}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(item);
        }
        // jsonArrayBody is used here instead of body because the payload is an array rather than
        // an object.
        createHttpConfig().url(encryptWithSalt(submitListPath))
                .jsonArrayBody(array).successListener(successListener)
                .errorListener(errorListener).method(Request.Method.POST).build()
                .send();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
