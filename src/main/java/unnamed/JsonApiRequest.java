/*
 * Builds and runs Volley requests that send a JSON object as an encoded body and read back a JSON
 * envelope. A builder checks that a URL is set, fills in missing params and creates the request.
 * createRequest then wraps the params in a JsonBodyRequest. That request's listeners go through
 * notifySuccess or notifyError, which log when logging is on and then call the listeners held by
 * the base class. On the response side, parseNetworkResponse turns the raw bytes into text,
 * decoding them when the compressed flag is set. dispatchResponse then reads the envelope's status
 * field and either passes a payload string on or delivers a YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用json封装请求参数
 */
public final class JsonApiRequest extends AdRequest2<JsonApiRequest, JSONObject> {

    public static class JsonApiRequestBuilder extends AdRequest2.AdRequestBuilder {

        public JsonApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Wraps buildRequest, so build can throw the same IllegalArgumentException, and returns
         * the result typed as the raw AdRequest2.
         */
        @Override
        public AdRequest2 build() {
            long startTime = System.currentTimeMillis();
            JsonApiRequest buildRequest = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildRequest;
        }

        public JsonApiRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so the built request never
            // carries null params.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // A URL is required: without one the request is never constructed and the caller gets
            // an IllegalArgumentException.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonApiRequest request = new JsonApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * Every builder made here is bound to the queue that RequestQueues.getCacheQueue returns for
     * the given context.
     */
    public static AdRequest2.AdRequestBuilder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonApiRequestBuilder jsonApiRequestBuilder = new JsonApiRequestBuilder(context, RequestQueues.getCacheQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonApiRequestBuilder;
    }

    public JsonApiRequest(AdRequest2.AdRequestBuilder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        // This runs after the base constructor, so it replaces any timeout that the base
        // constructor set. createRequest later passes this zero on as the success code.
        this.timeoutMillis = 0;
    }

    /**
     * Called with the params to send and a path string, and returns a fully set-up Volley request
     * without adding it to any queue.
     */
    @Override
    public Request<?> createRequest(String path, JSONObject param) {
        long startTime = System.currentTimeMillis();
        // Both listeners capture path, so the logs in notifySuccess and notifyError can show which
        // call they belong to.
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JsonApiRequest.this.notifySuccess(path, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                JsonApiRequest.this.notifyError(path, volleyError);
            }
        };
        // By position, param becomes the encoded body, path goes in as the body string,
        // shouldCache as the compressed flag, and timeoutMillis as the success code.
        JsonBodyRequest jsonBodyRequest = new JsonBodyRequest(this.method, this.url, param, path, this.shouldCache, successListener, errorListener, this.timeoutMillis);
        // With no custom policy set, Volley's DefaultRetryPolicy(10000, 1, 1.0f) allows one retry.
        // Each retry adds timeout times multiplier to the timeout, so the first try waits 10000 ms
        // and the retry waits 10000 + 10000*1.0 = 20000 ms.
        RetryPolicy retryPolicy = this.retryPolicy;
        if (retryPolicy != null) {
            jsonBodyRequest.setRetryPolicy(retryPolicy);
        } else {
            jsonBodyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str;
            // The logged body prefers paramArray, then params, and otherwise an empty string. This
            // only affects the log, not what is sent.
            if (this.paramArray != null) {
                str = this.paramArray.toString();
            } else {
                str = this.params != null ? this.params.toString() : "";
            }
            sb.append(str);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonBodyRequest;
    }

    /**
     * Logs the failed call's method, URL, params, path and error message, then hands the same
     * VolleyError to the caller's errorListener.
     */
    private void notifyError(String path, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String str = "";
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null error is logged with an empty message instead of causing a
            // NullPointerException.
            if (volleyError != null) {
                str = volleyError.getMessage();
            }
            sb.append(str);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The error is forwarded whether or not logging is on. With no listener registered it is
        // dropped silently.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors notifyError on the success side: it logs the parsed response object and then
     * forwards it unchanged to successListener.
     */
    private void notifySuccess(String path, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String str = "";
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (response != null) {
                str = response.toString();
            }
            sb.append(str);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The callback is skipped when no successListener is set, so the response is lost without
        // any error.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Json请求体模式
     */
    public static class JsonBodyRequest extends TextRequest {

        /**
         * Read only in parseNetworkResponse. The request body is encoded with Convert.encode
         * whether or not this is set.
         */
        private boolean compressed;

        /**
         * 默认成功的code
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * 响应中的状态字段为此值时才认定为成功
         */
        private int successCode = DEFAULT_CODE;

        /**
         * Holds the string that getParams sends. When it is empty, getParams falls back to the
         * parent's params.
         */
        private String requestBody;

        /**
         * The outgoing body is Convert.encode applied to object's JSON text, so object must not be
         * null. The string listener given to the parent turns the delivered payload back into a
         * JSONObject.
         */
        public JsonBodyRequest(int method, String url, JSONObject object, String body, boolean compressed,
                               Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener, int successCode) {
            // If the payload is not valid JSON, the JSONException is reported through
            // errorListener as a VolleyError instead of reaching the success listener.
            super(method, url, Convert.encode(object.toString()), new Response.Listener<String>() {
                public void onResponse(String response) {
                    long startTime = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618953L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.compressed = compressed;
            if (Logger.isEnabled()) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(object.toString()));
            }
            // Stored for dispatchResponse, which treats a response as successful only when its
            // status field equals this value.
            this.successCode = successCode;
            this.requestBody = body;
            // 请求体为JSON时去掉其中的指定字段
            try {
                // If body parses as a JSON object and has the filtered key, that key is removed
                // and requestBody becomes the re-serialised object. If body is not JSON, the
                // exception is swallowed and requestBody keeps the raw string.
                JSONObject jo = new JSONObject(body);
                if (jo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.requestBody = jo.toString();
                }
            } catch (JSONException unused) {
            }
        }

        /**
         * A non-empty requestBody is sent as a one-entry map under a fixed key. This replaces the
         * parent's params rather than merging with them.
         */
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.requestBody)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestBody);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> params = super.getParams();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * Returns a fixed content type, whatever the body holds.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Unwraps the server envelope. On success it sends only the payload string to the parent's
         * deliverResponse; otherwise it delivers an error, so listeners never see the envelope
         * itself.
         */
        public void dispatchResponse(String response) {
            long startTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null body is delivered as a fixed default string, without any parsing.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when the status field is missing or not a number. With the
                // default success code 0, a body like {"x":1} therefore counts as success.
                int optInt = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optInt == this.successCode) {
                    String optString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing payload, one that matches a fixed sentinel, or an empty one is
                    // replaced by a fixed default string before delivery.
                    if (optString == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString) || "".equals(optString)) {
                        optString = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    super.deliverResponse(optString);
                } else {
                    // A status that does not match becomes a YGServerError that carries the
                    // server's code and its message field.
                    String optString2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(optInt);
                    yGServerError.setMessage(optString2);
                    deliverError(yGServerError);
                }
            } catch (Exception e) {
                if (Logger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Every delivery Volley makes is routed through dispatchResponse. An argument that is not
         * a String makes the cast throw a ClassCastException.
         */
        @Override
        public void deliverResponse(Object obj) {
            long startTime = System.currentTimeMillis();
            dispatchResponse((String) obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();
            try {
                // The bytes become a String in the platform default charset. They are run through
                // Convert.decode only when compressed is set, and the cache entry comes from the
                // response headers.
                Response<String> response = Response.success(!this.compressed ? new String(networkResponse.data) : Convert.decode(new String(networkResponse.data)), HttpHeaderParser.parseCacheHeaders(networkResponse));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            } catch (Exception e) {
                Response<String> errorResponse = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResponse;
            }
        }
    }
}
