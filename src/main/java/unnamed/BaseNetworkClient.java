/*
 * Base for network clients that hold an application Context and a request queue taken from
 * RequestQueues.getCacheQueue, both shared by every helper here. Subclasses supply only
 * getApiSecret. The encrypt helpers combine that secret with a key from ParamsBuilder in
 * ParamsBuilder.buildSignature. post and get hand the whole request to
 * JsonRequestHelper2.requestModel together with this client, differing only in HTTP method.
 * cancelAll clears both fields, so any later call to createHttpConfig, post or get passes null
 * context and queue on to the helpers.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkClient {
    public RequestQueue requestQueue;
    public Context context;

    public BaseNetworkClient(Context _context) {
        // The application context is kept instead of the given one so the client does not hold on
        // to an Activity; a null argument throws NullPointerException here.
        this.context = _context.getApplicationContext();
        this.requestQueue = RequestQueues.getCacheQueue(context);
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // 取消全部任务
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long startTime = System.currentTimeMillis();
                    boolean retVal = true;
                    long endTime = System.currentTimeMillis();
                    long runningTime = endTime - startTime;
                    if (runningTime > 1705300618947L)
                        System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return retVal;
                }
            });
            // Nulling the queue makes a repeated cancelAll skip the cancel step, while the context
            // below is cleared on every call.
            requestQueue = null;
        }
        context = null;
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ApiRequestSender.Builder createHttpConfig() {
        long startTime = System.currentTimeMillis();
        // The builder gets whatever context and queue are current, which are both null once
        // cancelAll has run.
        ApiRequestSender.Builder retVal = ApiRequestSender.Builder.create(context, requestQueue);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * The tag and both callbacks are passed unchanged to the helper; errorCallback may be null
     * while callback must not be, and successful results are typed as ApiResponse of modelClazz.
     */
    public <T extends BaseModel> void post(Object tag, String url, Class<T> modelClazz,
                                           @Nullable ResponseCallback<JSONObject> errorCallback, @NonNull ResponseCallback<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        JsonRequestHelper2.requestModel(this, tag, Request.Method.POST, url, modelClazz, errorCallback, callback);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same path as post with only the method switched to GET, so changes to request handling
     * belong in the shared helper.
     */
    public <T extends BaseModel> void get(Object tag, String url, Class<T> modelClazz,
                                          @Nullable ResponseCallback<JSONObject> errorCallback, @NonNull ResponseCallback<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        JsonRequestHelper2.requestModel(this, tag, Request.Method.GET, url, modelClazz, errorCallback, callback);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract String getApiSecret();

    /**
     * The first signature argument comes from getStaticKey, which returns
     * ParamsBuilder.getServerUrl, followed by the two keys in the order given.
     */
    public String encryptWithKey(String oldKey, String newKey) {
        long startTime = System.currentTimeMillis();
        String retVal = ParamsBuilder.buildSignature(getStaticKey(), oldKey, newKey);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * The subclass secret goes in as the first key and the caller's value as the second, so
     * swapping them gives a different signature.
     */
    public String encryptWithApiKey(String secret) {
        long startTime = System.currentTimeMillis();
        String retVal = encryptWithKey(getApiSecret(), secret);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * The four signing helpers differ only in their first argument: the access key here, then the
     * auth key, the sign key, and the server URL through encryptWithKey.
     */
    public String encryptWithSecret(String data) {
        long startTime = System.currentTimeMillis();
        String retVal = ParamsBuilder.buildSignature(ParamsBuilder.getAccessKey(), getApiSecret(), data);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public String encryptWithIv(String data) {
        long startTime = System.currentTimeMillis();
        String retVal = ParamsBuilder.buildSignature(ParamsBuilder.getAuthKey(), getApiSecret(), data);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public String encryptWithSalt(String data) {
        long startTime = System.currentTimeMillis();
        String retVal = ParamsBuilder.buildSignature(ParamsBuilder.getSignKey(), getApiSecret(), data);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * Overridable source of the first argument used by encryptWithKey and, through it, by
     * encryptWithApiKey.
     */
    public String getStaticKey() {
        long startTime = System.currentTimeMillis();
        String retVal = ParamsBuilder.getServerUrl();
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public String getClassName() {
        long startTime = System.currentTimeMillis();
        // The simple name of the runtime subclass is returned, not of this base class.
        String retVal = getClass().getSimpleName();
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618947L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }
}
