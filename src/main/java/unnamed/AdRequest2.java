/*
 * Declares the common base for the SDK's Volley ad requests, built through the nested
 * AdRequestBuilder, which gathers settings and hands them to the request's constructor. Calling
 * send() builds a signed JSON string from device info and server time, wraps either the JSON array
 * or the JSON object parameters, and passes both to the subclass's createRequest. The resulting
 * Request is then added to the shared RequestQueue. If building the JSON throws JSONException, the
 * stack trace is printed and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type and U the response type given to successListener; the
 * self-referencing bound lets the builder's build() return the concrete subclass rather than this
 * base type.
 */
public abstract class AdRequest2<T extends AdRequest2<T, U>, U> {
    public Response.Listener<U> successListener;
    @NonNull
    public String url;
    public Context context;
    public int timeoutMillis;
    public int method;
    public JSONObject params;
    public JSONArray paramArray;
    public RequestQueue requestQueue;
    public Response.ErrorListener errorListener;
    public boolean shouldCache;
    public RetryPolicy retryPolicy;
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Each field is copied from the builder once, so builder setters called after construction do
     * not reach this request; the JSONObject and JSONArray references are shared, not duplicated.
     */
    public AdRequest2(AdRequestBuilder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        // timeoutMillis is filled from the builder's retryCount, which only setRetryCount changes
        // and which is 0 unless set.
        this.timeoutMillis = builder.retryCount;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Starts from the device info produced by ParamsBuilder, adds the server time, computes a
     * signature over that object, stores it back in the same object, then lets RequestSigner add
     * its own entries before serializing.
     */
    public String buildRequestJson(boolean useShortVersion) throws JSONException {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject deviceInfo = ParamsBuilder.buildDeviceInfo(this.context);
        // The server time is added before the signature is computed, so the signature covers it;
        // moving this line below the signing would leave the time out of it.
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ServerTimeClock.getServerTimeMillis());
        // true selects Convert.encodeSigned and false selects Convert.encodePlain; send() always
        // passes false, so only direct callers reach the encodeSigned branch.
        String signature = useShortVersion ? Convert.encodeSigned(deviceInfo) : Convert.encodePlain(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), signature);
        // Runs after the signature field is in place, so whatever it attaches is computed from an
        // object that already contains both the time and the signature.
        RequestSigner.attachSignature(deviceInfo);
        String json = deviceInfo.toString();
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return json;
    }

    /**
     * Subclasses turn the serialized request JSON and the wrapped parameters into a Volley
     * Request, using this object's url, method, listeners, retry policy and cache flag as they
     * choose.
     */
    public abstract Request<?> createRequest(String requestJson, JSONObject wrappedParams);

    public final void send() {
        long currentTimeMillis=System.currentTimeMillis();
        try {
            // Java evaluates arguments left to right, so buildRequestJson runs before buildParams;
            // if it throws, createRequest is never called and the queue is left untouched.
            Request<?> request = createRequest(buildRequestJson(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * A non-empty paramArray takes priority over params. For example, an array with two entries
     * goes to wrapArrayInJson even if params is set, while an empty array or a null one falls back
     * to wrapInJson(params), which then receives null if body() was never called.
     */
    public JSONObject buildParams() {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject wrappedParams = (paramArray != null && paramArray.length() > 0) ?
                ParamsBuilder.wrapArrayInJson(paramArray) :
                ParamsBuilder.wrapInJson(params);
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return wrappedParams;
    }

    /**
     * Collects request settings through chained setters; each setter overwrites the field and
     * returns this, so the last call for a field wins, and a subclass's build() creates the
     * request from the collected values.
     */
    public static abstract class AdRequestBuilder<T extends AdRequest2<T, U>, U> {
        public Response.Listener<U> successListener;
        public String url;
        /**
         * Defaults to 1, the value of Volley's Request.Method.POST.
         */
        public int method = 1;
        public int retryCount;
        public JSONObject params;
        public JSONArray paramArray;
        public Context context;
        public boolean shouldCache;
        public RequestQueue requestQueue;
        public RetryPolicy retryPolicy;
        public Response.ErrorListener errorListener;

        /**
         * Caching starts enabled; the url, listeners, body and retry policy stay null until their
         * setters are called.
         */
        public AdRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public abstract T build();

        public AdRequestBuilder<T, U> body(JSONObject params) {
            long currentTimeMillis=System.currentTimeMillis();
            this.params = params;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        /**
         * When this array is non-empty, buildParams uses it instead of the object passed to
         * body().
         */
        public AdRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long currentTimeMillis=System.currentTimeMillis();
            this.paramArray = paramArray;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> url(String url) {
            long currentTimeMillis=System.currentTimeMillis();
            this.url = url;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> successListener(Response.Listener<U> successListener) {
            long currentTimeMillis=System.currentTimeMillis();
            this.successListener = successListener;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> shouldCache(boolean shouldCache) {
            long currentTimeMillis=System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> errorListener(Response.ErrorListener errorListener) {
            long currentTimeMillis=System.currentTimeMillis();
            this.errorListener = errorListener;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        /**
         * This value is what fills the request's timeoutMillis field.
         */
        public AdRequestBuilder<T, U> setRetryCount(int retryCount) {
            long currentTimeMillis=System.currentTimeMillis();
            this.retryCount = retryCount;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> retryPolicy(RetryPolicy retryPolicy) {
            long currentTimeMillis=System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> method(int method) {
            long currentTimeMillis=System.currentTimeMillis();
            this.method = method;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }
    }
}
