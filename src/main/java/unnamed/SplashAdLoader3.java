/*
 * Wraps a Tencent GDT splash ad so that it fits the reward-video source contract of its parent
 * class. prepareRequest builds an SDK listener, creates the SplashAD and only fetches it, and
 * showAd later renders it into the view state's container. SDK events come back through the
 * anonymous listener, which reads and writes this loader's fields through the static accessors and
 * forwards each event to the shared AdCallback, turning the last stretch of the splash countdown
 * into a reward. Two flags carry state between callbacks: loaded picks whether a no-ad error fails
 * or retries, and expired keeps the reward from firing twice. Bid results go back to the SDK as
 * win or loss notices, and the raw ad JSON is read out of SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdLoader3 extends RewardVideoAdSource {
    /**
     * Stays null until prepareRequest runs. notifyWinPrice and loadAdWithPrice check for null,
     * while showSplash, extractAdJson and the onADLoaded callback assume the field is already set.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded and never cleared in this class; onNoAD reads it to decide
     * between failing and retrying.
     */
    private boolean loaded;
    /**
     * Set to true right after the reward callback fires and never reset here, so each instance
     * grants at most one reward.
     */
    private boolean expired;

    /**
     * Only passes everything to the parent; no SDK object exists until prepareRequest builds one.
     */
    public SplashAdLoader3(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState viewState, String str) {
        super(context, baseLoader, positionConfigItem, adCallback, viewState, str);
    }

    /**
     * The static accessors let the anonymous listener reach this loader's fields through the outer
     * instance. Each setter returns the value it stored, so setExpired(loader, true) yields true.
     */
    public static boolean setExpired(SplashAdLoader3 loader, boolean expired) {
        long start = System.currentTimeMillis();
        loader.expired = expired;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return expired;
    }

    /**
     * Forwards to the parent's failWithError; onNoAD uses it when an error arrives after an ad has
     * already loaded.
     */
    public static void failWithMessage(SplashAdLoader3 loader, String message) {
        long start = System.currentTimeMillis();
        loader.failWithError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    /**
     * Calls the parent's retry; onNoAD invokes it after retryWithMessage, on the branch where
     * nothing has loaded yet.
     */
    public static void retryLoad(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        loader.retry();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    /**
     * getTag, getLogTag, getLogPrefix, getLogKey, getLogId and getErrorTag all return the same tag
     * field, so any one of them can stand in for another.
     */
    public static String getTag(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    public static String getLogTag(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    /**
     * This getter and the other AdCallback getters in this class all return the same listener
     * field, so a callback that null-checks through one getter and calls through another is
     * testing and using the same object.
     */
    public static AdCallback getListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static String getLogPrefix(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    /**
     * Read by onADTick before it grants the reward; once setExpired has stored true, later ticks
     * skip the reward branch.
     */
    public static boolean isExpired(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        boolean expired = loader.expired;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return expired;
    }

    public static AdCallback getCallback(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static AdCallback getAdListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static String getLogKey(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    public static String getLogId(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    /**
     * Writes the parent's ready field; onNoAD calls it with false on every no-ad error, before
     * choosing between failing and retrying.
     */
    public static boolean setReady(SplashAdLoader3 loader, boolean ready) {
        long start = System.currentTimeMillis();
        loader.ready = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return ready;
    }

    public static AdCallback getLoadCallback(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static void retryWithMessage(SplashAdLoader3 loader, String message) {
        long start = System.currentTimeMillis();
        loader.retryWithError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    private void showSplash(Activity activity) {
        long start = System.currentTimeMillis();
        // The && chain short-circuits, so the second getContainer() call below only runs after
        // this line has confirmed the container is non-null.
        boolean hasContainer = this.viewState != null && this.viewState.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // Only show when the container is attached and the activity is still alive
        boolean canShow = hasContainer && this.viewState.getContainer().isAttachedToWindow() && activityAlive;
        String logTag = this.tag;
        byte[] msgData = new byte[]{};
        byte[] msgKey = new byte[]{};
        // The computed canShow value is appended to the log message, so each show attempt records
        // whether it passed the checks.
        Logger.info(logTag, StringDecoder.decode(msgData, msgKey) + canShow);
        if (canShow) {
            // Renders the already-fetched ad into the container; the SDK then reports
            // presentation, ticks and dismissal through the listener built in prepareRequest.
            this.splashAd.showAd(this.viewState.getContainer());
        } else {
            Logger.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On the refused path the fixed code -500 goes to notifyLoadError first, and
            // failWithError then ends the attempt. This is the same pair of calls onNoAD makes
            // once an ad has loaded.
            this.notifyLoadError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.failWithError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    public static AdCallback getPresentListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static String getErrorTag(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return tag;
    }

    /**
     * Returns the field as it is; the listener only calls this from SDK callbacks, which can fire
     * only after prepareRequest has assigned the field.
     */
    public static SplashAD getSplashAd(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        SplashAD ad = loader.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return ad;
    }

    public static AdCallback getTickListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static AdCallback getCloseListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static AdCallback getClickListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    public static AdCallback getExposureListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    /**
     * Called with true from onADLoaded; the stored value is returned so the call can be used as an
     * expression.
     */
    public static boolean setLoaded(SplashAdLoader3 loader, boolean loaded) {
        long start = System.currentTimeMillis();
        loader.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return loaded;
    }

    public static AdCallback getLoadedListener(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        AdCallback listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return listener;
    }

    /**
     * Read in onNoAD to tell an error after a successful load from one during the initial fetch.
     */
    public static boolean isLoaded(SplashAdLoader3 loader) {
        long start = System.currentTimeMillis();
        boolean loaded = loader.loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return loaded;
    }

    /**
     * Builds the listener before the SDK object because the SplashAD constructor takes it. The
     * field is assigned before fetchAdOnly starts the request, so every callback that reads
     * splashAd finds it set.
     */
    @Override
    public void prepareRequest() {
        long start = System.currentTimeMillis();
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                byte[] msgData = new byte[]{};
                byte[] msgKey = new byte[]{};
                Logger.info(SplashAdLoader3.getTag(SplashAdLoader3.this), StringDecoder.decode(msgData, msgKey));
                // The click reaches the callback only when a listener is attached; otherwise it is
                // just logged.
                if (SplashAdLoader3.getClickListener(SplashAdLoader3.this) != null) {
                    SplashAdLoader3.getExposureListener(SplashAdLoader3.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            @Override
            public void onADDismissed() {
                long start = System.currentTimeMillis();
                String logTag = SplashAdLoader3.getLogPrefix(SplashAdLoader3.this);
                byte[] msgData = new byte[]{};
                byte[] msgKey = new byte[]{};
                Logger.info(logTag, StringDecoder.decode(msgData, msgKey));
                // Dismissal is forwarded as onAdClosed, again only when a listener is attached.
                if (SplashAdLoader3.getCloseListener(SplashAdLoader3.this) != null) {
                    SplashAdLoader3.getAdListener(SplashAdLoader3.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            // Exposure is only logged; no AdCallback method is invoked for it here.
            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                String logTag = SplashAdLoader3.getLogId(SplashAdLoader3.this);
                byte[] msgData = new byte[]{};
                byte[] msgKey = new byte[]{};
                Logger.info(logTag, StringDecoder.decode(msgData, msgKey));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            @Override
            public void onADLoaded(long expireTime) {
                long start = System.currentTimeMillis();
                // The SDK's eCPM and eCPM level are reported before the loaded flag is set and
                // before the listener hears of the load, so the price is already recorded when
                // onAdLoaded runs.
                SplashAdLoader3.this.reportPrice(SplashAdLoader3.getSplashAd(SplashAdLoader3.this).getECPM(), SplashAdLoader3.getSplashAd(SplashAdLoader3.this).getECPMLevel());
                SplashAdLoader3.setLoaded(SplashAdLoader3.this, true);
                // Extra info from the SDK is applied before onAdLoaded, so the parent's extra
                // parameters are in place by the time the listener reacts.
                SplashAdLoader3.this.applyExtraParams(SplashAdLoader3.getSplashAd(SplashAdLoader3.this).getExtraInfo());
                if (SplashAdLoader3.getLoadCallback(SplashAdLoader3.this) != null) {
                    SplashAdLoader3.getLoadedListener(SplashAdLoader3.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            // Presentation follows showAd and is forwarded to the listener as onAdReady.
            @Override
            public void onADPresent() {
                long start = System.currentTimeMillis();
                String logTag = SplashAdLoader3.getLogKey(SplashAdLoader3.this);
                byte[] msgData = new byte[]{};
                byte[] msgKey = new byte[]{};
                Logger.info(logTag, StringDecoder.decode(msgData, msgKey));
                if (SplashAdLoader3.getPresentListener(SplashAdLoader3.this) != null) {
                    SplashAdLoader3.getCallback(SplashAdLoader3.this).onAdReady();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            @Override
            public void onADTick(long remainingMillis) {
                long start = System.currentTimeMillis();
                // Fires the reward callback once, when less than 900 ms of the countdown remain
                if (remainingMillis <= 900L && SplashAdLoader3.getTickListener(SplashAdLoader3.this) != null && !SplashAdLoader3.isExpired(SplashAdLoader3.this)) {
                    String logTag = SplashAdLoader3.getLogTag(SplashAdLoader3.this);
                    byte[] msgData = new byte[]{};
                    byte[] msgKey = new byte[]{};
                    Logger.info(logTag, StringDecoder.decode(msgData, msgKey) + remainingMillis);
                    SplashAdLoader3.getListener(SplashAdLoader3.this).onAdRewarded();
                    // The flag is stored after onAdRewarded returns, which is what keeps every
                    // later tick from granting a second reward.
                    SplashAdLoader3.setExpired(SplashAdLoader3.this, true);
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                // Defaults used when the SDK passes a null error: code 500 and an empty message,
                // which are then logged and forwarded like real values.
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                Logger.error(SplashAdLoader3.getErrorTag(SplashAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Ready is cleared on both branches below, so the source never stays ready after a
                // no-ad error.
                SplashAdLoader3.setReady(SplashAdLoader3.this, false);
                // After a successful load, an error means the ad can no longer be used, so it is
                // reported through notifyLoadError and the attempt fails with the code and message
                // joined into one string.
                if (SplashAdLoader3.isLoaded(SplashAdLoader3.this)) {
                    SplashAdLoader3.this.notifyLoadError(errorCode, errorMsg);
                    SplashAdLoader3.failWithMessage(SplashAdLoader3.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // Before any load, the error fires the tracking call with an empty string and
                    // the arguments 0 and 3, then hands the message to retryWithMessage, and only
                    // then calls retryLoad.
                    SplashAdLoader3.this.fireTrackingUrl("", 0, 3);
                    SplashAdLoader3.retryWithMessage(SplashAdLoader3.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    SplashAdLoader3.retryLoad(SplashAdLoader3.this);
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618384L) {
                    byte[] data = new byte[]{};
                    byte[] key = new byte[]{};
                    System.out.println(elapsed + StringDecoder.decode(data, key));
                }

            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // four-argument constructor; any other positionId is passed as the extra fifth argument.
        if (!TextUtils.isEmpty(this.positionId)) {
            // The 5000 is passed as the SDK's fetch delay, in milliseconds, on both constructor
            // paths.
            this.splashAd = new SplashAD(this.context, this.getPosId(), adListener, 5000, this.positionId);
        } else {
            this.splashAd = new SplashAD(this.context, this.getPosId(), adListener, 5000);
        }

        // Fetches the ad without displaying it; nothing is shown until showAd passes the container
        // and activity checks in showSplash.
        this.splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    @Override
    public void notifyWinPrice() {
        long start = System.currentTimeMillis();
        if (this.splashAd != null) {
            // The win notice carries this source's floorPrice field; before prepareRequest the
            // null check turns the call into a no-op.
            this.splashAd.sendWinNotification(this.floorPrice);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    @Override
    public Object getRawResult() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to extractAdJson, so any failure along the reflective chain propagates as a
        // Throwable to the caller.
        JSONObject adJson = this.extractAdJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return adJson;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        this.showSplash(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return true;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return true;
    }

    @Override
    public void loadAdWithPrice(String adnId, int price) {
        long start = System.currentTimeMillis();
        if (this.splashAd != null) {
            String logTag = this.tag;
            byte[] msgData = new byte[]{};
            byte[] msgKey = new byte[]{};
            // The debug line combines the loader's fetchValue, this source's sourceName, the
            // winning adnId and the price in that order.
            Logger.debug(logTag, StringDecoder.decode(msgData, msgKey) + this.getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.splashAd.sendLossNotification(price, 1, adnId);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

    }

    // Walks a chain of private fields inside the SDK's ad object down to its JSON data
    public JSONObject extractAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        SplashAD ad = this.splashAd;
        // The first lookup uses the class two levels above SplashAD's runtime class, and each
        // later step passes the class of the object found by the step before it. If splashAd is
        // null, getClass throws before any lookup runs.
        Class<?> adClass = ad.getClass().getSuperclass().getSuperclass();
        Object delegate = ReflectionUtil.getFieldValue(ad, adClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> delegateClass = delegate.getClass();
        // Any link in the chain that comes back null makes the next getClass call throw a
        // NullPointerException, which propagates out through the throws clause.
        Object impl = ReflectionUtil.getFieldValue(delegate, delegateClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> implClass = impl.getClass();
        Object adData = ReflectionUtil.getFieldValue(impl, implClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> adDataClass = adData.getClass();
        Object model = ReflectionUtil.getFieldValue(adData, adDataClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> modelClass = model.getClass();
        Object holder = ReflectionUtil.getFieldValue(model, modelClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the middle steps, the last lookup passes the holder's superclass rather than its
        // own runtime class.
        Class<?> holderClass = holder.getClass().getSuperclass();
        // The value read at the end is cast to JSONObject; a non-null value of another type throws
        // a ClassCastException here instead of being returned.
        JSONObject json = (JSONObject) ReflectionUtil.getFieldValue(holder, holderClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618385L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + StringDecoder.decode(data, key));
        }

        return json;
    }
}
