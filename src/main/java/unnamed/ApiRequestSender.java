/*
 * Builds a JSON request, pairs it with a freshly built device-info payload, and queues it on a
 * Volley RequestQueue. A Builder collects the url, method, bodies, listeners, retry policy, queue
 * and cache mode. Its build() fills in a missing object body and rejects a null url, then the
 * constructor copies every field through the Builder's static getters. send() or sendSigned()
 * builds the payload with plain or signed encoding, wraps the body, creates a CachedJsonRequest
 * and adds it to the queue. The request's callbacks log the exchange and then hand the result to
 * the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestSender {

    /**
     * Tag shared by every verbose log call in this class, including those in the request
     * callbacks.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builder.build() throws before reaching the constructor when no url was set, so instances
     * made through build() always carry one.
     */
    @NonNull
    public String url;

    /**
     * Optional array body; buildBody sends it in place of jsonBody only when it holds at least one
     * element.
     */
    public JSONArray jsonArrayBody;

    /**
     * Object body; build() replaces null with an empty JSONObject, so it is non-null for instances
     * made that way.
     */
    public JSONObject jsonBody;

    /**
     * May be null; handleSuccess then only logs the response.
     */
    public Response.Listener<JSONObject> successListener;

    /**
     * May be null; handleError then only logs the failure.
     */
    public Response.ErrorListener errorListener;

    /**
     * Queue that send and sendSigned add the built request to; newBuilder supplies the one from
     * RequestQueues.getCacheQueue.
     */
    public RequestQueue requestQueue;

    /**
     * Null means buildRequest falls back to a DefaultRetryPolicy of 10000 ms with one retry.
     */
    public RetryPolicy retryPolicy;

    /**
     * Needed by buildPayload, which passes it to ParamsBuilder.buildDeviceInfo.
     */
    public Context context;

    /**
     * Volley Request.Method code handed to CachedJsonRequest; the Builder default 1 is
     * Request.Method.POST.
     */
    public int method;

    /**
     * Passed unchanged to CachedJsonRequest; the Builder default is 0.
     */
    public int cacheMode;

    /**
     * Copies fields without checking them, so any validation has to happen in Builder.build()
     * before this runs.
     */
    public ApiRequestSender(Builder builder) {
        this.jsonBody = Builder.getJsonBody(builder);
        this.jsonArrayBody = Builder.getJsonArrayBody(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.cacheMode = Builder.getCacheMode(builder);
    }

    /**
     * Success path of the request built by buildRequest: the lambda passes the same payload string
     * that was sent, so the logged payload matches the request. The logs always show jsonBody,
     * even when the array body was what went out.
     */
    private void handleSuccess(String payload, JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonBody != null ? jsonBody.toString() : ""));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener runs after the log lines, on whatever thread Volley delivers responses on.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Usual entry point: creates a Builder already bound to the shared cache queue, so callers
     * only set url, bodies and listeners before build().
     */
    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder create = Builder.create(context, RequestQueues.getCacheQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Failure counterpart of handleSuccess. It logs the same request details plus the error
     * message, or an empty string for a null error, then forwards the original VolleyError
     * unchanged.
     */
    private void handleError(String payload, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonBody != null ? jsonBody.toString() : ""));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the request but does not enqueue it; send and sendSigned add the result to
     * requestQueue. The success and error lambdas capture payload, so both callbacks log the exact
     * string passed in here.
     */
    public Request<?> buildRequest(String payload, JSONObject body) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> methodCachedJsonRequest = new CachedJsonRequest(method, url, body, payload, response -> handleSuccess(payload, response), volleyError -> handleError(payload, volleyError), cacheMode);
        // With the fallback, the first attempt waits 10000 ms. Volley then grows the timeout by
        // itself times the 1.0 multiplier, so the single retry waits 20000 ms before the error
        // listener fires.
        if (retryPolicy != null) {
            methodCachedJsonRequest.setRetryPolicy(retryPolicy);
        } else {
            methodCachedJsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This checks only for null, while buildBody also needs a non-empty array. An empty array
        // is therefore logged as "[]" even though buildBody wraps the object body instead.
        if (jsonArrayBody != null) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArrayBody.toString());
        } else {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonBody != null ? jsonBody.toString() : ""));
        }
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodCachedJsonRequest;
    }

    /**
     * Sends with the plain payload encoding. Java evaluates the arguments left to right, so the
     * payload is built before the body. A JSONException while building the payload is only
     * printed: nothing is queued and neither listener is called.
     */
    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            Request<?> buildRequest = buildRequest(buildPayload(false), buildBody());
            requestQueue.add(buildRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds device info from the context and stores the current time in it. It then encodes the
     * whole object and stores the encoded string back into the same object under another key.
     * Because the time is read at each call, every payload differs even for identical device info.
     */
    public String buildPayload(final boolean useMd5) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = ParamsBuilder.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The encoded string covers the device info and timestamp but not itself, since it is
        // added only after encoding.
        String signContent = useMd5 ? Convert.encodeSigned(deviceInfo) : Convert.encodePlain(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signContent);
        // Runs after both puts, so the object it receives already holds the timestamp and the
        // encoded content; its changes appear in the returned string.
        RequestSigner.attachSignature(deviceInfo);
        String result = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same flow as send but with useMd5 true, so buildPayload uses Convert.encodeSigned; a
     * JSONException likewise means no request is queued and no callback runs.
     */
    public final void sendSigned() {
        long startTime = System.currentTimeMillis();
        try {
            Request<?> buildRequest = buildRequest(buildPayload(true), buildBody());
            requestQueue.add(buildRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses which caller body goes over the wire. For example, an array [1] goes through
     * wrapArrayInJson, while a null or empty array falls back to wrapInJson(jsonBody). Both bodies
     * are never combined.
     */
    public JSONObject buildBody() {
        long startTime = System.currentTimeMillis();
        JSONObject wrapInJson = jsonArrayBody != null && jsonArrayBody.length() > 0 ? ParamsBuilder.wrapArrayInJson(jsonArrayBody) : ParamsBuilder.wrapInJson(jsonBody);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapInJson;
    }

    /**
     * Setters return this for chaining. The constructor is private, so instances come from create
     * or from newBuilder in the outer class.
     */
    public static class Builder {

        private JSONArray jsonArrayBody;

        /**
         * Request.Method.POST in Volley unless method() changes it.
         */
        private int method = 1;

        private JSONObject jsonBody;

        private String url;

        private Response.Listener<JSONObject> successListener;

        private Response.ErrorListener errorListener;

        private RetryPolicy retryPolicy;

        private Context context;

        private RequestQueue requestQueue;

        /**
         * Default cache mode handed to CachedJsonRequest when cacheMode() is never called.
         */
        private int cacheMode = 0;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * These static getters let the outer constructor read the Builder's private fields; each
         * simply returns the field as stored.
         */
        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        /**
         * Declared with a raw Listener type; the outer constructor assigns it to a
         * Listener<JSONObject> field through an unchecked conversion.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static JSONArray getJsonArrayBody(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray array = builder.jsonArrayBody;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return array;
        }

        public static int getCacheMode(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.cacheMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static JSONObject getJsonBody(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject body = builder.jsonBody;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }

        /**
         * Stores the queue without checking it; send later calls add on whatever was passed here.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String str = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        /**
         * Can be set together with body(); buildBody prefers this array only when it is non-empty.
         */
        public Builder jsonArrayBody(JSONArray array) {
            long startTime = System.currentTimeMillis();
            jsonArrayBody = array;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted here because build() substitutes an empty JSONObject.
         */
        public Builder body(JSONObject body) {
            long startTime = System.currentTimeMillis();
            jsonBody = body;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder url(String str) {
            long startTime = System.currentTimeMillis();
            url = str;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder errorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder successListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; no range check is made, and CachedJsonRequest receives the same int.
         */
        public Builder cacheMode(int i) {
            long startTime = System.currentTimeMillis();
            this.cacheMode = i;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Mutates the builder before checking the url. Calling build() again reuses the same field
         * references, so two senders built from one builder share body objects and listeners.
         */
        public ApiRequestSender build() {
            long startTime = System.currentTimeMillis();
            // Runs before the url check, so even a build that throws leaves the builder with a
            // non-null object body.
            if (jsonBody == null) {
                jsonBody = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618949L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ApiRequestSender apiRequestSender = new ApiRequestSender(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequestSender;
        }

        /**
         * Takes a Volley Request.Method code without validation; it reaches CachedJsonRequest
         * unchanged.
         */
        public Builder method(int i) {
            long startTime = System.currentTimeMillis();
            method = i;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
