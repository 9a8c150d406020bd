/*
 * Loads a full-screen video ad through the ad SDK, keeps it, and later shows it in a given
 * Activity while passing SDK events on to the adapter's adListener. prepareRequest builds the
 * request slot with buildAdSlot3, and on success stores the ad in fullScreenVideoAd together with
 * a fresh interactionListener. showAd reuses both fields, so it does nothing until a load has
 * succeeded. getSlotId builds the same kind of slot to ask the SDK for a bidding token, and
 * getBidReportData reads data out of the loaded ad by reflection.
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

public class FullScreenVideoAdapter extends BaseCsjBiddingAdapter {

    /**
     * Created in the load callback and attached to the ad there, then attached again in showAd; it
     * stays null until a load succeeds.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the ad from the latest successful load and is null before that, which makes showAd a
     * no-op.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(
            Context context,
            BaseLoader adItem,
            PositionConfigBean.PositionConfigItem posItem,
            AdCallback listener,
            AdViewState adConfig,
            String codeId
    ) {
        super(context, adItem, posItem, listener, adConfig, codeId);
    }

    @Override
    public void prepareRequest() {
        // A new slot is built for every request, so the current adMarkup and builder config are
        // read each time.
        AdSlot slot = buildAdSlot3();
        TTAdNative adNative = createTTAdNative();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On failure the adapter is invalidated first, then the code and message are
                // recorded; no adListener callback runs on this path.
                invalidateAd();
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.info(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // The field is set before anything else because the listener below and a later
                // showAd both read it.
                fullScreenVideoAd = ad;
                handleBidExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new DownloadTracker2());
                // Each callback checks adListener for null, since the adapter may have no listener
                // attached.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdReady();
                        }
                        // The tracked id falls back to an empty string when adConfig is null.
                        ConfigManager.getInstance(application)
                                .trackEvent(adConfig != null ? adConfig.getAdId() : "");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdError();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdRewarded();
                        }
                        // Completing the video both reports a reward and flushes ConfigManager.
                        ConfigManager.getInstance(application).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is attached, so a show
                // started from that callback already receives events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.info(logTag,
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Left empty; only the no-argument cached callback above logs anything.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    public final AdSlot buildAdSlot3() {
        // The slot uses a fixed 500 by 500 express size, allows deep links and asks for vertical
        // orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A non-empty adMarkup turns the request into a bid-based load through withBid; if it is
        // null or empty, an ordinary request is made.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyBuilderConfig gets the builder after the fixed settings and just before build.
        applyBuilderConfig(builder);
        return builder.build();
    }

    /**
     * Any reflection failure reaches the caller as a Throwable, because nothing here catches it.
     */
    @Override
    public Object getBidReportData() throws Throwable {
        // Reads the loaded ad's internal JSON data through two nested fields and a method.
        JSONObject object = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        // Both checks are needed: without a loaded ad or an Activity the call returns silently.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again before every show, which reuses
            // the single listener built at load time.
            fullScreenVideoAd.setDownloadListener(new DownloadTracker2());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown with the GAME_GIFT_BONUS scene and a null third argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getSlotId() {
        // Returns the SDK bidding token for a slot built like the one prepareRequest uses, not a
        // plain slot id; true and 8 are passed as they stand.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 8);
    }


    @Override
    public AdSourceType getAdSourceType() {
        // This adapter reports itself as REWARD_VIDEO.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isAvailable() {
        // Always true, whatever the load state.
        return true;
    }
}
