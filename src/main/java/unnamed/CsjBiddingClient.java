/*
 * Network client for server-to-server bidding, shared through a lazily created single instance.
 * requestAdBattle posts a custom BidRequest protobuf and turns the returned BidResponse into a
 * Resp. requestBidWithToken posts a Req and passes the Resp it receives straight through. Both
 * build the ad slot id from the user key and the two device identifiers, send the request, and
 * report through the caller's ResultCallback from the success or error listener, once the response
 * arrives.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends BaseNetworkClient {

    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619035L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialised, and the JVM's
     * class-initialisation rules make that creation happen once even with concurrent callers.
     */
    public static class InstanceHolder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    public CsjBiddingClient() {
        // Uses the application object, so AppSdk must already hold it when the instance is first
        // created.
        super(AppSdk.getApplication());
    }

    /**
     * 向竞价服务发送出价请求
     */
    public final void requestAdBattle(String token, String imei, String oaid, String clientIp, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The slot id is the user key, imei and oaid joined by fixed separators; a null imei or
        // oaid is concatenated as the text "null".
        ProtobufRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .useRawResponse()
                .requestBody(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(StringUtils2.nullToEmpty(EventReporter2.getDeviceId()))
                                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setIp(StringUtils2.nullToEmpty(clientIp))
                                .addAdslots(
                                        CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getUserKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imei + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid)
                                                .build()
                                )
                                .setSdkToken(StringUtils2.nullToEmpty(token))
                                .build()
                )
                .url(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .method(Request.Method.POST)
                .successListener(response -> {
                    // Status code, reason and description are copied from every response, whether
                    // or not it contains ads.
                    final long callbackStart = System.currentTimeMillis();
                    String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    //有广告返回
                    if (response.getAdsCount() > 0) {
                        // Only the first ad is read, and its price is divided by 100.0; for
                        // example, 1250 becomes 12.5.
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // adm and the notice URLs are copied only when at least one win or loss
                        // notice URL exists; otherwise the Resp carries the price without adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // The callback must be non-null; it receives the converted Resp even when no
                    // ads were returned.
                    callback.onSuccess(builder.build());
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1705300619035L) { System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .errorListener(error -> {
                    final long callbackStart = System.currentTimeMillis();
                    // The error's message is passed as is and may be null.
                    callback.onError(error.getMessage());
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1705300619035L) { System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .build()
                .send();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619035L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 根据sdkToken 直接返回出价
     */
    public final void requestBidWithToken(String token, String oaid, String imei, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Parameters arrive as oaid then imei, and the slot string keeps that order, the reverse
        // of requestAdBattle. The URL comes from ParamsBuilder.buildSignature using the public
        // key.
        ProtobufRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .requestBody(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(StringUtils2.nullToEmpty(token))
                                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getUserKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid + StringDecoder.decode(new byte[]{}, new byte[]{}) + imei)
                                .build()
                )
                .url(ParamsBuilder.buildSignature(ParamsBuilder.getPublicKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .successListener(response -> {
                    final long callbackStart = System.currentTimeMillis();
                    // Unlike requestAdBattle, the JSON dump is built only when logging is enabled,
                    // so the formatting cost is skipped otherwise.
                    if (Logger.isEnabled()) {
                        String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                    }
                    // 直接返回results
                    callback.onSuccess(response);
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1705300619035L) { System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .errorListener(error -> {
                    final long callbackStart = System.currentTimeMillis();
                    // Failures reach the same onError path as requestAdBattle, with a message that
                    // may be null.
                    callback.onError(error.getMessage());
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1705300619035L) { System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .build()
                .send();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619035L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
