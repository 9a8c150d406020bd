/*
 * Every method has an empty body, so a subclass overrides only the events it needs and the others
 * are dropped. onShowFailed is the only event that carries a structured ErrorInfo instead of a
 * text message.
 */
package unnamed;

/** Hears what happens to an ad that the app's ad handle (AdHolder) loads and shows; every event is optional. */
public abstract class AdEventListener {
    public void onLoaded() {
    }

    public void onLoadFailed(String msg) {
    }

    public void onCached() {
    }

    public void onShown() {
    }

    public void onShowFailed(ErrorInfo errorInfo) {
    }

    public void onClicked() {
    }

    public void onClosed() {
    }

    public void onVideoFinished() {
    }

    public void onSkipped() {
    }

    public void onRewarded() {
    }

    public void onCountdownFinished() {
    }
}
