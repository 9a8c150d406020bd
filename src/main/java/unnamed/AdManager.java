/*
 * Keeps one ad holder per key for a single activity. It creates each holder through the component
 * manager's ad service and reports every lifecycle event to a callback as a JSON message with a
 * numeric status. loadAd creates or reuses the holder and marks its key as not loaded, and the
 * listener sets the flag once the ad loads; showIfReady and attachRunnable both act on that
 * holder. The static loadFinished flag and lastTimestamp are shared by all instances: onShown sets
 * the flag, and onClosed clears it and records the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    /**
     * Default activity for new ad requests and for containers, and the fallback when no top
     * activity is available.
     */
    private Activity activity;

    /**
     * Static, so shared across every AdManager. onShown sets it, and onClosed or a non-skip show
     * failure clears it.
     */
    private static boolean loadFinished;

    /**
     * Holders are added by loadAd and never removed in this class, so later loads of the same key
     * reuse the cached holder.
     */
    private HashMap<String, AdHolder> adMap = new HashMap<>();
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * At most one runnable per key; registering again replaces the earlier one.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();

    private static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written only through setLastTimestamp, which onClosed calls when a shown ad closes.
     */
    private static long lastTimestamp = 0L;
    /**
     * One-way flag: once set, showAd and registerPending return without acting.
     */
    private boolean destroyed;

    public static boolean isLoadFinished() {
        return loadFinished;
    }

    /**
     * Returns the live map rather than a copy, so the listener's removals change this instance's
     * state.
     */
    public static HashMap getPendingActions(AdManager adMgr) {
        return adMgr.pendingActions;
    }

    /**
     * Stores the runnable under its key and then asks the holder to show in its pending mode. The
     * listener later runs the runnable on the skip error code or drops it when the ad is shown.
     */
    private void registerPending(String key, Runnable run, AdHolder ad) {
        if (this.destroyed) {
            return;
        }
        this.pendingActions.put(key, run);
        ad.displayPending(this.activity);
    }

    public static HashMap getLoadedMap(AdManager adMgr) {
        return adMgr.loadedMap;
    }

    public static HashMap getAdMap(AdManager adMgr) {
        return adMgr.adMap;
    }

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static long setLastTimestamp(long input) {
        lastTimestamp = input;
        return input;
    }

    /**
     * Uses the current top activity and falls back to the constructor's activity when there is
     * none. Slot type 1 goes through the ad service with the whole request JSON; any other type
     * calls display on the holder directly.
     */
    private void showAd(int slotType, JSONObject item, AdHolder ad) {
        if (this.destroyed) {
            return;
        }
        Activity target = ActivityUtils.getTopActivity();
        if (target == null) {
            target = this.activity;
        }
        if (slotType == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(target, item, ad);
        } else {
            ad.display(target);
        }
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    public static boolean setLoadFinished(boolean value) {
        loadFinished = value;
        return value;
    }

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns silently unless the key has a holder and loadedMap holds TRUE for it. A missing
     * entry counts as not loaded because Boolean.TRUE.equals(null) is false.
     */
    public void showIfReady(JSONObject request) throws JSONException {
        if (this.adMap == null) {
            return;
        }
        String key = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt yields 0 when the field is absent, which sends showAd down the plain display
        // path.
        int slotType = request.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHolder ad = this.adMap.get(key);
        if (ad == null) {
            return;
        }
        Boolean isLoaded = this.loadedMap.get(key);
        if (!Boolean.TRUE.equals(isLoaded)) {
            return;
        }
        // Example: right after loadAd the key maps to FALSE, so a call made before onLoaded
        // reaches no show at all.
        BackgroundExecutor3.execute(()-> {
            showAd(slotType, request, ad);
        },
        false);
    }

    /**
     * Returns null for a null request. The single response object is shared by all listener
     * callbacks, so fields put by an earlier event, such as the failure message, stay in later
     * messages.
     */
    public AdHolder loadAd(JSONObject request, final AdCallback2 callback) throws JSONException {
        if (request == null || this.adMap == null) {
            return null;
        }

        final String key = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject response = new JSONObject();
        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        final String adKey = key;

        AdHolder adHolder = this.adMap.get(key);
        // Reset on every call, including for a cached holder, so showIfReady waits for the next
        // onLoaded.
        this.loadedMap.put(key, Boolean.FALSE);

        if (adHolder == null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(this.activity);
            adRequest.setAdId(key);

            AdEventListener listener = new AdEventListener() {
                // On the skip error code, the pending runnable for this key runs once and is
                // removed, and no message is sent. Otherwise the callback gets status 5 with the
                // error message, and loadFinished is cleared.
                @Override
                public void onShowFailed(ErrorInfo err) {
                    super.onShowFailed(err);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // For this error code the pending action runs instead of reporting a failure
                    if (err.getCode() == ComponentManager.Companion.getInstance().getAdConstants().getSkipErrorCode()) {
                        Runnable pending = (Runnable) AdManager.getPendingActions(AdManager.this).get(adKey);
                        if (pending != null) {
                            pending.run();
                            AdManager.getPendingActions(AdManager.this).remove(adKey);
                        }
                    } else {
                        try {
                            response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), err.getMessage());
                            callback.send(response.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdManager.setLoadFinished(false);
                    }
                }

                @Override
                public void onVideoFinished() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Sends status 6. The time is recorded only if a show set loadFinished, so a
                // second close without a new show records nothing.
                @Override
                public void onClosed() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (AdManager.isLoadFinished()) {
                        AdManager.setLoadFinished(false);
                        AdManager.setLastTimestamp(System.currentTimeMillis());
                    }
                }

                @Override
                public void onRewarded() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClicked() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The loaded flag is set before status 1 is sent, so a showIfReady call made in
                // response to the message already sees it.
                @Override
                public void onLoaded() {
                    AdManager.getLoadedMap(AdManager.this).put(adKey, Boolean.TRUE);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkipped() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Drops any pending runnable for the key without running it, sends status 4 and
                // sets the shared loadFinished flag.
                @Override
                public void onShown() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

                    Runnable task = (Runnable) AdManager.getPendingActions(AdManager.this).get(adKey);
                    if (task != null) {
                        AdManager.getPendingActions(AdManager.this).remove(adKey);
                    }

                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AdManager.setLoadFinished(true);
                    String cfgVal = ConfigKeys.setting35;
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The three statistics reports are made only when the setting starts with the
                    // decoded prefix. Each one passes the holder cached under this key.
                    if (cfgVal.startsWith(prefix)) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        sensors.getInstance().reportShow((AdHolder) AdManager.getAdMap(AdManager.this).get(adKey));
                        sensors.getInstance().reportExposure((AdHolder) AdManager.getAdMap(AdManager.this).get(adKey));
                        sensors.getInstance().reportShowWithKey((AdHolder) AdManager.getAdMap(AdManager.this).get(adKey), adKey);
                    }
                }

                @Override
                public void onCountdownFinished() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(String errMsg) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.send(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Defaults to -1 when absent, which takes the plain createAd path below.
            int slotType = request.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

            if (slotType == 1) {
                double w = request.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
                double h = request.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);

                // Width and height are fractions of the screen size
                if (w != -1.0 && h != -1.0) {
                    FrameLayout container = new FrameLayout(this.activity);
                    container.setLeft(0);
                    container.setRight((int) (ScreenUtils.getScreenWidth() * w));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * h));
                    adRequest.setContainer(container);

                    adHolder = ComponentManager.Companion.getInstance().getAdService().createContainerAd(this.activity, adRequest, listener);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    this.adMap.put(key, adHolder);
                    // This path returns the new container holder without calling load() on it.
                    return adHolder;
                }
            }

            // Used for every slot type other than 1, and for slot type 1 when a size fraction is
            // missing.
            adHolder = ComponentManager.Companion.getInstance().getAdService().createAd(adRequest, listener);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            this.adMap.put(key, adHolder);
        }
        // Reached by newly created non-container holders and by every cached holder, so reloading
        // an existing key always calls load() again.
        adHolder.load();
        return adHolder;
    }

    /**
     * Does nothing for a null request or an unknown key. Registration is handed to
     * BackgroundExecutor3 rather than done on the calling thread.
     */
    public void attachRunnable(JSONObject params, Runnable task) {
        if (params == null) return;
        if (this.adMap == null) return;

        String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHolder ad = this.adMap.get(key);
        if (ad != null) {
            BackgroundExecutor3.execute(()-> {
                    registerPending(key, task, ad);
            },
            false);
        }
    }

    /**
     * Only sets the flag. The maps and holders remain, and loadAd, tryShow and tryClose still act
     * on them.
     */
    public void destroy() {
        this.destroyed = true;
    }

    /**
     * Returns false for a null request, an empty id or an unknown key. Unlike showIfReady, it
     * ignores loadedMap and calls display() with no activity.
     */
    public boolean tryShow(JSONObject input) {
        if (input == null) return false;
        String id = input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) return false;
        AdHolder ad = this.adMap.get(id);
        if (ad != null) {
            ad.display();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a holder exists for the id, after hiding it. A null request, an empty
     * id or an unknown key gives false.
     */
    public boolean tryClose(JSONObject request) {
        if (request == null) return false;

        String adId = request.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) return false;

        AdHolder holder = this.adMap.get(adId);
        if (holder != null) {
            holder.hide();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }
}
