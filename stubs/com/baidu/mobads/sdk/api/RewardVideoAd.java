// Stand-in for the Baidu mobads SDK's RewardVideoAd: load then show, calling back on the main looper in the SDK's order. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandIn.Bidding {
    private final RewardVideoAdListener listener;
    private boolean ready;
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this(context, adPlaceId, listener, false);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        if (StandIn.loadErrorCode != 0) {
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> listener.onAdFailed(message));
            return;
        }
        StandIn.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Posts show, a click if clickOnShow is set, completion, a passed reward check, and close at
     * scale 1, all at once; the SDK verifies the reward as the user watches.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        boolean click = StandIn.clickOnShow;
        StandIn.post(listener::onAdShow);
        if (click) {
            StandIn.post(listener::onAdClick);
        }
        StandIn.post(listener::playCompletion);
        StandIn.post(() -> listener.onRewardVerify(true));
        StandIn.post(() -> listener.onAdClose(1f));
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
