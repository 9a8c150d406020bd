// Stand-in for the Baidu mobads SDK's FullScreenVideoAd: load then show, calling back on the main looper. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends StandIn.Bidding {
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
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
     * Posts show, a click if clickOnShow is set, completion, and close at scale 1, all at once, as
     * if the video were fully watched; the SDK reports these as playback goes.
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
        StandIn.post(() -> listener.onAdClose(1f));
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
