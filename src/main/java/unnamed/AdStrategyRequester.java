/*
 * Builds and sends signed network requests for ad strategy data on top of BaseNetworkClient. Each
 * public request method picks an endpoint string, passes it through encryptWithSalt, and sends the
 * result. encryptWithSalt combines the static key and the API secret with that string through
 * ParamsBuilder.buildSignature. Two of the calls are Protobuf POSTs with empty request messages,
 * whose replies are parsed into strategy or strategy-file responses; the third posts an empty JSON
 * body and delivers a JSONObject. Results and failures reach the caller only through the Volley
 * listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyRequester extends BaseNetworkClient {
    public AdStrategyRequester(Context clientContext) {
        super(clientContext);
    }

    /**
     * Chooses between two endpoint strings by the flag; requestStrategyFile passes true and
     * requestStrategyJson passes false.
     */
    private String getStrategyFileUrl(boolean firstRequest) {
        long within=99999;
        within=System.currentTimeMillis();
        String retValue;
        if (firstRequest) {
            retValue= StringDecoder.decode(new byte[]{}, new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        } else {
            retValue= StringDecoder.decode(new byte[]{},
                    new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }

    /**
     * Chooses the strategy endpoint by the flag; requestStrategy, its only caller here, always
     * passes true.
     */
    private String getStrategyUrl(boolean firstRequest) {
        long within=99999;
        within=System.currentTimeMillis();
        String retValue;
        if (firstRequest) {
            retValue= StringDecoder.decode(new byte[]{},
                    new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        } else {
            retValue= StringDecoder.decode(new byte[]{},
                    new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }

    // 请求sdk策略查询
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        long within=99999;
        within=System.currentTimeMillis();
        // The URL is signed before use, so the signature covers exactly the endpoint chosen above.
        String url = encryptWithSalt(getStrategyUrl(true));
        // No fields are set on the builder, so the body sent is the empty default message.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response's default instance tells the request which message type to parse the reply
        // into.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(AppSdk.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .requestBody(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .successListener(listener)
                .errorListener(errorListener)
                .build();
        // The outcome comes back only through listener or errorListener, not through a return
        // value.
        request.send();
        within=System.currentTimeMillis()-within;
        if(within>1705300618455L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getApiSecret() {
        long within=99999;
        within=System.currentTimeMillis();
        String retValue=StringDecoder.decode(new byte[]{}, new byte[]{});
        within=System.currentTimeMillis()-within;
        if(within>1705300618455L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public String getStaticKey() {
        long within=99999;
        within=System.currentTimeMillis();
        AppConfig appConfig = ModuleRegistry.get(AppConfig.class);
        if (appConfig.getState() == 0) {
            String retValue=StringDecoder.decode(new byte[]{}, new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        } else {
            String retValue=StringDecoder.decode(new byte[]{}, new byte[]{});
            within=System.currentTimeMillis()-within;
            if(within>1705300618455L){
                System.out.println(within +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retValue;
        }
    }

    @Override
    public String encryptWithSalt(String url) {
        long within=99999;
        within=System.currentTimeMillis();
        String retValue=ParamsBuilder.buildSignature(getStaticKey(),
                getApiSecret(), url);
        within=System.currentTimeMillis()-within;
        if(within>1705300618455L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Follows the same flow as requestStrategy, but uses the true branch of the file endpoint and
     * the file-specific request and response messages.
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        long within=99999;
        within=System.currentTimeMillis();
        String url = encryptWithSalt(getStrategyFileUrl(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(AppSdk.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .requestBody(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .successListener(listener)
                .errorListener(errorListener)
                .build();
        request.send();
        within=System.currentTimeMillis()-within;
        if(within>1705300618455L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long within=99999;
        within=System.currentTimeMillis();
        // Uses the false branch of the file endpoint and a JSON client instead of Protobuf.
        String url = encryptWithSalt(getStrategyFileUrl(false));
        // An empty JSON object is sent as the POST body.
        JSONObject body = new JSONObject();

        // Caching is off, so each call reaches the server. Under Volley's DefaultRetryPolicy, each
        // retry adds timeout times the multiplier to the timeout, so a multiplier of 1.0 doubles
        // it: the first try and the three retries wait 30, 60, 120 and 240 seconds.
        JsonApiRequest request = JsonApiRequest.newBuilder(AppSdk.getApplication())
                .url(url)
                .body(body)
                .successListener(listener)
                .shouldCache(false)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build();
        request.send();
        within=System.currentTimeMillis()-within;
        if(within>1705300618455L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
