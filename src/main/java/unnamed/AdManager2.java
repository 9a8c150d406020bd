/*
 * Wraps an AdLoadController4 and fans its events out to one replaceable callback plus any number
 * of added listeners. The constructor builds a forwarding listener and hands it to the controller,
 * so every event the controller reports passes through it. Three events are swallowed there: error
 * detail, dismissal and data change. loadAd and loadAdDelayed both ask the AdPreloader singleton
 * to preload this manager and record in loadOnShow which path ran. When the preload reports false,
 * loadAd starts the controller on a background thread, while loadAdDelayed only runs
 * showDebugToast. Every other public method delegates directly to the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager2 {

    /**
     * Every public method delegates to this controller, and its forwarding listener is the only
     * route by which events reach callback and listeners.
     */
    private final AdLoadController4 adCore;
    /**
     * Not final, because setCallback can swap it after construction. The forwarding listener reads
     * it at each event, so a swap applies from the next event. While it is null, only the
     * listeners receive events.
     */
    private AdEventListener3 callback;
    /**
     * Copy-on-write, so adds from another thread never disturb a dispatch loop. Each loop walks a
     * snapshot, so a listener added mid-dispatch receives only later events. Adding the same
     * listener twice makes it receive every event twice.
     */
    private final List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds false until a load starts. It then reflects whichever load method ran most recently.
     */
    private boolean loadOnShow = false;

    /**
     * Chains with a fresh AdViewState and no callback, so only listeners added later will hear
     * events.
     */
    public AdManager2(Context context, @NonNull TokenHolder mConfig) {
        this(context, mConfig, new AdViewState());
    }

    public AdManager2(Context context, @NonNull TokenHolder mConfig, AdViewState viewState) {
        this(context, mConfig, viewState, null);
    }

    /**
     * Main constructor that the other two chain into.
     */
    public AdManager2(
            Context context,
            @NonNull TokenHolder mConfig,
            AdViewState viewState,
            AdEventListener3 callback
    ) {
        this.callback = callback;
        // Each forwarded event goes to the single callback first and then to every listener in
        // insertion order.
        AdEventListener3 realCallback = new AdEventListener3() {

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdLoaded();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdReady() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdReady();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdReady();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdFailed(message);
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdFailed(message);
                }
            }

            @Override
            public void onAdError() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdError();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdError();
                }
            }

            @Override
            public void onAdEvent(PairHolder holder) {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdEvent(holder);
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdEvent(holder);
                }
            }

            // Because this event and the two others below are swallowed, callers learn of failures
            // only through onAdFailed's message and onAdError.
            @Override
            public void onAdErrorDetail(PairHolder error) {
                // 不转发
            }

            @Override
            public void onAdClosed() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdClosed();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdClicked();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdRewarded() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdRewarded();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdRewarded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onSkippedVideo();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdDismissed() {
                // 不转发
            }

            @Override
            public void onAdPreloaded() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdPreloaded();
                }
                for (AdEventListener3 listener : listeners) {
                    listener.onAdPreloaded();
                }
            }

            @Override
            public void onAdDataChanged(PairHolder holder) {
                // 不转发
            }
            
        };
        // Built last, after realCallback exists, so the controller is handed the forwarding
        // listener from the start.
        adCore = new AdLoadController4(context, mConfig, viewState, realCallback);
    }

    /**
     * Clears loadOnShow before asking the preloader. A true result ends the work here, and a false
     * one falls through to starting the controller.
     */
    public void loadAd() {
        loadOnShow = false;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
        AdPreloader.getInstance().preload(this, new ResultCallback3<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                    // Runs the start on BackgroundExecutor3 rather than on whichever thread
                    // delivered the preload result.
                    BackgroundExecutor3.execute(adCore::start);
                }
            }
        });
    }

    /**
     * Issues the same preload request as loadAd but marks loadOnShow true.
     */
    public void loadAdDelayed() {
        loadOnShow = true;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
        AdPreloader.getInstance().preload(this, new ResultCallback3<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tag = adCore.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                    // On a false result this path only runs showDebugToast and never calls start,
                    // so the controller is not started here; showAd does that.
                    BackgroundExecutor3.execute(adCore::showDebugToast);
                }
            }
        });
    }

    /**
     * Calls start on the caller's own thread, unlike the background start in loadAd.
     */
    public void showAd() {
        adCore.start();
    }

    public void pauseAd() {
        adCore.handleAdClosed();
    }

    /**
     * Replaces rather than adds to the single callback slot. Passing null clears it, leaving only
     * the listeners.
     */
    public void setCallback(AdEventListener3 callback) {
        this.callback = callback;
    }

    public void addListener(AdEventListener3 listener) {
        listeners.add(listener);
    }

    /**
     * Returns whatever the controller currently holds as its load result.
     */
    public AdInfoBean getAdInfo() {
        return adCore.getLoadResult();
    }

    /**
     * 当前加载是否由 loadAdDelayed 发起
     */
    public boolean isLoadOnShow() {
        return loadOnShow;
    }

    public void destroy() {
        adCore.destroy();
    }

    /**
     * Delegates to the controller's postLoad.
     */
    public void release() {
        adCore.postLoad();
    }

    public AdViewState getConfig() {
        return adCore.getConfig();
    }

    public void showInActivity(Activity activity, AdViewState viewState) {
        adCore.show(activity, viewState);
    }

    public void bindActivity(Activity activity) {
        adCore.showOnActivity(activity);
    }

    public String getAdId() {
        return adCore.getPositionId();
    }

    /**
     * Delegates to bindCurrentLoader on the controller.
     */
    public void recycle() {
        adCore.bindCurrentLoader();
    }

    public void preloadAd(Activity activity) {
        // Passes the activity and a fixed -1 as the second argument to the controller's loadAd.
        adCore.loadAd(activity, -1);
    }

    /**
     * Returns the controller's available loader.
     */
    public AdLoader getAdLoader() {
        return adCore.getAvailableLoader();
    }
}
