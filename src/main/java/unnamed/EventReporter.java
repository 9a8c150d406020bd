/*
 * Sends event and log reports to a server as POST requests with JSON bodies, using the context
 * held by BaseNetworkClient. Each send method puts two fields into a JSONObject, turns a fixed
 * path string into a signed URL through encryptWithApiKey, and passes the URL and body to a
 * JsonApiRequest builder before calling send. encryptWithApiKey combines the environment-dependent
 * key from getKey with getApiSecret through ParamsBuilder.buildSignature. The success and error
 * listeners read nothing from the response, so callers get no result back.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds requests from the context field of BaseNetworkClient, which the super constructor sets.
 */
public class EventReporter extends BaseNetworkClient {

    /**
     * Passes the context to the base class, where both send methods later read it as this.context.
     */
    public EventReporter(Context context) {
        super(context);
    }

    // Picks the key by the configured environment
    private String getKey() {
        // Start time for the timing check below; it plays no part in the returned key.
        long currentTimeMillis = System.currentTimeMillis();
        // An environment value of 0 selects the first decoded key and any other value selects the
        // second, read afresh on each call.
        String str = ModuleRegistry.get(AppConfig.class).getEnvironment() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The message prints only when this call took longer than the constant; the return value
        // does not depend on it.
        if (elapsed > 1705300618783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String encryptWithApiKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // getKey runs on every call, so a change of environment affects the next signature; the
        // secret comes through the overridable getApiSecret.
        String buildSignature = ParamsBuilder.buildSignature(getKey(), getApiSecret(), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    @Override
    public String getApiSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same decoded value on every call, whatever the environment or input.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Reports str together with the label EventLogger.getLabel gives for code i; the method
     * returns right after send with no result.
     */
    public void sendReport(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventLogger.getLabel(i));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fixed path is signed with key and secret, and the signed string is used directly as
        // the request URL.
        String encryptWithApiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(this.context).url(encryptWithApiKey).body(jsonObject).method(Request.Method.POST).successListener(new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // The response object is cast to JSONObject, so a response of another type throws
                // ClassCastException here.
                handleResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads nothing from the response; only the timing check runs.
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).errorListener(new Response.ErrorListener() {
            // Errors are neither retried nor passed on; only the timing check runs.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        // Measures the time to build and send the request, not the network round trip, which
        // finishes later in the listeners.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as sendReport, but the first field is always the integer 2 rather than
     * a label looked up from a code.
     */
    public void sendLog(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            // As in sendReport, a failed put is only printed and the request is sent anyway.
            e.printStackTrace();
        }
        // Signs the same kind of fixed path as sendReport to build the URL.
        String encryptWithApiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(this.context).url(encryptWithApiKey).body(jsonObject).method(Request.Method.POST).successListener(new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same cast as in sendReport; a response that is not a JSONObject throws here.
                handleResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).errorListener(new Response.ErrorListener() {
            // Failures are dropped silently apart from the timing check.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
