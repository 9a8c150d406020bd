// Stand-in for the Baidu mobads SDK's SplashAd: load then show in a container, calling back on the main looper. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd extends StandIn.Bidding {
    private final SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        if (StandIn.loadErrorCode != 0) {
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> listener.onAdFailed(message));
            return;
        }
        StandIn.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Adds an empty view and posts present, a click if clickOnShow is set, then dismiss, all at
     * once; the SDK shows the creative until it ends.
     */
    public void show(ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        FrameLayout splashView = new FrameLayout(container.getContext());
        splashView.setOnClickListener(v -> listener.onAdClick());
        container.addView(splashView);
        boolean click = StandIn.clickOnShow;
        StandIn.post(listener::onAdPresent);
        if (click) {
            StandIn.post(listener::onAdClick);
        }
        StandIn.post(listener::onAdDismissed);
    }

    public void destroy() {
        ready = false;
    }
}
