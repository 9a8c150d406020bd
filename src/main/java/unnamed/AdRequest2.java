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

public abstract class AdRequest2<T extends AdRequest2<T, U>, U> {
    public Response.Listener<U> callback;
    @NonNull
    public String adSlotId;
    public Context context;
    public int timeoutMillis;
    public int retryCount;
    public JSONObject params;
    public JSONArray paramArray;
    public RequestQueue queue;
    public Response.ErrorListener options;
    public boolean shouldCache;
    public RetryPolicy loaderFactory;
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public AdRequest2(AdRequestBuilder<T, U> builder) {
        this.params = builder.params2;
        this.paramArray = builder.paramArray2;
        this.adSlotId = builder.adSlotId2;
        this.callback = builder.callback2;
        this.options = builder.options2;
        this.context = builder.context2;
        this.loaderFactory = builder.loaderFactory2;
        this.queue = builder.requestQueue2;
        this.retryCount = builder.maxRetries;
        this.timeoutMillis = builder.retryCount;
        this.shouldCache = builder.cacheEnabled2;
    }

    public String buildRequestJson(boolean useShortVersion) throws JSONException {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject deviceInfo = ParamsBuilder.buildDeviceInfo(this.context);
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ServerTimeClock.getServerTimeMillis());
        String signature = useShortVersion ? Convert.encodeSigned(deviceInfo) : Convert.encodePlain(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), signature);
        RequestSigner.attachSignature(deviceInfo);
        String json = deviceInfo.toString();
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return json;
    }

    public abstract Request<?> createRequest(String requestJson, JSONObject wrappedParams);

    public final void send() {
        long currentTimeMillis=System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildRequestJson(false), buildParams());
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public JSONObject buildParams() {
        long currentTimeMillis=System.currentTimeMillis();
        JSONObject wrappedParams = (paramArray != null && paramArray.length() > 0) ?
                ParamsBuilder.wrapArrayInJson(paramArray) :
                ParamsBuilder.wrapInJson(params);
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618947L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return wrappedParams;
    }

    public static abstract class AdRequestBuilder<T extends AdRequest2<T, U>, U> {
        public Response.Listener<U> callback2;
        public String adSlotId2;
        public int maxRetries = 1;
        public int retryCount;
        public JSONObject params2;
        public JSONArray paramArray2;
        public Context context2;
        public boolean cacheEnabled2;
        public RequestQueue requestQueue2;
        public RetryPolicy loaderFactory2;
        public Response.ErrorListener options2;

        public AdRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context2 = context;
            this.requestQueue2 = requestQueue;
            this.cacheEnabled2 = true;
        }

        public abstract T build();

        public AdRequestBuilder<T, U> body(JSONObject params) {
            long currentTimeMillis=System.currentTimeMillis();
            this.params2 = params;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long currentTimeMillis=System.currentTimeMillis();
            this.paramArray2 = paramArray;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> url(String adSlotId) {
            long currentTimeMillis=System.currentTimeMillis();
            this.adSlotId2 = adSlotId;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> successListener(Response.Listener<U> callback) {
            long currentTimeMillis=System.currentTimeMillis();
            this.callback2 = callback;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> shouldCache(boolean cacheEnabled) {
            long currentTimeMillis=System.currentTimeMillis();
            this.cacheEnabled2 = cacheEnabled;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> errorListener(Response.ErrorListener options) {
            long currentTimeMillis=System.currentTimeMillis();
            this.options2 = options;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> setRetryCount(int retryCount) {
            long currentTimeMillis=System.currentTimeMillis();
            this.retryCount = retryCount;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> retryPolicy(RetryPolicy factory) {
            long currentTimeMillis=System.currentTimeMillis();
            this.loaderFactory2 = factory;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }

        public AdRequestBuilder<T, U> method(int maxRetries) {
            long currentTimeMillis=System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long delta=System.currentTimeMillis()-currentTimeMillis;
            if (delta>1705300618946L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return this;
        }
    }
}
