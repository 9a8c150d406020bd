/*
 * Hands a CSJ splash ad's small click-eye view to the app: when its animation ends, onEnd shows
 * the view in the holder activity's content root and then resets the helper. onStart only measures
 * its own time.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdHelper.Callback2 {

    public final CSJSplashAd splashAd;
    public final SplashAdHelper listener;
    public final SplashClickEyeManager activityHolder;

    public SplashClickEyeCallback(SplashClickEyeManager holder, CSJSplashAd splash,
                                  SplashAdHelper fetchedListener) {
        activityHolder = holder;
        splashAd = splash;
        listener = fetchedListener;
    }

    @Override
    public void onStart(int downloadStatus) {
        long start_time = System.currentTimeMillis();
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300619035L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    @Override
    public void onEnd() {
        long start_time = System.currentTimeMillis();
        // android.R.id.content is the activity's content root, so the ad view is attached over the
        // current layout; activityHolder.activity must still be set when this runs.
        splashAd.showSplashClickEyeView(
                        (ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
        // Reset runs after the view is handed to the ad, so the helper is cleared only once
        // showing has been requested.
        listener.reset();
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300619035L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }
}
