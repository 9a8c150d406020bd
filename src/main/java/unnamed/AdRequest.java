/*
 * Carries one ad request from the caller to the ad handle. It is a mutable bean filled through
 * setters before it is handed over, with the position id, the Activity or Context to build views
 * with, the container to show in, the event listener and an optional view factory. The public
 * fields hold the start-up options and are set directly rather than through accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** What an ad handle (AdHolder) is asked for: the position id, where to show it, and who hears its events. */
public class AdRequest {
    private Context context;
    private Activity activity;
    private String adId;
    private ViewGroup container;
    private AdEventListener listener;
    private AdViewFactory factory;
    private boolean skipped;
    /** The start request (AdSdkConfig.buildConfig): the user, sound, native-ad flag and the log switches. */
    public String userId;
    public boolean muted;
    public boolean nativeFlag;
    public FeatureFlags featureFlags;

    public Context getContext() {
        // Prefers the Context set with setContext and falls back to the Activity, so setting only
        // the Activity is enough; with neither set the result is null.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }



    public AdViewFactory getFactory() {
        return factory;
    }

    public void setFactory(AdViewFactory factory) {
        this.factory = factory;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }
}
