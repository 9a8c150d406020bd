// Stand-in for the Kuaishou ad SDK's KsLoadManager: loads answer on the main looper, shows call the listeners in the SDK's order. No network.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public String getBidRequestToken(KsScene scene) {
        // A fixed text built from the position id, unlike the SDK, whose token comes from its own
        // bidding data.
        return "ks-token:" + scene.getPosId();
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (KsAdSDK.loadErrorCode != 0) {
            int code = KsAdSDK.loadErrorCode;
            String msg = KsAdSDK.loadErrorMessage;
            KsAdSDK.post(() -> listener.onError(code, msg));
            return;
        }
        // Always exactly one ad, whatever adNum or bid response the scene carries, unlike the SDK,
        // which fetches ads over the network.
        List<KsRewardVideoAd> ads = Collections.singletonList(new RewardAd(scene));
        KsAdSDK.post(() -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (KsAdSDK.loadErrorCode != 0) {
            int code = KsAdSDK.loadErrorCode;
            String msg = KsAdSDK.loadErrorMessage;
            KsAdSDK.post(() -> listener.onError(code, msg));
            return;
        }
        List<KsFullScreenVideoAd> ads = Collections.singletonList(new FullScreenAd(scene));
        KsAdSDK.post(() -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (KsAdSDK.loadErrorCode != 0) {
            int code = KsAdSDK.loadErrorCode;
            String msg = KsAdSDK.loadErrorMessage;
            KsAdSDK.post(() -> listener.onError(code, msg));
            return;
        }
        List<KsNativeAd> ads = Collections.singletonList(new NativeAd(context, scene));
        KsAdSDK.post(() -> listener.onNativeAdLoad(ads));
    }

    private static Map<String, Object> extraInfo(KsScene scene) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("pos_id", scene.getPosId());
        if (scene.getRewardCallbackExtraData() != null) {
            extra.putAll(scene.getRewardCallbackExtraData());
        }
        return extra;
    }

    static class RewardAd implements KsRewardVideoAd {
        private final KsScene scene;
        private final int ecpm = KsAdSDK.ecpm;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardAd(KsScene scene) {
            this.scene = scene;
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(scene);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            // Nothing is displayed and the activity and config are ignored: the listener hears a
            // full play and a reward at once, unlike the SDK, which opens its own player.
            RewardAdInteractionListener l = listener;
            shown = true;
            if (l == null) {
                return;
            }
            boolean click = KsAdSDK.clickOnShow;
            KsAdSDK.post(l::onVideoPlayStart);
            if (click) {
                KsAdSDK.post(l::onAdClicked);
            }
            KsAdSDK.post(l::onVideoPlayEnd);
            KsAdSDK.post(l::onRewardVerify);
            KsAdSDK.post(l::onPageDismiss);
        }
    }

    static class FullScreenAd implements KsFullScreenVideoAd {
        private final KsScene scene;
        private final int ecpm = KsAdSDK.ecpm;
        private FullScreenVideoAdInteractionListener listener;
        private boolean shown;

        FullScreenAd(KsScene scene) {
            this.scene = scene;
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(scene);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            FullScreenVideoAdInteractionListener l = listener;
            shown = true;
            if (l == null) {
                return;
            }
            boolean click = KsAdSDK.clickOnShow;
            // Likewise nothing is displayed here; the listener hears a full play at once.
            KsAdSDK.post(l::onVideoPlayStart);
            if (click) {
                KsAdSDK.post(l::onAdClicked);
            }
            KsAdSDK.post(l::onVideoPlayEnd);
            KsAdSDK.post(l::onPageDismiss);
        }
    }

    static class NativeAd implements KsNativeAd {
        private final Context context;
        private final KsScene scene;
        private final int ecpm = KsAdSDK.ecpm;

        NativeAd(Context context, KsScene scene) {
            this.context = context;
            this.scene = scene;
        }

        @Override
        public String getAdDescription() {
            return "Stand-in ad " + scene.getPosId();
        }

        @Override
        public String getActionDescription() {
            return "Open";
        }

        @Override
        public String getAdSource() {
            return "stand-in";
        }

        @Override
        public String getAppName() {
            return "Stand-in app";
        }

        @Override
        public String getAppIconUrl() {
            return "http://127.0.0.1/icon.png";
        }

        @Override
        public List<KsImage> getImageList() {
            return Collections.singletonList(new KsImage(640, 320, "http://127.0.0.1/image.png"));
        }

        @Override
        public int getInteractionType() {
            return 2;
        }

        @Override
        public int getMaterialType() {
            return 2;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extraInfo(scene);
        }

        @Override
        public View getVideoView(Context ctx, KsAdVideoPlayConfig config) {
            // An empty layout in this stub, unlike the SDK, whose view plays the ad's video.
            return new FrameLayout(ctx != null ? ctx : context);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            if (listener == null) {
                return;
            }
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
                }
            }
            boolean click = KsAdSDK.clickOnShow;
            // The show is reported right after binding, not when the view appears on screen as in
            // the SDK.
            KsAdSDK.post(() -> listener.onAdShow(this));
            if (click) {
                KsAdSDK.post(() -> listener.onAdClicked(container, this));
            }
        }
    }
}
