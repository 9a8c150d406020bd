// Stand-in for the GDT (Tencent Ads) SDK's UnifiedInterstitialAD: half-screen and full-screen interstitials, calling back on the main looper. No network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean fullScreen;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        super(posId);
        this.listener = listener;
    }

    /**
     * Ignored in this stub, unlike the SDK, which applies the option to the ad's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean full) {
        fullScreen = full;
        if (StandIn.loadErrorCode != 0) {
            AdError error = new AdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onNoAD(error));
            return;
        }
        StandIn.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        showInternal();
    }

    public void show(Activity activity) {
        showInternal();
    }

    public void showFullScreenAD(Activity activity) {
        showInternal();
    }

    /**
     * Nothing is displayed in this stub: open, exposure and close are posted back to back, where
     * the SDK waits for the user to close the ad.
     */
    private void showInternal() {
        if (!loaded) {
            return;
        }
        loaded = false;
        boolean click = StandIn.clickOnShow;
        StandIn.post(listener::onADOpened);
        StandIn.post(listener::onADExposure);
        if (click) {
            StandIn.post(listener::onADClicked);
        }
        UnifiedInterstitialMediaListener media = mediaListener;
        if (media != null && fullScreen) {
            StandIn.post(media::onVideoStart);
            StandIn.post(media::onVideoComplete);
        }
        StandIn.post(listener::onADClosed);
    }

    public void close() {
        StandIn.post(listener::onADClosed);
    }

    public void destroy() {
        loaded = false;
    }
}
