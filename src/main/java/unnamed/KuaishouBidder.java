/*
 * Requests Kuaishou server-to-server bids and hands the outcome to a ResultCallback as a
 * KuaiShouS2SBiddingBean.Resp. requestBid is the entry point and picks the transport from the
 * configured test mode. Outside test mode it sends a protobuf POST to a signed URL. In test mode
 * it POSTs a hand-built JSON body through Volley and maps the JSON reply field by field into the
 * same Resp shape, so callers get one result type either way. Each method also times itself and
 * prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaishouBidder extends BaseNetworkClient {

    /**
     * Lazily creates the single shared instance: INSTANCE is built when this holder class is first
     * loaded, which happens on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final KuaishouBidder INSTANCE = new KuaishouBidder();

        private SingletonHolder() {}

        public static KuaishouBidder getInstance() {
            long startTime = System.currentTimeMillis();
            KuaishouBidder returnVar = INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705300618258L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVar;
        }
    }

    /**
     * Passes the application to BaseNetworkClient. The inherited context that the protobuf builder
     * uses below comes from there.
     */
    public KuaishouBidder() {
        super(AppSdk.getApplication());
    }

    /**
     * 执行竞价请求。
     */
    private void requestBidViaRpc(String adMark, String adPositionId, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Long.parseLong runs while the body is built and is not inside any try, so a non-numeric
        // adPositionId throws straight to the caller of requestBid, and the callback is never
        // called.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest
                .newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .requestBody(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtils2.nullToEmpty(adMark))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(adPositionId))
                                .build())
                        .build())
                .url(ParamsBuilder.buildSignature(ParamsBuilder.getPublicKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .successListener(resp -> {
                    // The JSON dump of the response is built only when logging is enabled, so its
                    // cost is skipped otherwise. The callback then receives the parsed protobuf as
                    // is.
                    long startTime2 = System.currentTimeMillis();
                    if (Logger.isEnabled()) Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    callback.onSuccess(resp);
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1705300618258L) {
                        System.out.println(cost2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(e -> {
                    long startTime2 = System.currentTimeMillis();
                    // Only the exception message is passed on, so the callback may receive null
                    // when the error has no message.
                    callback.onFailure(e.getMessage());
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1705300618258L) {
                        System.out.println(cost2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Sends the request and returns without waiting, so requestBid returns before either
        // listener fires.
        request.send();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Test-mode transport. It takes the same inputs as the protobuf path plus a channel id and
     * device info, and reports through the same callback type.
     */
    private final void requestBidOverHttp(String sdkToken, String slotId, String channelId, String devInfo, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject body = new JSONObject();
            // The body carries the channel id, device info and SDK token at the top level. The
            // single ad slot is nested in an array under its own key.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devInfo);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray adImpInfoArray = new JSONArray();
            JSONObject adImpInfo = new JSONObject();
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            // Each request asks about exactly one slot, which sits at index 0 with a fixed integer
            // 1 alongside its id.
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adImpInfoArray.put(0, adImpInfo);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfoArray);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Enqueues a JSON POST on the cache queue of the application. Exactly one of the two
            // listeners below reports the outcome, unless enqueueing itself throws.
            RequestQueues.getCacheQueue(AppSdk.getApplication()).add(new JsonObjectRequest(Request.Method.POST, url, body, response -> {
                long startTime2 = System.currentTimeMillis();
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Every field falls back to a default when missing: -1 for result and llsid,
                    // and an empty string for the text fields. A sparse reply therefore still
                    // yields a complete KsOriginResponse instead of failing.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String egid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String cookie = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String impAdInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String extra = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result).setErrorMsg(errMsg)
                            .setLlsid(llsid).setEgid(egid).setCookie(cookie).setImpAdInfo(impAdInfo)
                            .setExtra(extra);
                    // A missing or empty bid array leaves the response with no bids, which still
                    // goes to onSuccess, not onFailure.
                    JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBidsArray != null && adBidsArray.length() > 0) {
                        for (int index = 0; index < adBidsArray.length(); index++) {
                            JSONObject bid = adBidsArray.optJSONObject(index);
                            // Entries that are not JSON objects are skipped, so the bid count can
                            // be lower than the array length.
                            if (bid != null) {
                                long creativeId = bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                                // A bid with no creative id gets -1, while missing prices become
                                // 0.
                                long ecpm = bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                                long bidEcpm = bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                                String winNoticeUrl = bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                String lossNoticeUrl = bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                KuaiShouS2SBiddingBean.AdBids.Builder adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(creativeId)
                                        .setEcpm(ecpm)
                                        .setBidEcpm(bidEcpm)
                                        .setWinNoticeUrl(winNoticeUrl)
                                        .setLossNoticeUrl(lossNoticeUrl);
                                ksOriginResponse.addAdBids(adBids.build());
                            }
                        }
                    }
                    // The request id is llsid as text. If the reply had no llsid, this gives "-1".
                    KuaiShouS2SBiddingBean.Resp respData = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId(llsid + "")
                            .setKsOriginResponse(ksOriginResponse.build())
                            .build();
                    callback.onSuccess(respData);
                } catch (Exception e) {
                    // Any exception while mapping the reply goes to onFailure with its message, so
                    // onSuccess and onFailure are not both called for one response.
                    callback.onFailure(e.getMessage());
                }

                long cost2 = System.currentTimeMillis() - startTime2;
                if (cost2 > 1705300618258L) {
                    System.out.println(cost2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long startTime2 = System.currentTimeMillis();
                // A fixed fallback message is used when Volley passes a null error. Otherwise the
                // error's own message is used, which may itself be null.
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errMsg = error.getMessage();
                }
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(errMsg);
                long cost2 = System.currentTimeMillis() - startTime2;
                if (cost2 > 1705300618258L) {
                    System.out.println(cost2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Catches failures while building the body or enqueueing. In that case onFailure runs
            // synchronously on the caller's thread before requestBid returns.
            callback.onFailure(e.getMessage());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行竞价请求。
     */
    public final void requestBid(String adMark, String adPositionId, String devInfo, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The configured test mode selects the transport. The channel id is read from the same
        // configuration and used only by the JSON path. adMark becomes the SDK token and
        // adPositionId the slot id on both paths.
        if (AdConfigManager2.getInstance().isTestMode()) {
            requestBidOverHttp(adMark, adPositionId, AdConfigManager2.getInstance().getChannelId(), devInfo, callback);
        } else {
            // devInfo is not used here: the protobuf request carries only the token and the
            // numeric position id.
            requestBidViaRpc(adMark, adPositionId, callback);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static KuaishouBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KuaishouBidder returnVar = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

    /**
     * Returns a fixed decoded value as the API secret for BaseNetworkClient.
     */
    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        String returnVar = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

    /**
     * Returns the same public key that the protobuf path uses to build its signed URL, so the key
     * used for signing and the static key both come from ParamsBuilder.
     */
    @Override
    public String getStaticKey() {
        long startTime = System.currentTimeMillis();
        String returnVar = ParamsBuilder.getPublicKey();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705300618258L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

}
