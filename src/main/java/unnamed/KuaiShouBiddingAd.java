/*
 * Runs one bidding round for this ad source and reports how it ends. requestBidding gets a bid
 * token from the KsAdSDK load manager and sends it through KuaishouBidder. It keeps the first
 * returned bid as JSON in bidResponse, which buildScene later attaches to the load scene. Failures
 * go through dispatchFailure to handleLoadError on the main thread. After the auction,
 * onWinnerSelected or onLoserSelected fills price placeholders into a notice URL template and
 * sends it with JsonApiRequest2. Subclasses supply getKsAdInfo, so logReflectedFields can copy app
 * and advertiser details into AdInfoReporter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价sdk
 */

public abstract class KuaiShouBiddingAd extends BiddingAdLoader {

    // 本广告源各加载器对 AdLoader 同一成员使用的其它名字
    public AdCallback listener;
    /**
     * Holds the same callback as listener and loadCallback: adListener, taken after the super
     * constructor runs.
     */
    public AdCallback callback;
    public AdCallback loadCallback;
    /**
     * tag, TAG and sceneTag all hold logTag; TAG is the prefix used by this class's debug logging.
     */
    public String tag;
    public String TAG;
    public String sceneTag;
    /**
     * Taken from AppSdk, while appContext comes from the passed context and is null when that
     * context is null.
     */
    public android.app.Application application;
    public Context appContext;
    /**
     * All six id aliases, adId to posId, hold the same adUnitId value.
     */
    public String adId;
    public String slotId;
    public String slotCodeId;
    public String unitId;
    public String appId;
    public String posId;
    public String adName;
    public String adSourceName;
    public PositionConfigBean.PositionConfigItem adConfig;
    /**
     * 1 when the position config says muted, otherwise 0, including when there is no config.
     */
    public int soundMode;
    /**
     * Read from positionConfigItem.getIp() and passed as the third argument of the bid request.
     */
    public String showAspectRatio;
    /**
     * Substituted as the winner type into the win notice URL; NORMAL_MODE is used when the
     * previous winner's source name matches one fixed name.
     */
    private final static int BIDDING_MODE = 2;
    private final static int NORMAL_MODE = 1;
    /**
     * JSON text of the first bid's response after its bid ECPM and win notice URL have been
     * replaced; buildScene attaches it to the scene only while it is non-empty.
     */
    public String bidResponse;

    public KuaiShouBiddingAd(Context context,
                             BaseLoader adItem,
                             PositionConfigBean.PositionConfigItem configAd,
                             AdCallback adCallback,
                             AdViewState adViewState,
                             String requestId
    ) {
        super(context, adItem, configAd, adCallback, adViewState, requestId);
        // Set after super() returns, so these read whatever values the parent constructor
        // assigned.
        this.listener = adListener;
        this.callback = adListener;
        this.loadCallback = adListener;
        this.tag = logTag;
        this.TAG = logTag;
        this.sceneTag = logTag;
        this.application = AppSdk.getApplication();
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.adId = adUnitId;
        this.slotId = adUnitId;
        this.slotCodeId = adUnitId;
        this.unitId = adUnitId;
        this.appId = adUnitId;
        this.posId = adUnitId;
        this.adName = positionConfigItem != null ? positionConfigItem.getAdName() : null;
        this.adSourceName = getSourceName();
        this.adConfig = positionConfigItem;
        this.showAspectRatio = positionConfigItem != null ? positionConfigItem.getIp() : null;
        this.soundMode = positionConfigItem != null && positionConfigItem.getMuted() ? 1 : 0;
    }

    /**
     * Success listener for the win notice request sent by onWinnerSelected; it writes a debug log
     * line.
     */
    private void onBidResponseBody(String s) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Static entry so the anonymous bid callback can report a failure; it just forwards to
     * dispatchFailure.
     */
    public static void notifyFailure(KuaiShouBiddingAd kuaiShouBiddingAd,
                                     String resultCode,
                                     String errorMsg) {
        kuaiShouBiddingAd.dispatchFailure(resultCode, errorMsg);
    }

    /**
     * The win notice URL is passed as the requestId argument and the loss notice URL as
     * sourceName; onWinnerSelected and onLoserSelected later use the requestId and sourceName
     * fields as URL templates.
     */
    public static void notifyBidResult(KuaiShouBiddingAd kuaiShouBiddingAd,
                                       String bidResponse,
                                       Double finalPrice,
                                       String requestId,
                                       String sourceName) {
        kuaiShouBiddingAd.configure(
                bidResponse,
                finalPrice,
                requestId,
                sourceName);
    }

    private void dispatchFailure(String resultCode,
                                 String errorMsg) {
        // Posting to the main thread means handleLoadError runs there, whichever thread delivers
        // the bid result or error.
        HandlerUtils.postToMain(() -> handleLoadError(resultCode, errorMsg));
    }

    /**
     * Success listener for the loss notice request sent by onLoserSelected; it writes a debug log
     * line.
     */
    private void onRewardResponseBody(String s) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns null when the SDK has no load manager; requestBidding treats both null and an empty
     * token as failure code 504.
     */
    private String fetchBidRequestToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        KsScene.Builder builder = buildScene();
        return KsAdSDK.getLoadManager().getBidRequestToken(builder.build());
    }

    /**
     * 统一异常控制
     */
    private void handleLoadError(String resultCode, String errorMsg) {
        // Once loading is finished, later failures are dropped, so a failure after a result, or a
        // second failure, has no effect.
        if (this.loadFinished) {
            return;
        }
        cancelTimeout();
        onLoadFailed(resultCode + StringDecoder.decode(new byte[]{},
                new byte[]{}) + errorMsg);
        // After the failure is recorded, the winner handling runs, which sends the win notice when
        // requestId is non-null.
        onWinnerSelected();
    }

    /**
     * Error listener for the loss notice request; the error is only logged.
     */
    private void onRewardRequestError(VolleyError error) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Error listener for the win notice request; the error is only logged.
     */
    private void onBidRequestError(VolleyError error) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /** 通过反射取快手广告对象的 AdInfo，各广告类型覆盖 */
    public Object getKsAdInfo() throws Throwable {
        return null;
    }

    @Override
    public void logReflectedFields() {
        AdInfo adInfo;
        try {
            // The base getKsAdInfo returns null, so nothing is reported unless a subclass
            // overrides it; a wrong type throws ClassCastException, which is caught below.
            adInfo = (AdInfo) getKsAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return;
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // With an app name, the app name, corporation name and package name are reported;
                // without one, only productName is reported as the app name. The description is
                // reported in both cases.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    AdInfoReporter.setAppName(adInfo.adBaseInfo.appName);
                    AdInfoReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdInfoReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdInfoReporter.setAppName(adInfo.adBaseInfo.productName);
                }
                AdInfoReporter.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    @Override
    public void requestBidding() {
        // When the SDK is not ready, prepareRequest runs instead and no bid is requested.
        if (isSdkReady()) {
            String bidRequestToken = fetchBidRequestToken();
            if (TextUtils.isEmpty(bidRequestToken)) {
                dispatchFailure(String.valueOf(504),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                return;
            }
            KuaishouBidder.getInstance().requestBid(bidRequestToken, placementId, showAspectRatio, new ResultCallback() {
                public void onBidResponse(KuaiShouS2SBiddingBean.Resp o) {
                    // Success requires result 1 and at least one bid; only the first bid is used,
                    // and any other outcome falls through to the failure path below.
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = o.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    boolean shouldFallback = true;
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The placeholder in the win notice URL is replaced with the bid's
                                // ECPM.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), String.valueOf(bidEcpm));
                            }

                            try {
                                // Protobuf messages cannot be changed in place, so bid 0 is
                                // rebuilt through toBuilder, and the response is rebuilt around it
                                // before being printed as JSON.
                                KuaiShouS2SBiddingBean.AdBids replacedAdBid = ksOriginResponse.getAdBids(0)
                                        .toBuilder()
                                        .setBidEcpm(bidEcpm)
                                        .setWinNoticeUrl(winNoticeUrl)
                                        .build();
                                KuaiShouS2SBiddingBean.KsOriginResponse modifiedResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, replacedAdBid)
                                        .build();
                                bidResponse = new JsonFormat().printToString(modifiedResponse);
                                // The ECPM is divided by 100.0; for example, an ECPM of 1234 gives
                                // a final price of 12.34.
                                Double finalPrice = adBids.getEcpm() / 100.0;
                                KuaiShouBiddingAd.notifyBidResult(KuaiShouBiddingAd.this,
                                        bidResponse,
                                        finalPrice,
                                        winNoticeUrl,
                                        adBids.getLossNoticeUrl());
                                shouldFallback = false;
                            } catch (Exception exception) {
                                // If rebuilding or printing throws, the bid is discarded and code
                                // 512 is reported through the failure path.
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                        }
                    }
                    if (shouldFallback) {
                        String finalResultCode = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                        // An empty SDK error message is replaced by a fixed default text.
                        String finalErrorMsg = TextUtils.isEmpty(errorMsg)
                                ? StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                : errorMsg;
                        KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, finalResultCode, finalErrorMsg);
                    }

                }

                @Override
                public void onFailure(String s) {
                    // Transport-level failures are reported with code 510 and the message from the
                    // bidder.
                    KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, String.valueOf(510), s);
                }

                @Override
                public void onSuccess(Object o) {
                    // The result is cast to KuaiShouS2SBiddingBean.Resp, and a different type
                    // throws ClassCastException here.
                    onBidResponse((KuaiShouS2SBiddingBean.Resp) o);
                }
            });
        } else {
            prepareRequest();
        }
    }

    @Override
    public void onWinnerSelected() {
        // Only runs when a requestId template was set; otherwise no win notice is sent.
        if (this.requestId != null) {
            AdLoader prevLoader = this.winnerLoader;
            String prevSourceName = "";
            if (prevLoader != null) {
                // With no previous winner, prevSourceName stays "" and is matched against the
                // fixed names like any other name.
                prevSourceName = prevLoader.getAdSource().getSourceName();
            }
            int winnerType = prevSourceName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{})) ? NORMAL_MODE : BIDDING_MODE;
            // The NORMAL_MODE path keeps this default name; the BIDDING_MODE path picks one of
            // three fixed names by the previous winner's source, or a fallback name.
            String preWinnerName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (winnerType == BIDDING_MODE) {
                if (prevSourceName.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    preWinnerName = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (prevSourceName.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    preWinnerName = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (prevSourceName.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    preWinnerName = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    preWinnerName = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }


            // Three placeholders in the template are filled in order: finalPrice, then winnerType
            // (1 or 2), then preWinnerName.
            String winNoticeUrl = requestId.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(finalPrice)).replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(winnerType))
                    .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), preWinnerName);

            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestId);
            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winNoticeUrl);
            // Fire-and-forget request; both outcomes are only logged, and nothing about the
            // auction state changes.
            JsonApiRequest2.create(AppSdk.getApplication())
                    .url(winNoticeUrl)
                    .successListener(s -> onBidResponseBody(s))
                    .errorListener(error -> onBidRequestError(error))
                    .build()
                    .send();
        }
    }

    @Override
    public void onLoserSelected() {
        // Sends a loss notice only when the sourceName template is set.
        if (this.sourceName != null) {
            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getWinPrice());

            // The template is filled with this source's win price from getWinPrice and with
            // floorPrice.
            String winNoticeUrl = sourceName.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(getWinPrice())).replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(floorPrice));

            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winNoticeUrl);

            JsonApiRequest2.create(AppSdk.getApplication())
                    .url(winNoticeUrl)
                    .successListener(s -> onRewardResponseBody(s))
                    .errorListener(error -> onRewardRequestError(error))
                    .build()
                    .send();
        }
    }


    public KsScene.Builder buildScene() {
        // Long.parseLong throws NumberFormatException if placementId is not numeric.
        // fetchBidRequestToken and later loads both build their scene here.
        KsScene.Builder builder = new KsScene.Builder(
                Long.parseLong(this.placementId));
        HashMap<String, String> hashMap = new HashMap();
        // The user id and extra info are passed as reward callback extra data under two fixed
        // keys.
        hashMap.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getUserId());
        hashMap.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getExtraInfo());
        builder.rewardCallbackExtraData(hashMap);
        // Before a successful bid bidResponse is null, so the scene carries no bid response; after
        // one, the stored JSON is attached.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isReady() {
        // Readiness here depends only on the ad source being enabled, not on whether an ad has
        // been loaded.
        return isSdkReady();
    }

    @Override
    public boolean isPrefetchable() {
        // Always true, so the loader allows this source to be prefetched.
        return true;
    }

    public void handleCallbackData(Map<String, Object> data) {
        if (data != null) {
            // Only one fixed key is read; a null map, a missing key or a null value leaves
            // AdInfoReporter unchanged.
            Object callbackExtraDataObject = data.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (callbackExtraDataObject != null) {
                // The value is stored through toString, whatever its type.
                AdInfoReporter.setExtraData(callbackExtraDataObject.toString());
            }
        }
    }

    public void runWhenLoaded(Runnable runnable) {
        // Without a load manager, the load is failed at once and the runnable never runs.
        if (KsAdSDK.getLoadManager() == null) {
            cancelTimeout();
            onLoadFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            runnable.run();
        }
    }

    public void recordLoadFailure() {
        // recordLoadFailure, resetLoadState and resetAfterLoadFailure each only call loadNext.
        loadNext();
    }

    public void resetLoadState() {
        loadNext();
    }

    /** AdLoader 结束加载时自己取消超时 */
    public void cancelTimeout() {
    }

    /** 快手 SDK 已初始化（初始化器 enable() 之后） */
    public boolean isSdkReady() {
        // False when there is no adSource, so requestBidding falls back to prepareRequest.
        return adSource != null && adSource.isEnabled();
    }

    /** 本广告源出价（分） */
    public int getWinPrice() {
        // The ECPM is converted by toCents, and the result is used for the loss notice.
        return toCents(getEcpm());
    }

    public void resetAfterLoadFailure() {
        loadNext();
    }

    public void reportVideoError(String msg) {
        // The video error message is recorded as the show failure reason.
        setShowFailReason(msg);
    }
}
