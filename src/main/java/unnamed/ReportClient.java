/*
 * Client that posts JSON bodies to seven endpoints through the base network client. Every post
 * method follows the same order. It passes its decoded path to the inherited encryptWithApiKey to
 * get the URL, and builds a JSONObject body. It then builds a JsonApiRequest from this.context
 * with the caller's Volley listeners and the POST method, and calls send. Results reach callers
 * only through those listeners; the methods return nothing. getStaticKey and getApiSecret override
 * base hooks that supply key material.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseNetworkClient{
    /**
     * Path constants decoded once at class initialization. Each one is used by exactly one post
     * method.
     */
    private static final String pathOptional = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathFull = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOptionalValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPlacement = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathEmpty = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is kept by the base class and read back as this.context when each request is
     * built.
     */
    public ReportClient(Context context) {
        super(context);
    }

    /**
     * param and param4 are added only when non-empty, while param1, param2 and param3 are always
     * put. Android's JSONObject.put with a null String value removes the key, so a null param1
     * leaves that key out of the body.
     */
    public void postFullReport(String param, String param1, int param2, int param3, String param4, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathFull);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
            if (!TextUtils.isEmpty(param4)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param4);
            }
        } catch (JSONException ignored) {
            // ignore
        }
        // The request is sent right after it is built; success or failure arrives on the given
        // listeners.
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed time is printed only when it exceeds the fixed threshold.
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When param is empty or null, the body passed to the builder is null rather than an empty
     * object, unlike postWithToken.
     */
    public void postOptionalRequest(String param, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathOptional);
        JSONObject object = null;
        if (!TextUtils.isEmpty(param)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException ignored) {
            }
        }
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as postOptionalRequest, with its own path and body key; the body is null for an
     * empty param.
     */
    public void postOptionalValue(String param, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathOptionalValue);
        JSONObject object = null;
        if (!TextUtils.isEmpty(param)) {
            object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException ignored) {
            }
        }
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body is always a JSONObject. It is empty when param is empty, and otherwise holds a
     * single key.
     */
    public void postWithToken(String param, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathToken);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
        } catch (JSONException ignored) {
        }
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts an empty JSON object and takes no parameters besides the listeners.
     */
    public void postEmpty(Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathEmpty);
        JSONObject object = new JSONObject();
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * param is optional, while param1 and param2 are always put. The fourth key is always the int
     * 1, whatever the caller passes.
     */
    public void postPlacement(String param, String param1, int param2, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathPlacement);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignored) {
        }
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * param is put without an emptiness check, so an empty string is sent as is. A null param
     * makes put remove the key, leaving an empty body.
     */
    public void postValue(String param, Response.Listener<JSONObject> abstractSuccessCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithApiKey(pathValue);
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException ignored) {
        }
        JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(this.context).url(url).body(object).successListener(abstractSuccessCallback).errorListener(errorCallback).method(Request.Method.POST).build();
        jsonApiRequest.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the base client with the value from ParamsBuilder.getAccessKey, timed like the
     * other methods.
     */
    @Override
    public String getStaticKey() {
        long startTime = System.currentTimeMillis();
        String result = ParamsBuilder.getAccessKey();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619116L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
