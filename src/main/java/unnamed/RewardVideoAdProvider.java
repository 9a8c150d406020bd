/*
 * Wraps the SDK's RewardVideoAd as one loader in the base loader chain: loadAd builds and
 * configures the SDK object with a listener that turns SDK events into AdCallback calls, and
 * showAd plays it later. A video download failure or an ad load failure reports the reason and
 * passes control to the next loader through loadNext. Bid results flow back to the SDK: the eCPM
 * level is sent as the winning price when the ad shows, and notifyBidLose sends a loss reason with
 * stats. The rewardVideoAd field is shared by every method and is assigned only in loadAd, so
 * loadAd has to run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdProvider extends BaseAdLoader {
    /**
     * Stays null until loadAd runs, which notifyBidLose checks for.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdProvider(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback listener, AdViewState viewState, String sdkId)  {
        super(context, baseLoader, configItem, listener, viewState, sdkId);
    }
    /**
     * 获取广告
     */
    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onVideoDownloadSuccess() {
                //视频下载完成
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bid price is taken from the SDK's eCPM level only when isCompleted() holds.
                // It is set before the listener hears of the load, so the price is already stored
                // when onAdLoaded runs.
                if (isCompleted()) {
                    // 广告填充后按 ECPM 更新出价
                    double cpm = parsePrice(rewardVideoAd.getECPMLevel());
                    setBidPrice(cpm);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频下载失败
                Logger.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same failure path as onAdFailed: the failure is recorded first, then the chain
                // moves on to the next loader.
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void playCompletion() {
                // 播放完成
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The reward is granted to the listener when playback completes, not in
                    // onRewardVerify.
                    listener.onAdRewarded();
                }
            }

            @Override
            public void onAdShow() {
                //广告展示
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdReady();
                }

                // On each show, the eCPM level is logged and then passed to biddingSuccess as the
                // winning price.
                if (rewardVideoAd != null) {
                    Logger.debug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getAdListener() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            rewardVideoAd.getECPMLevel());
                    // 竞胜时，回传竞胜价格
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                // 广告点击
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float elapsedTime) {
                // 广告关闭
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                //广告加载失败
                Logger.error(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                reportFailure(reason);
                loadNext();
            }


            // Loading the material only logs here. The listener is told of the load in
            // onVideoDownloadSuccess, once the video itself is downloaded.
            @Override
            public void onAdLoaded() {
                //视频物料加载成功
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdSkip(float elapsedTime) {
                //广告被跳过
                Logger.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            // 奖励校验回调，此处不处理
            @Override
            public void onRewardVerify(boolean verify) {
            }


        }, false);

        // All configuration happens between construction and load(), which starts the request
        // whose outcome reaches the listener above.
        rewardVideoAd.setAppSid(AppSdk.getAppConfig().getAppSid());

        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));

        RequestParameters parameters = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(parameters);
        rewardVideoAd.load();


    }

    @Override
    public void showAd(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    public void notifyBidLose(AdLoader adLoader) {
        // The base class does its own loss handling first. The SDK loss report is skipped if
        // loadAd never created an ad.
        super.notifyBidLose(adLoader);
        if (rewardVideoAd == null) {
            return;
        }
        // The base class's price status is used as the loss reason, and stats built from the given
        // adLoader go with it to biddingFail.
        String reason = getPriceStatus();
        HashMap map = buildStatsMap(adLoader);
        Logger.debug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getAdListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
        rewardVideoAd.biddingFail(reason, map);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public Object getAdInstance() throws Throwable {
        // Reads one field of rewardVideoAd by reflection, then a field of that object, and returns
        // the inner SDK object. Any reflection failure propagates to the caller as a Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

}
