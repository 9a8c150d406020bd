// Stand-in for the GDT (Tencent Ads) SDK's SplashAD: fetch then show in a container, calling back on the main looper. No network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        if (StandIn.loadErrorCode != 0) {
            AdError error = new AdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onNoAD(error));
            return;
        }
        StandIn.post(() -> {
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        loaded = false;
        FrameLayout splashView = new FrameLayout(container.getContext());
        splashView.setOnClickListener(v -> listener.onADClicked());
        container.addView(splashView);
        boolean click = StandIn.clickOnShow;
        // All callbacks are queued at once with a single tick of 0, whereas the real splash counts
        // down over several seconds before onADDismissed.
        StandIn.post(listener::onADPresent);
        StandIn.post(listener::onADExposure);
        StandIn.post(() -> listener.onADTick(0));
        if (click) {
            StandIn.post(listener::onADClicked);
        }
        StandIn.post(listener::onADDismissed);
    }
}
