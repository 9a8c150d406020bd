/*
 * Binds a native ad into the inherited banner view and turns its close view into a dismiss
 * control. setNativeDate runs the parent binding first, then shows the close view and attaches a
 * click handler. A click takes the ad off the screen, tells the ad's listener that it closed, and
 * reports the click to the Sensors Data tracker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBinder extends NativeBannerView implements AdListener2 {

    public NativeAdBinder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void setNativeDate(AdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        View adMedia = getCloseView();
        // Both checks are needed: without an ad there is no listener to notify on close, and
        // without a close view there is nothing to show or click.
        if (nativeAd != null && adMedia != null) {
            adMedia.setVisibility(View.VISIBLE);
            adMedia.setOnClickListener(v -> handleClick(nativeAd, v));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618760L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @SensorsDataInstrumented
    private void handleClick(AdBase<?> nativeAd, View view) {
        long startTime = System.currentTimeMillis();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            try {
                String simpleName = parent.getClass().getName();
                // Known wrapper containers are detached together with the ad view
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(simpleName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(simpleName) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(simpleName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(simpleName)) {
                    ViewVisibility.removeFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }
        // Failures while removing views are swallowed, so the close callback and click tracking
        // below still run even if detaching throws.
        try {
            ViewVisibility.removeFromParent(rootView);
        } catch (Exception ignored) {
        }
        AdCallback callback = nativeAd.getAdListener();
        if (callback != null) callback.onAdClosed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618760L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
