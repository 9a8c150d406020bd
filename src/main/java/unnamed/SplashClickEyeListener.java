/*
 * Callback for SplashAdHelper. When the helper signals the end, it shows the splash ad's click-eye
 * view in the container held by the adapter and then resets the shared SplashAdHelper instance.
 * onStart ignores its argument.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdHelper.Callback2 {

    public final SplashAdWrapper.ClickEyeAdapter clickEyeParams;
    public final CSJSplashAd splashAd;

    public SplashClickEyeListener(SplashAdWrapper.ClickEyeAdapter splashClickEyeParams, CSJSplashAd cSJSplashAd) {
        this.clickEyeParams = splashClickEyeParams;
        this.splashAd = cSJSplashAd;
    }

    @Override
    public void onEnd() {
        long start = System.currentTimeMillis();
        // The container comes from the adapter supplied at construction, so it must still be
        // attached when the helper signals the end.
        this.splashAd.showSplashClickEyeView(this.clickEyeParams.container);
        // The reset runs after the view is shown, so the shared helper is cleared for the next
        // splash.
        SplashAdHelper.getInstance().reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onStart(int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619004L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
