// Stand-in for the GDT (Tencent Ads) SDK's RewardVideoAD: load and show call its listener on the main looper in the SDK's order. No network.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final String token;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;
    /**
     * Always 30 minutes after construction in this stub; the SDK takes the expiry from the loaded
     * ad.
     */
    private final long expireTime = System.currentTimeMillis() + 30 * 60 * 1000L;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId);
        this.listener = listener;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        if (StandIn.loadErrorCode != 0) {
            AdError error = new AdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onError(error));
            return;
        }
        StandIn.post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown && System.currentTimeMillis() < expireTime;
    }

    public long getExpireTimestamp() {
        return expireTime;
    }

    /**
     * No video plays in this stub: show through close are posted back to back, with a reward map
     * built here rather than by the SDK.
     */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        boolean click = StandIn.clickOnShow;
        StandIn.post(listener::onADShow);
        StandIn.post(listener::onADExpose);
        if (click) {
            StandIn.post(listener::onADClick);
        }
        StandIn.post(listener::onVideoComplete);
        StandIn.post(() -> {
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", "stand-in-" + posId);
            if (verificationOptions != null) {
                reward.put("userId", verificationOptions.getUserId());
            }
            listener.onReward(reward);
        });
        StandIn.post(listener::onADClose);
    }
}
