// Stand-in for the Baidu mobads SDK's ExpressInterstitialAd: load then show, calling back on the main looper. No network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandIn.Bidding {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        if (StandIn.loadErrorCode != 0) {
            int code = StandIn.loadErrorCode;
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> l.onNoAd(code, message));
            return;
        }
        StandIn.post(() -> {
            ready = true;
            l.onADLoaded();
            l.onAdCacheSuccess();
            l.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores the activity and posts exposure, a click if clickOnShow is set, then close, all at
     * once; the SDK shows the ad and reports each event as the user acts.
     */
    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        boolean click = StandIn.clickOnShow;
        StandIn.post(l::onADExposed);
        if (click) {
            StandIn.post(l::onAdClick);
        }
        StandIn.post(l::onAdClose);
    }

    public void destroy() {
        ready = false;
    }
}
