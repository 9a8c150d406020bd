/*
 * Sends POST requests for a global configuration, either as a JSON body through JsonApiRequest or
 * as a protobuf GlobalConfigBeanPb.Req through ProtobufRequest. Both bodies carry the same inputs:
 * the support group packages from AppSdk's app config and the counter from SyncStatus. Each
 * request URL is a StringDecoder value passed through encryptWithSalt, which combines
 * ParamsBuilder's public key with getApiSecret. The protobuf reply is turned into an AdConfig8 by
 * GlobalConfigConverter before it reaches the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseNetworkClient {

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getApiSecret() {
        long l = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618457L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private static final String PRESET_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 以 JSON 方式请求配置
     * @param listener
     * @param errorListener
     */
    public void postConfigJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        final String url = encryptWithSalt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppSdk.getAppConfig().getSupportGroupPackages());
            // In the JSON body the counter keeps its own type, while the protobuf request narrows
            // it to int.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStatus.getInstance().getCounter());
        } catch (JSONException e) {
        }

        // DefaultRetryPolicy(10000, 1, 1f) allows one retry. With a backoff multiplier of 1 Volley
        // doubles the timeout, so the first try waits 10s and the retry 20s.
        JsonApiRequest.newBuilder(AppSdk.getApplication())
                .url(url)
                .body(jsonObject)
                .successListener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build()
                .send();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618457L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以 protobuf 方式请求全局配置
     * @param callback
     * @param errorCallback
     */
    public  void fetchGlobalConfig(Response.Listener<AdConfig8> callback, Response.ErrorListener errorCallback) {
        long l = System.currentTimeMillis();
        final String api = encryptWithSalt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        GlobalConfigBeanPb.Req.Builder bx = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStatus.getInstance().getCounter())
                .setSupportGroupPackages(AppSdk.getAppConfig().getSupportGroupPackages());
        ProtobufRequest protobufRequest = ProtobufRequest.newBuilder(
                AppSdk.getApplication(),
                GlobalConfigBeanPb.Resp.getDefaultInstance()
        )
                .requestBody(bx.build())
                .url(api)
                .method(Request.Method.POST)
                .successListener(resp -> {
                    long l1 = System.currentTimeMillis();
                    // A null success callback is tolerated here. The error callback is passed
                    // straight to the builder.
                    if (callback != null) {
                        callback.onResponse(GlobalConfigConverter.convertResp(resp));
                    }
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1705300618457L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorCallback)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build();
        protobufRequest.send();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618457L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * @param data
     * @return
     */
    @Override
    public String encryptWithSalt(String data) {
        long l = System.currentTimeMillis();
        // Both request methods use this return value from buildSignature as the request URL.
        String signature = ParamsBuilder.buildSignature(
                ParamsBuilder.getPublicKey(),
                getApiSecret(),
                data
        );
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618457L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }
}
