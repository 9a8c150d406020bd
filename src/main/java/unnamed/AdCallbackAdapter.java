/*
 * Implements each AdEventListener callback by forwarding it to a method of the same meaning that
 * does nothing by default, so subclasses override only the events they need.
 */
package unnamed;

/**
 * The splash controller's (AdLoadController2) listener of an ad handle: hears the AdHolder's events under its own names;
 * every event is optional.
 */
public abstract class AdCallbackAdapter extends AdEventListener {
    public void onAdReady() {
    }

    public void onAdLoadFailed(String errorMessage) {
    }

    public void onAdStart() {
    }

    public void onAdShown() {
    }

    public void onAdError(ErrorInfo adErrorInfo) {
    }

    public void onAdClick() {
    }

    public void onAdDismiss() {
    }

    public void onAdComplete() {
    }

    @Override
    public void onLoaded() {
        onAdReady();
    }

    @Override
    public void onLoadFailed(String msg) {
        onAdLoadFailed(msg);
    }

    /**
     * The end of the countdown is reported as the ad's start, not its end.
     */
    @Override
    public void onCountdownFinished() {
        onAdStart();
    }

    @Override
    public void onShown() {
        onAdShown();
    }

    /**
     * A show failure arrives as onAdError with the same ErrorInfo.
     */
    @Override
    public void onShowFailed(ErrorInfo errorInfo) {
        onAdError(errorInfo);
    }

    @Override
    public void onClicked() {
        onAdClick();
    }

    @Override
    public void onClosed() {
        onAdDismiss();
    }

    /**
     * Video completion maps to onAdComplete; closing maps separately to onAdDismiss.
     */
    @Override
    public void onVideoFinished() {
        onAdComplete();
    }
}
