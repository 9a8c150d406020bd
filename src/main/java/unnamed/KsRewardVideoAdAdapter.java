/*
 * Connects a Ks reward video to the inherited loader contract. prepareRequest defers
 * requestRewardVideo through runWhenLoaded. The load callback either keeps the first ad, passes on
 * its extra info and calls onAdLoaded, or resets and reports a failure. showAd does nothing unless
 * an ad is loaded, isAdEnable is true and an activity is given; otherwise it attaches the
 * interaction listener, sets play options, registers uniqueKey with AdActivityTracker and plays.
 * All callbacks feed the inherited listener and statistics, and each one guards against a null
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告的广告适配器
 * 负责处理与快手广告平台的对接，并处理相关的广告生命周期
 */
public class KsRewardVideoAdAdapter extends KuaiShouBiddingAd {
    // 快手的激励视频广告对象
    private KsRewardVideoAd rewardVideoAd;
    // 广告的唯一标识，用于管理和跟踪广告
    private String uniqueKey;
    // 展示前与唯一标识一起登记的关键字列表
    private ArrayList<String> keywords;

    /**
     * 构造函数，初始化广告适配器
     *
     * @param context     应用的上下文
     * @param baseLoader  广告加载器基类
     * @param placement   广告位置配置
     * @param c           广告事件的监听器
     * @param adState     当前的广告视图状态
     * @param baseContext 补充上下文信息
     */
    public KsRewardVideoAdAdapter(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem placement, AdCallback c, AdViewState adState, String baseContext) {
        // uniqueKey below joins the position type and this instance's hashCode, so two adapters
        // for the same position usually differ; the same key is later registered and released in
        // AdActivityTracker.
        super(context, baseLoader, placement, c, adState, baseContext);
        // 生成广告的唯一标识，增强与其他广告实例的区分度
        uniqueKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.getAdPositionType() + hashCode();
        // 初始化关键字列表
        keywords = new ArrayList<>();
        // The list has exactly one entry and is not changed after construction; showAd passes this
        // same list to putKeywords.
        keywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 准备广告请求的方法
     * 通过runWhenLoaded方法执行广告请求
     */
    @Override
    public void prepareRequest() {
        // The outcome is not returned: it arrives later through the SDK callbacks, which notify
        // the listener.
        runWhenLoaded(this::requestRewardVideo);
    }

    /**
     * 发起激励视频广告请求的方法
     * 本方法通过快手广告管理器加载激励视频广告，并处理加载成功和失败的回调
     */
    private void requestRewardVideo() {
        // 构建广告请求场景，并加载激励视频广告
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            /**
             * 广告加载错误的回调方法
             *
             * @param code 错误代码
             * @param msg  错误信息
             */
            @Override
            public void onError(int code, String msg) {
                // 记录广告加载错误的日志
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Reset comes before the failure report here and in the empty-list branch, so both
                // failure paths leave the adapter in the same state before listeners hear of it.
                resetAfterLoadFailure();
                // 上报加载失败
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            /**
             * 广告加载成功的回调方法
             *
             * @param adList 加载成功的激励视频广告列表
             */
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // 记录广告加载完成的日志
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 检查加载的广告列表是否有效
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // 更新激励视频广告对象，处理回调数据
                    rewardVideoAd = adList.get(0);
                    // Only the first ad is kept and the rest of the list is ignored; its media
                    // extra info is handled before onAdLoaded, so that data is in place when the
                    // listener reacts.
                    handleCallbackData(rewardVideoAd.getMediaExtraInfo());
                    // 通知监听器广告加载成功
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // A null or empty list, or a null first entry, is treated as a failed load,
                    // the same as onError.
                    resetAfterLoadFailure();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告请求结果的回调方法
             *
             * @param adList 加载的广告列表
             */
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }
        });
    }

    /**
     * 获取广告信息的方法
     * @return 通过反射读取的AdInfo对象
     * @throws Throwable 抛出异常
     */
    @Override
    public Object getKsAdInfo() throws Throwable {
        // 使用反射获取广告对象的特定字段值
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the declared field even when it is not public; a missing field, a value that is
        // not an AdInfo, or a null rewardVideoAd because nothing has loaded yet all throw to the
        // caller.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        return adInfo;
    }

    /**
     * 显示广告的方法
     *
     * @param activity 使用广告的Activity上下文
     */
    @Override
    public void showAd(Activity activity) {
        // 检查激励视频广告对象是否可用
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // 注册广告交互监听器，以处理用户的行为
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告被点击
                    if (listener != null) {
                        // The repeated-touch answer from AdActivityTracker is copied into
                        // statistics before the listener runs, so the click is reported with it;
                        // onPageDismiss does the same before closing.
                        boolean touchRepeatStatus = AdActivityTracker.getInstance().isTouchRepeated();
                        statistics.setVerified(touchRepeatStatus);
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告页面被关闭
                    if (listener != null) {
                        boolean touchRepeatStatus = AdActivityTracker.getInstance().isTouchRepeated();
                        statistics.setVerified(touchRepeatStatus);
                        listener.onAdError();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback failure is one of the two places that release the tracker entry
                    // registered by showAd; onVideoPlayStart is the other.
                    AdActivityTracker.getInstance().releaseActivity(uniqueKey);
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The error is reported twice: once as a single code-and-extra message, then
                    // through reportPlayError, which reaches an AdEventListener3 or else
                    // dismisses.
                    reportVideoError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    reportPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告播放结束
                    if (listener != null) {
                        // Reaching the end of playback is what raises onAdRewarded in this
                        // adapter.
                        listener.onAdRewarded();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告被跳过
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 释放活动并记录视频播放的相关信息
                    boolean releaseResult = AdActivityTracker.getInstance().releaseActivity(uniqueKey);
                    // The release result, and the Boolean that recordValue returns when given the
                    // app version, are both stored on statistics before onAdReady is sent.
                    statistics.setFavorite(releaseResult);
                    boolean recordResult = AdActivityTracker.getInstance().recordValue(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getAppVersion());
                    statistics.setEnabled2(recordResult);
                    // 通知监听器视频开始播放
                    if (listener != null) {
                        listener.onAdReady();
                    }
                }

                @Override
                public void onRewardVerify() {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器给予用户奖励
                    if (listener != null) {
                        // The SDK's reward verification reaches the listener as onAdPreloaded.
                        listener.onAdPreloaded();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // 根据奖励类型决定是否给予额外的奖励
                    if (extraRewardType == 1) {
                        // Only type 1 produces an event, and only for an AdEventListener3; other
                        // listeners get nothing, and other types just log a warning.
                        if (listener != null && listener instanceof AdEventListener3) {
                            // 通过监听器反馈奖励信息
                            ((AdEventListener3) listener).onAdEvent(new PairHolder());
                        }
                    } else {
                        // 其他奖励类型记录警告日志
                        Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }
            });

            // 配置广告播放的参数，如屏幕方向、音频等
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // soundMode 0 keeps the SDK default, 1 turns sound off and any other value turns it
            // on, for example 2 gives setVideoSoundEnable(true); after this the key is registered
            // with the tracker before showRewardVideoAd, so the entry exists when the start of
            // playback releases it.
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(!(soundMode == 1));
            }

            // 登记唯一标识及关键字
            AdActivityTracker.getInstance().putKeywords(uniqueKey, keywords);
            // 展示激励视频广告
            this.rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }

    /**
     * 该方法用于报告广告播放错误
     * 如果监听器实现了AdEventListener3接口，则会调用相关方法传递错误码和错误信息
     * 否则，仅调用onAdDismissed方法
     *
     * @param errorCode 广告播放错误的错误码
     * @param errorMessage 广告播放错误的错误信息
     */
    public void reportPlayError(int errorCode, String errorMessage) {
        // With no listener the error is dropped without a trace.
        if (this.listener != null) {
            if (this.listener instanceof AdEventListener3) {
                // 如果监听器实现了AdEventListener3接口，传递错误码和错误信息
                ((AdEventListener3) this.listener).onAdEvent(new PairHolder(errorCode, errorMessage));
            } else {
                // 如果监听器没有实现AdEventListener3接口，调用onAdDismissed方法
                this.listener.onAdDismissed();
            }
        }
    }

    /**
     * @return 始终返回true
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * @return 始终返回true
     */
    @Override
    public boolean isAdReady() {
        return true;
    }
}
