/*
 * Builds and sends the SDK's ad-configuration requests over Volley, one request per public method.
 * Each request method first picks one of two endpoint paths depending on AppSdk test mode. It
 * passes that path through encryptWithSalt, which combines it with ParamsBuilder's public key and
 * getApiSecret(). The JSON methods POST a body with a 15 s timeout and up to 3 retries.
 * requestPositionConfig instead sends a protobuf AdConfigRequest and converts the AdConfigResp
 * into a PositionConfigBean. The calls are asynchronous: results arrive only through the supplied
 * listeners, after the method has returned.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Holds no per-request state of its own; each call reads shared singletons (AppSdk, SyncStatus,
 * PositionConfigCache, AdRegistry) at call time, so two calls may send different values.
 */
public class AdConfigApi extends BaseNetworkClient {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to BaseNetworkClient; the requests built below use AppSdk.getContext()
     * rather than this argument.
     */
    public AdConfigApi(Context context) {
        super(context);
    }

    /**
     * Request config with empty params
     *
     * @param successListener Success listener
     * @param errorListener   Error listener
     */
    public void requestConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        String url;
        // Test mode is checked on every call, so switching it takes effect on the next request
        // without recreating this client.
        if (AppSdk.getInstance().isTestMode()) {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();
        // With DefaultRetryPolicy(15000, 3, 1.0f) Volley grows the timeout by itself times the
        // multiplier on each retry: 15000, then 30000, 60000 and 120000 ms across the first try
        // and 3 retries.
        JsonApiRequest.newBuilder(AppSdk.getContext())
                .url(url)
                .body(params)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()
                .send();
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the secret that encryptWithSalt mixes into every request URL, so changing it
     * changes every signed endpoint this class sends to.
     */
    @Override
    public String getApiSecret() {
        long ts = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String encryptWithSalt(String data) {
        long ts = System.currentTimeMillis();
        // The signed string replaces the plain path: callers pass the unsigned path and use the
        // returned value directly as the request URL.
        String result = ParamsBuilder.buildSignature(ParamsBuilder.getPublicKey(), getApiSecret(), data);
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Request config with the given param, network type and operation count
     *
     * @param param           Param
     * @param paramValue      Param value
     * @param successListener Success listener
     * @param errorListener   Error listener
     */
    public void requestWithParams(String param, String paramValue, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        String url;
        if (AppSdk.getInstance().isTestMode()) {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any exception while filling the body or building and sending the request is caught. It
        // is handed to errorListener as a VolleyError, so callers see one failure path;
        // errorListener must therefore be non-null here.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
            // Network type and operation count are sampled now, at send time, not when the
            // listener is registered.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppSdk.getContext()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStatus.getInstance().getOperationCount());
            // The stored strategy id for this position is optional; when none is cached the body
            // omits that key and a log line naming the position is written instead.
            if (PositionConfigCache.getPositionStgId(param) != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionConfigCache.getPositionStgId(param));
            } else {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + param, StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdRegistry.AdVersionInfo versionInfo = AdRegistry.loadAdInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The extra flag is added only when the registry entry exists and its targetCode is at
            // least 220: 219 leaves the key out, 220 sets it to true.
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonApiRequest.newBuilder(AppSdk.getContext())
                    .url(url)
                    .body(params)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build()
                    .send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request config with empty params
     *
     * @param successListener Success listener
     * @param errorListener   Error listener
     */
    public void requestSimpleConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        String url;
        if (AppSdk.getInstance().isTestMode()) {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Same request as requestConfig, with an empty JSON body and the same retry policy; only
        // the endpoint paths differ.
        JSONObject params = new JSONObject();
        JsonApiRequest.newBuilder(AppSdk.getContext())
                .url(url)
                .body(params)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()
                .send();
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request with the current operation count
     *
     * @param successListener Success listener
     * @param errorListener   Error listener
     */
    public void requestOperationCount(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        String url;
        if (AppSdk.getInstance().isTestMode()) {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Body carries only the current operation count; if put or send throws, errorListener
        // receives it as a VolleyError.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStatus.getInstance().getOperationCount());
            JsonApiRequest.newBuilder(AppSdk.getContext())
                    .url(url)
                    .body(params)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build()
                    .send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request position config
     *
     * @param scoreReport     Position request parameters
     * @param successListener Success listener
     * @param errorListener   Error listener
     */
    public void requestPositionConfig(ScoreReport scoreReport, Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        String url;
        if (AppSdk.getInstance().isTestMode()) {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = encryptWithSalt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // nullToEmpty keeps protobuf string setters from receiving null, which they reject. The
        // long operation count is narrowed to int to fit the message field.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils2.nullToEmpty(scoreReport.getName()))
                .setSessionId(StringUtils2.nullToEmpty(scoreReport.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils2.nullToEmpty(NetworkTypeHelper.getNetworkTypeName(AppSdk.getContext())))
                .setOperationCount((int) SyncStatus.getInstance().getOperationCount())
                .setRealTimeBidType(scoreReport.getStatus());
        // As in requestWithParams, the previous strategy id is sent only when cached for this
        // position name; otherwise the field keeps its proto default and the absence is logged.
        if (PositionConfigCache.getPositionStgId(scoreReport.getName()) != null) {
            builder.setPreStgId(StringUtils2.nullToEmpty(PositionConfigCache.getPositionStgId(scoreReport.getName())));
        } else {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreReport.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}) + scoreReport.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdRegistry.AdVersionInfo versionInfo = AdRegistry.loadAdInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }
        // Strategy type is set only for a positive count; 0 or a negative value leaves the proto
        // default.
        if (scoreReport.getCount() > 0) {
            builder.setStgType(scoreReport.getCount());
        }
        // Null weight or null score map leaves the cache price or the bid-ecpm map unset rather
        // than failing.
        if (scoreReport.getWeight() != null) {
            builder.setCachePrice(scoreReport.getWeight());
        }
        if (scoreReport.getScores() != null) {
            builder.putAllMaxBidEcpmMap(scoreReport.getScores());
        }
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppSdk.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .requestBody(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .successListener(resp -> {
                    // The protobuf response is converted to PositionConfigBean only when a success
                    // listener was given; with none, a successful response is dropped. Errors go
                    // straight to errorListener without conversion.
                    long ts1 = System.currentTimeMillis();
                    if (successListener != null) {
                        PositionConfigBean bean = GlobalConfigConverter.convertPositionConfig(resp);
                        successListener.onResponse(bean);
                    }
                    long time1 = System.currentTimeMillis() - ts1; // 消耗的时间
                    if (time1 > 1705300618459L) {
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorListener)
                .build())
                .send();
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618459L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
