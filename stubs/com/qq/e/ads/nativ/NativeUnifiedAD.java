// Stand-in for the GDT (Tencent Ads) SDK's NativeUnifiedAD: loads self-rendered ads and calls back on the main looper. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        if (StandIn.loadErrorCode != 0) {
            AdError error = new AdError(StandIn.loadErrorCode, StandIn.loadErrorMessage);
            StandIn.post(() -> listener.onNoAD(error));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new Data(posId));
        }
        StandIn.post(() -> listener.onADLoaded(ads));
    }

    static class Data extends StandIn.Bidding implements NativeUnifiedADData {
        private NativeADEventListener eventListener;

        Data(String posId) {
            super(posId);
        }

        @Override
        public String getIconUrl() {
            // A fixed local address in this stub, not the icon URL the SDK takes from the ad.
            return "http://127.0.0.1/icon.png";
        }

        @Override
        public String getImgUrl() {
            return "http://127.0.0.1/image.png";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(clicked -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            // Exposure is posted once the ad is bound, visible or not; the SDK waits until the
            // view is on screen.
            StandIn.post(() -> {
                if (eventListener != null) {
                    eventListener.onADExposed();
                    if (StandIn.clickOnShow) {
                        eventListener.onADClicked();
                    }
                }
            });
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
            // No video plays in this stub: init through completed arrive together with a fixed
            // duration of 15, unlike the SDK, which reports them as the video plays.
            if (listener != null) {
                StandIn.post(() -> {
                    listener.onVideoInit();
                    listener.onVideoLoaded(15);
                    listener.onVideoReady();
                    listener.onVideoStart();
                    listener.onVideoCompleted();
                });
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
            eventListener = null;
        }
    }
}
