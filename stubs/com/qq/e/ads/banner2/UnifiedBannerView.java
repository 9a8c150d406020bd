// Stand-in for the GDT (Tencent Ads) SDK's UnifiedBannerView: a plain view that reports load, exposure (when attached) and clicks. No network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;
    private final StandIn.Bidding bidding;
    private boolean received;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    /**
     * The params map and token are dropped in this stub, while the SDK uses them for the ad
     * request.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
        this.bidding = new StandIn.Bidding(posId);
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * Does nothing in this stub, unlike the SDK, which refreshes the banner every given number of
     * seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (StandIn.loadErrorCode != 0) {
            AdError error = new AdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onNoAD(error));
            return;
        }
        StandIn.post(() -> {
            received = true;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (received) {
            expose();
        }
    }

    private void expose() {
        if (exposed) {
            return;
        }
        exposed = true;
        boolean click = StandIn.clickOnShow;
        StandIn.post(listener::onADExposure);
        if (click) {
            StandIn.post(listener::onADClicked);
        }
    }

    public void destroy() {
        received = false;
    }

    @Override
    public int getECPM() {
        return bidding.getECPM();
    }

    @Override
    public String getECPMLevel() {
        return bidding.getECPMLevel();
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return bidding.getExtraInfo();
    }

    @Override
    public void sendWinNotification(int price) {
        bidding.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        bidding.sendLossNotification(price, reason, adnId);
    }

    @Override
    public void setBidECPM(int price) {
    }
}
