// Stand-in for the CSJ (Pangle) SDK's ad loader and ad objects: loads answer on the main looper, shows call the listeners in the SDK's order. No network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static boolean failed(AdSlot slot, ErrorSink sink) {
        StandIn.lastSlot = slot;
        if (StandIn.loadErrorCode != 0) {
            int code = StandIn.loadErrorCode;
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> sink.onError(code, message));
            return true;
        }
        return false;
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        RewardAd ad = new RewardAd(adSlot);
        // Load and both cached callbacks arrive together in one posted task; the SDK calls the
        // cached ones only after the video has downloaded, which can be much later or never.
        StandIn.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        FullScreenAd ad = new FullScreenAd(adSlot);
        StandIn.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
            ads.add(new ExpressAd(context, adSlot));
        }
        StandIn.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        List<TTDrawFeedAd> ads = Collections.singletonList(new NativeAd(context, adSlot));
        StandIn.post(() -> listener.onDrawFeedAdLoad(ads));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        List<TTFeedAd> ads = Collections.singletonList(new NativeAd(context, adSlot));
        StandIn.post(() -> listener.onFeedAdLoad(ads));
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        if (failed(adSlot, listener::onError)) {
            return;
        }
        List<TTNativeAd> ads = Collections.singletonList(new NativeAd(context, adSlot));
        StandIn.post(() -> listener.onNativeAdLoad(ads));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout is not used here; the SDK reports a load failure when the splash is not
        // ready in time.
        StandIn.lastSlot = adSlot;
        if (StandIn.loadErrorCode != 0) {
            CSJAdError error = new CSJAdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onSplashLoadFail(error));
            return;
        }
        SplashAd ad = new SplashAd(context, adSlot);
        StandIn.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static Map<String, Object> extraInfo(AdSlot slot) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("code_id", slot.getCodeId());
        if (slot.getBidAdm() != null) {
            extra.put("adm", slot.getBidAdm());
        }
        return extra;
    }

    static class RewardAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private final long expiration = System.currentTimeMillis() + 60 * 60 * 1000L;
        private RewardAdInteractionListener listener;

        RewardAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            // The activity is ignored and no player opens: the whole sequence of show, optional
            // click, complete, reward and close is posted at once, while the SDK spreads these
            // callbacks over the user's viewing in its own player screen.
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            boolean click = StandIn.clickOnShow;
            StandIn.post(l::onAdShow);
            if (click) {
                StandIn.post(l::onAdVideoBarClick);
            }
            StandIn.post(l::onVideoComplete);
            StandIn.post(() -> l.onRewardVerify(true, 1, "reward", 0, ""));
            StandIn.post(() -> l.onRewardArrived(true, 0, new Bundle()));
            StandIn.post(l::onAdClose);
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(slot);
        }

        @Override
        public long getExpirationTimestamp() {
            return expiration;
        }
    }

    static class FullScreenAd implements TTFullScreenVideoAd {
        private final AdSlot slot;
        private final long expiration = System.currentTimeMillis() + 60 * 60 * 1000L;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            boolean click = StandIn.clickOnShow;
            StandIn.post(l::onAdShow);
            if (click) {
                StandIn.post(l::onAdVideoBarClick);
            }
            StandIn.post(l::onVideoComplete);
            StandIn.post(l::onAdClose);
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene) {
            showFullScreenVideoAd(activity);
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(slot);
        }

        @Override
        public long getExpirationTimestamp() {
            return expiration;
        }
    }

    static class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private final FrameLayout view;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private boolean shown;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            this.view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 2);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void reportShow() {
            if (shown || listener == null) {
                return;
            }
            shown = true;
            ExpressAdInteractionListener l = listener;
            boolean click = StandIn.clickOnShow;
            StandIn.post(() -> l.onAdShow(view, 2));
            if (click) {
                StandIn.post(() -> l.onAdClicked(view, 2));
            }
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render() {
            ExpressAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            // Success is reported straight away with the slot's accepted size and no layout, while
            // the SDK renders the creative first and reports the size it actually got.
            float width = slot.getExpressViewAcceptedWidth();
            float height = slot.getExpressViewAcceptedHeight();
            StandIn.post(() -> l.onRenderSuccess(view, width, height));
        }

        @Override
        public void destroy() {
            listener = null;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
            if (view.isAttachedToWindow()) {
                reportShow();
            }
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            setExpressInteractionListener((ExpressAdInteractionListener) listener);
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        /** What the dislike button does: the user picks a reason and the ad goes. */
        public void dislike() {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "dislike", false);
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            // No dialog opens here; show, optional click and dismiss are all posted at once, while
            // the SDK shows a dialog and reports dismiss only when the user closes it.
            ExpressAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            shown = true;
            boolean click = StandIn.clickOnShow;
            StandIn.post(() -> l.onAdShow(view, 2));
            if (click) {
                StandIn.post(() -> l.onAdClicked(view, 2));
            }
            if (l instanceof AdInteractionListener) {
                StandIn.post(((AdInteractionListener) l)::onAdDismiss);
            }
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(slot);
        }
    }

    static class NativeAd implements TTDrawFeedAd {
        private final AdSlot slot;
        private final FrameLayout adView;

        NativeAd(Context context, AdSlot slot) {
            this.slot = slot;
            this.adView = new FrameLayout(context);
        }

        @Override
        public String getTitle() {
            return "Stand-in ad " + slot.getCodeId();
        }

        @Override
        public String getDescription() {
            return "Stand-in ad description";
        }

        @Override
        public String getButtonText() {
            return "Open";
        }

        @Override
        public String getSource() {
            return "stand-in";
        }

        @Override
        public TTImage getIcon() {
            return new TTImage(64, 64, "http://127.0.0.1/icon.png");
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.singletonList(new TTImage(640, 320, "http://127.0.0.1/image.png"));
        }

        @Override
        public int getImageMode() {
            return 3;
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public Bitmap getAdLogo() {
            // Null here, while the SDK gives the bitmap of the ad-source logo.
            return null;
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(slot);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            if (listener == null) {
                return;
            }
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
                }
            }
            if (creativeViews != null) {
                for (View v : creativeViews) {
                    v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
                }
            }
            // Show is reported on the next main-looper turn after registering, whether or not the
            // views are on screen; the SDK waits until the ad is visible.
            boolean click = StandIn.clickOnShow;
            StandIn.post(() -> listener.onAdShow(this));
            if (click) {
                StandIn.post(() -> listener.onAdClicked(container, this));
            }
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void destroy() {
        }

        @Override
        public double getVideoDuration() {
            return 15;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }
    }

    static class SplashAd implements CSJSplashAd {
        private final AdSlot slot;
        private final FrameLayout splashView;
        private SplashAdListener listener;
        private SplashClickEyeListener clickEyeListener;

        SplashAd(Context context, AdSlot slot) {
            this.slot = slot;
            this.splashView = new FrameLayout(context);
        }

        @Override
        public View getSplashView() {
            return splashView;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            container.addView(splashView);
            SplashAdListener l = listener;
            if (l == null) {
                return;
            }
            // Close follows the show right away with close type 2, while the SDK closes the splash
            // only on skip or when its countdown ends.
            boolean click = StandIn.clickOnShow;
            StandIn.post(() -> l.onSplashAdShow(this));
            if (click) {
                StandIn.post(() -> l.onSplashAdClick(this));
            }
            StandIn.post(() -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeReadyToShow(this);
                }
                l.onSplashAdClose(this, 2);
            });
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
            this.clickEyeListener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public int[] getSplashClickEyeSizeToDp() {
            return new int[]{90, 160};
        }

        @Override
        public void showSplashClickEyeView(ViewGroup container) {
            if (splashView.getParent() != container) {
                if (splashView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) splashView.getParent()).removeView(splashView);
                }
                container.addView(splashView);
            }
            splashView.setOnClickListener(v -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeClick();
                }
            });
        }

        @Override
        public void startClickEye() {
        }

        /** What the close button of the click-eye window does. */
        public void closeClickEye() {
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClose();
            }
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(slot);
        }
    }
}
