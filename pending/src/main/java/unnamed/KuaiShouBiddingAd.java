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

public abstract class KuaiShouBiddingAd extends BaseAdAdapter {
    private final static int BIDDING_MODE = 2;
    private final static int NORMAL_MODE = 1;
    public String bidResponse;

    public KuaiShouBiddingAd(Context context,
                             AdItem adItem,
                             PositionConfigBean.PositionConfigItem configAd,
                             AdCallback adCallback,
                             AdViewState adViewState,
                             String requestId
    ) {
        super(context, adItem, configAd, adCallback, adViewState, requestId);
    }

    private void onBidResponseBody(String s) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void notifyFailure(KuaiShouBiddingAd kuaiShouBiddingAd,
                                     String resultCode,
                                     String errorMsg) {
        kuaiShouBiddingAd.dispatchFailure(resultCode, errorMsg);
    }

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
        ThreadUtils.execute(() -> handleLoadError(resultCode, errorMsg));
    }

    private void onRewardResponseBody(String s) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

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
        if (this.isFinished) {
            return;
        }
        cancelTimeout();
        onLoadFailed(resultCode + StringDecoder.decode(new byte[]{},
                new byte[]{}) + errorMsg);
        onWinnerSelected();
    }

    private void onRewardRequestError(VolleyError error) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private void onBidRequestError(VolleyError error) {
        Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdData();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return;
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    AdReportTracker.setAppName(adInfo.adBaseInfo.appName);
                    AdReportTracker.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdReportTracker.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdReportTracker.setAppName(adInfo.adBaseInfo.productName);
                }
                AdReportTracker.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    @Override
    public void requestBidding() {
        if (isSdkReady()) {
            String bidRequestToken = fetchBidRequestToken();
            if (TextUtils.isEmpty(bidRequestToken)) {
                dispatchFailure(String.valueOf(504),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                return;
            }
            KuaishouBidder.getInstance().requestBid(bidRequestToken, placementId, showAspectRatio, new BiddingCallback() {
                public void onBidResponse(KuaiShouS2SBiddingBean.Resp o) {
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
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), String.valueOf(bidEcpm));
                            }

                            try {
                                KuaiShouS2SBiddingBean.AdBids replacedAdBid = ksOriginResponse.getAdBids(0)
                                        .toBuilder()
                                        .setBidEcpm(bidEcpm)
                                        .setWinNoticeUrl(winNoticeUrl)
                                        .build();
                                KuaiShouS2SBiddingBean.KsOriginResponse modifiedResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, replacedAdBid)
                                        .build();
                                bidResponse = JsonFormat.printToString(modifiedResponse);
                                Double finalPrice = adBids.getEcpm() / 100.0;
                                KuaiShouBiddingAd.notifyBidResult(KuaiShouBiddingAd.this,
                                        bidResponse,
                                        finalPrice,
                                        winNoticeUrl,
                                        adBids.getLossNoticeUrl());
                                shouldFallback = false;
                            } catch (Exception exception) {
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                        }
                    }
                    if (shouldFallback) {
                        String finalResultCode = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                        String finalErrorMsg = TextUtils.isEmpty(errorMsg)
                                ? StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                : errorMsg;
                        KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, finalResultCode, finalErrorMsg);
                    }

                }

                @Override
                public void onBidFailure(String s) {
                    KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, String.valueOf(510), s);
                }

                @Override
                public void onSuccess(Object o) {
                    onBidResponse((KuaiShouS2SBiddingBean.Resp) o);
                }
            });
        } else {
            prepareRequest();
        }
    }

    @Override
    public void onWinnerSelected() {
        if (this.requestId != null) {
            AdLoader prevLoader = this.winnerLoader;
            String prevSourceName = "";
            if (prevLoader != null) {
                prevSourceName = prevLoader.getAdSource().getSourceName();
            }
            int winnerType = prevSourceName.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{})) ? NORMAL_MODE : BIDDING_MODE;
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
            AdTaskChain.create(AppContextHolder.getApplication())
                    .setUrl(winNoticeUrl)
                    .setSuccessListener(s -> onBidResponseBody(s))
                    .setErrorListener(error -> onBidRequestError(error))
                    .build()
                    .start();
        }
    }

    @Override
    public void onLoserSelected() {
        if (this.sourceName != null) {
            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getWinPrice());

            String winNoticeUrl = sourceName.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(getWinPrice())).replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(floorPrice));

            Logger.debug(TAG + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winNoticeUrl);

            AdTaskChain.create(AppContextHolder.getApplication())
                    .setUrl(winNoticeUrl)
                    .setSuccessListener(s -> onRewardResponseBody(s))
                    .setErrorListener(error -> onRewardRequestError(error))
                    .build()
                    .start();
        }
    }


    public KsScene.Builder buildScene() {
        KsScene.Builder builder = new KsScene.Builder(
                Long.parseLong(this.placementId));
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getUserId());
        hashMap.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getExtraInfo());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isReady() {
        return isSdkReady();
    }

    @Override
    public boolean isPrefetchable() {
        return true;
    }

    public void handleCallbackData(Map<String, Object> data) {
        if (data != null) {
            Object callbackExtraDataObject = data.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (callbackExtraDataObject != null) {
                AdReportTracker.setExtraData(callbackExtraDataObject.toString());
            }
        }
    }

    public void runWhenLoaded(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            cancelTimeout();
            onLoadFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            runnable.run();
        }
    }
}
