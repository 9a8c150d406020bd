/*
 * Base of an ad handle that wraps one AdRequest: subclasses do the loading, showing and teardown,
 * and the concrete helpers here only route to those abstract methods or to the request. The
 * request is the shared state, carrying the listener, activity and container that the helpers read
 * and write. loadWithTimeout is the one method with logic of its own. It puts a wrapper listener
 * in front of the caller's, so a load result and a timer race and only the first of them is passed
 * on.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The app's handle on one ad position (AdHolderImpl does the work over the ad core): the web page's ad calls and the
 * in-page ad card load, show and hide ads through it and hear its events through the request's AdEventListener.
 */
public abstract class AdHolder {
    protected final AdRequest adRequest;
    /**
     * The pending timeout task of the latest loadWithTimeout call; a later call replaces it, so
     * only the newest timer can be removed through this field.
     */
    private Runnable timeout;

    public AdHolder(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public abstract AdInfo3 getAdInfo();

    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void loadAdNow();

    public abstract void prepareAd();

    public abstract void displayAd();

    public abstract void showAdWithContainer(Activity activity, AdRequest adRequest);

    public abstract void onPause(Activity activity);

    public abstract void onResume();

    public abstract void destroyAd(Activity activity);

    public abstract void release();

    public AdRequest getRequest() {
        return adRequest;
    }

    /**
     * Replaces the request's listener; calling this after loadWithTimeout drops that wrapper and,
     * with it, the single-result guard.
     */
    public void setListener(AdEventListener listener) {
        adRequest.setListener(listener);
    }

    public void attachActivity(Activity activity) {
        adRequest.setActivity(activity);
    }

    public void load() {
        loadAd();
    }

    /** Loads now; an ad not loaded within timeoutMs is reported to the listener as a failed load. */
    public void loadWithTimeout(long timeoutMs) {
        // Captured before the wrapper is installed, so the wrapper forwards to the caller's
        // listener and never to itself; when it is null, events are swallowed.
        final AdEventListener caller = adRequest.getListener();
        // A one-element array so the anonymous listener can change it. Whichever of onLoaded,
        // onLoadFailed or the timer comes first sets it, and later ones are ignored. Example: the
        // timer fires at 5000 ms and reports timeout, then a real onLoaded at 6000 ms is dropped.
        final boolean[] done = {false};
        adRequest.setListener(new AdEventListener() {
            @Override
            public void onLoaded() {
                if (!done[0]) {
                    done[0] = true;
                    // Stops the timer posted below once a real result arrives; the done flag would
                    // drop its report anyway.
                    BackgroundExecutor3.removeCallbacks(timeout);
                    if (caller != null) {
                        caller.onLoaded();
                    }
                }
            }

            @Override
            public void onLoadFailed(String msg) {
                if (!done[0]) {
                    done[0] = true;
                    BackgroundExecutor3.removeCallbacks(timeout);
                    if (caller != null) {
                        caller.onLoadFailed(msg);
                    }
                }
            }

            // Events other than the load result pass straight through and are not guarded by the
            // done flag.
            @Override
            public void onCached() {
                if (caller != null) {
                    caller.onCached();
                }
            }

            @Override
            public void onShown() {
                if (caller != null) {
                    caller.onShown();
                }
            }

            @Override
            public void onShowFailed(ErrorInfo errorInfo) {
                if (caller != null) {
                    caller.onShowFailed(errorInfo);
                }
            }

            @Override
            public void onClicked() {
                if (caller != null) {
                    caller.onClicked();
                }
            }

            @Override
            public void onClosed() {
                if (caller != null) {
                    caller.onClosed();
                }
            }

            @Override
            public void onVideoFinished() {
                if (caller != null) {
                    caller.onVideoFinished();
                }
            }

            @Override
            public void onSkipped() {
                if (caller != null) {
                    caller.onSkipped();
                }
            }

            @Override
            public void onRewarded() {
                if (caller != null) {
                    caller.onRewarded();
                }
            }

            @Override
            public void onCountdownFinished() {
                if (caller != null) {
                    caller.onCountdownFinished();
                }
            }
        });
        // Goes through the request's current listener, which is the wrapper installed above, so a
        // timeout that comes after a result is dropped by the done flag. If setListener has
        // replaced the wrapper in the meantime, the timeout reaches that new listener directly.
        timeout = () -> adRequest.getListener().onLoadFailed("timeout");
        // Posted before loadAd, so a result delivered during loadAd finds a timer it can remove.
        BackgroundExecutor3.postDelayed(timeout, timeoutMs);
        loadAd();
    }

    /** Loads ahead of showing (the ad core keeps it until it is shown). */
    public void loadIfConsented() {
        // Only prepares the ad; showing still needs show, display or displayPending.
        prepareAd();
    }

    public void show() {
        displayAd();
    }

    public void display() {
        displayAd();
    }

    /** Shows the ad in the activity, in the request's container. */
    public void display(Activity activity) {
        // The activity is stored on the request first, so the subclass and later calls such as
        // hide read the same activity.
        attachActivity(activity);
        showAdWithContainer(activity, adRequest);
    }

    /** Shows the ad once it is loaded, in the activity. */
    public void displayPending(Activity activity) {
        attachActivity(activity);
        displayAd();
    }

    public void hide() {
        // Tears down with whatever activity was last attached through attachActivity, display or
        // displayPending.
        destroyAd(adRequest.getActivity());
    }

    /** Lays the ad's container out again (after the page changed its visibility). */
    public void refresh() {
        // Does nothing when the request has no container.
        ViewGroup container = adRequest.getContainer();
        if (container != null) {
            container.requestLayout();
        }
    }
}
