// Stand-in for the Baidu mobads SDK's XAdNativeResponse: the NativeResponse the SDK hands out.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse extends StandIn.Bidding implements NativeResponse {
    private final String adPlaceId;
    private AdInteractionListener listener;
    private boolean impressed;

    public XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * Does nothing here, while the SDK's method downloads the ad's video material ahead of play.
     */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "Stand-in ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "Stand-in ad description";
    }

    @Override
    public String getIconUrl() {
        return "http://127.0.0.1/icon.png";
    }

    @Override
    public String getImageUrl() {
        return "http://127.0.0.1/image.png";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "http://127.0.0.1/logo.png";
    }

    @Override
    public String getBrandName() {
        return "stand-in";
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 28;
    }

    @Override
    public String getPublisher() {
        return "stand-in";
    }

    @Override
    public String getAppVersion() {
        return "1.0";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        this.listener = l;
        if (l == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> l.onAdClick());
            }
        }
        // Exposure is reported once, on the next main-looper turn after registering, whether or
        // not the views are on screen; the SDK reports it when the ad is actually visible.
        boolean click = StandIn.clickOnShow;
        StandIn.post(this::expose);
        if (click) {
            StandIn.post(l::onAdClick);
        }
    }

    @Override
    public void recordImpression(View view) {
        expose();
    }

    private void expose() {
        if (impressed || listener == null) {
            return;
        }
        impressed = true;
        listener.onADExposed();
    }
}
