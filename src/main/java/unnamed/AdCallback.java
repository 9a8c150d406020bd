/*
 * Declares the listener methods an ad implementation calls to report preload, load, ready, show,
 * click, reward, skip, close, dismiss and failure events.
 */
package unnamed;

public interface AdCallback {

    void onAdPreloaded();

    void onAdDismissed();

    void onAdReady();


    void onAdError();

    void onAdRewarded();

    void onAdClicked();//用户点击了广告

    void onAdClosed();//广告关闭

    void onAdFailed(String error);

    void onAdLoaded();

    void onSkippedVideo();

}
