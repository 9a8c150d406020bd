/*
 * Loads and shows a full-screen video ad through the TTAdSdk (CSJ) SDK as a bidding adapter.
 * prepareRequest builds a slot with buildAdSlot8 and asks the SDK to load it. On success it stores
 * the ad in fullScreenAd, passes the ad's media extras to handleBidExtras, builds
 * interactionListener and reports onAdLoaded. On error it releases the ad and reports the failure.
 * showAd and getBidReportData both depend on fullScreenAd, so they only do useful work after a
 * successful load; SDK playback events are forwarded to adCallback, each guarded by a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter3 extends BaseCsjBiddingAdapter {

    /**
     * Assigned only in onFullScreenVideoAdLoad, so it stays null until a load succeeds.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Kept as a field so that showAd can reattach the same listener instance that was set at load
     * time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter3(Context context, BaseLoader owner, PositionConfigBean.PositionConfigItem configItem,
                                   AdCallback callback, AdViewState bidding,
                                   String sourceName) {

        super(context, owner, configItem, callback, bidding, sourceName);
    }

    @Override
    public void prepareRequest() {

        AdSlot adSlot = buildAdSlot8();

        createTTAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAd();
                // The error code and message are joined into a single string for reportLoadError.
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //视频缓存成功
            }

            // Only this no-argument overload logs; the overload that receives the ad does nothing.
            @Override
            public void onFullScreenVideoCached() {
                AdLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                fullScreenAd = ad;
                // Bid extras are handled before the listeners are attached and before onAdLoaded,
                // so the bidding data is already stored when the callback learns of the load.
                handleBidExtras(ad.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new DownloadTracker2());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            adCallback.onAdError();
                            adCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adCallback != null) {
                            adCallback.onAdReady();
                        }
                        // If adConfig is null, trackEvent receives an empty string as the ad id.
                        ConfigManager.getInstance(application).trackEvent(adConfig != null ? adConfig.getAdId() : "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            adCallback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            // Finishing the video is reported as a reward, and then ConfigManager
                            // is flushed.
                            adCallback.onAdRewarded();
                        }
                        ConfigManager.getInstance(application).flush();
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (null != adCallback) {
                    adCallback.onAdLoaded();
                }
            }
        });
    }

    public final AdSlot buildAdSlot8() {
        // Uses a fixed 500 by 500 express size, enables deep links and sets a vertical
        // orientation; applyBuilderConfig runs after these settings and after withBid.
        AdSlot.Builder build = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500F, 500F).setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL);
        // withBid is applied only when adMarkup is non-empty, so a null or empty markup produces a
        // plain code-id request.
        if (!TextUtils.isEmpty(adMarkup)) {
            build.withBid(adMarkup);
        }
        applyBuilderConfig(build);
        return build.build();
    }

    /**
     * Walks into fullScreenAd by reflection, reading two nested fields and then calling a method
     * on the inner object, and casts the result to a JSONObject. It needs a loaded ad, and any
     * reflection or cast failure is thrown to the caller, as the throws clause allows.
     */
    @Override
    public Object getBidReportData() throws Throwable {
        // 获取内部广告数据，此数据非官方数据，如以后官方有修改需要适配
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or the activity is null. Otherwise it sets a new
        // download tracker, reattaches the stored listener, and shows the ad with the
        // GAME_GIFT_BONUS scene and a null scene string.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new DownloadTracker2());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public String getSlotId() {
        // Builds a new slot on every call and returns the SDK bidding token for it, not the code
        // id.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this adapter as the FULL_VIDEO source type.
        return AdSourceType.FULL_VIDEO;
    }
}
