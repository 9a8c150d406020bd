/*
 * Callback with one method per playback event; only onAdDataReady and onAdFailed carry a payload,
 * and the rest signal bare transitions.
 */
package unnamed;

/**
 * 广告展示过程的事件
 */
public interface AdEventCallback {
    void onAdPresent();

    void onAdPaused();

    void onAdDataReady(Object data);

    void onAdExpired();

    void onAdStarted();

    void onAdStopped();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onSkippedVideo();
}
