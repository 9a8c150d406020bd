// Stand-in for the Baidu mobads SDK's BaiduNativeManager: loads feed and express ads, calling back on the main looper. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean useCache) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * Ignores the request, the app sid and the cache flag, and posts one fixed ad plus a download
     * success, whereas the SDK fetches ads from its server.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (StandIn.loadErrorCode != 0) {
            int code = StandIn.loadErrorCode;
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> listener.onNoAd(code, message));
            return;
        }
        List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(adPlaceId));
        StandIn.post(() -> {
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (StandIn.loadErrorCode != 0) {
            int code = StandIn.loadErrorCode;
            String message = StandIn.loadErrorMessage;
            StandIn.post(() -> listener.onNoAd(code, message));
            return;
        }
        List<ExpressResponse> ads = Collections.singletonList(new ExpressResponse(context));
        StandIn.post(() -> {
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
