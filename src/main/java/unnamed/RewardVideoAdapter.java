/*
 * Adapts a reward-video ad from the RewardVideoAD SDK to the mediation framework's
 * RewardVideoAdSource contract, so the loader can load, price, show and report it like any other
 * source. prepareRequest builds an SDK listener, creates the SDK ad object and starts the load;
 * the SDK's callbacks then update the shared loaded and adReady flags, report price and extra
 * info, and forward events to the framework callback. showAd shows the ad only once, and registers
 * this instance's report key with AdActivityTracker first so that onADShow and onError can release
 * it later. The static accessors give the anonymous listener access to base-class fields and
 * methods, and the bidding hooks send win or loss notices back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one SDK ad per instance; prepareRequest must run before showAd, the bidding hooks or
 * getRawJson can do anything useful, since each of them reads rewardVideoAd.
 */
public class RewardVideoAdapter extends RewardVideoAdSource {
    /**
     * Created in prepareRequest and never replaced; null until then, and several methods skip
     * their work while it is null.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set true by the first onADLoad; later onADLoad calls return early, and onError uses it to
     * tell a failure after loading (treated as a show error) from a failure during loading.
     */
    private boolean loaded = false;
    /**
     * Set once showAd actually calls showAD; it makes later showAd calls return after a warning
     * and makes isShown report true even before the SDK says the ad has shown.
     */
    private boolean showRequested = false;
    /**
     * Event names handed to AdActivityTracker together with reportKey just before the ad is shown.
     */
    private ArrayList<String> eventNames;
    /**
     * Per-instance key under which this ad is registered with and later released from
     * AdActivityTracker.
     */
    private String reportKey;

    /**
     * Passes every argument unchanged to the base class, which supplies callback, logTag,
     * positionId, adUnitId, statistics, floorPrice and placementId used below.
     */
    public RewardVideoAdapter(final Context context, final BaseLoader baseLoader, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdCallback listener, final AdViewState adViewState, final String placementId) {
        super(context, baseLoader, positionConfigItem, listener, adViewState, placementId);
        // Appending the position type and this.hashCode() makes the key differ between live
        // instances; for example, position type 2 and hash code 7788 give the decoded prefix
        // followed by "27788".
        this.reportKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + positionConfigItem.getAdPositionType() + this.hashCode();
        (this.eventNames = new ArrayList<String>()).add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The list ends up with four entries, the first added on the preceding line, and is never
        // changed after construction.
        this.eventNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.eventNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.eventNames.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Static accessors used by the ad listener; each carries the same elapsed-time trace as the other members.
    public static AdCallback getListener(RewardVideoAdapter adapter) {
        // Each static accessor takes a timestamp, reads or writes one member of the given adapter,
        // and prints the elapsed time only when it exceeds the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Returns the same callback field as getListener; onADShow uses it to deliver onAdReady after
     * peekListener has checked it for null.
     */
    public static AdCallback fetchListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Supplies the log tag for onError's debug line.
     */
    public static String getLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static String fetchLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static AdCallback readListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Read by onADLoad to drop repeat load callbacks and by onError to decide between the
     * show-error and load-error paths.
     */
    public static boolean isLoaded(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = adapter.loaded;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaded;
    }

    /**
     * onADClose uses this as its null check before calling the callback through getShowListener
     * and getAdListener, which read the same field.
     */
    public static AdCallback loadListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Gives the listener the key under which showAd registered this ad with AdActivityTracker, so
     * onADShow and onError release the same entry.
     */
    public static String getReportKey(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String reportKey = adapter.reportKey;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return reportKey;
    }

    public static String readLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static String loadLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Called from onError only when the load has not completed, after the load error is saved, so
     * the base class can end the loading phase.
     */
    public static void finishAd(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.finishLoading();
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Position id used in onADExpose's debug line; fePositionId, readPositionId and loadPositionId
     * return the same field for other callbacks.
     */
    public static String getPositionId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionId;
    }

    public static String getTagValue(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static AdCallback peekListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Ad unit id read for onADShow's log line; the base class's adUnitId is also passed to
     * createRewardVideoAd in prepareRequest.
     */
    public static String getAdUnitId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adUnitId;
    }

    public static AdCallback getAdListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static String getLogPrefix(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static AdCallback getShowListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Routes an error that arrives after loading to the base class's show-error record; onError
     * builds the message from the SDK error code and text.
     */
    public static void recordError(RewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.saveShowError(s);
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String fetchAdUnitId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adUnitId;
    }

    public static String readAdUnitId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adUnitId;
    }

    /**
     * onADLoad reads the SDK object through this to get ECPM, ECPM level and extra info; it is
     * non-null there because prepareRequest assigns the field before calling loadAD.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAd = adapter.rewardVideoAd;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rewardVideoAd;
    }

    public static AdCallback getRewardListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static String loadAdUnitId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = adapter.adUnitId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adUnitId;
    }

    /**
     * Statistics object whose verified flag onADClose sets from AdActivityTracker's repeated-touch
     * check.
     */
    public static AdStatistics obtainStatistics(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatistics statistics = adapter.statistics;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statistics;
    }

    public static String getTagName(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static String peekLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    public static String getLogLabel(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * Returns the value it stored, so a caller could use the assignment inline; onADLoad ignores
     * the result.
     */
    public static boolean setLoaded(RewardVideoAdapter adapter, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = value;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Routes an error that arrives before loading completes to the base class's load-error record.
     */
    public static void logError(RewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.saveLoadError(s);
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the base class's ready flag; onADLoad sets it only after price and extra info have been
     * applied, so a reader sees them in place when the flag is true.
     */
    public static boolean setAdReady(RewardVideoAdapter adapter, boolean adReady) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.adReady = adReady;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adReady;
    }

    /**
     * Same positionId field as getPositionId; used in onADShow's log line.
     */
    public static String fePositionId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionId;
    }

    public static AdCallback getRewardCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static String getLogKey(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag;
    }

    /**
     * onADShow writes the result of AdActivityTracker.recordValue into this statistics object
     * through setEnabled2.
     */
    public static AdStatistics fetchStatistics(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatistics statistics = adapter.statistics;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statistics;
    }

    public static String readPositionId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionId;
    }

    public static AdCallback getCompleteListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * onADShow stores whether AdActivityTracker held and released this ad's report key as the
     * favorite flag through this accessor.
     */
    public static AdStatistics readStatistics(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatistics statistics = adapter.statistics;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statistics;
    }

    public static AdStatistics loadStatistics(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatistics statistics = adapter.statistics;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statistics;
    }

    public static String loadPositionId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618383L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionId;
    }

    public static AdStatistics peekStatistics(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatistics statistics = adapter.statistics;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statistics;
    }

    /**
     * onReward uses this for its null check and calls the callback through getRewardCallback; both
     * read the same field.
     */
    public static AdCallback getClickListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static AdCallback getCloseListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * onADLoad checks the callback here and calls it through getListener; splitting check and call
     * across accessors is harmless because both read adapter.callback.
     */
    public static AdCallback getLoadListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = adapter.callback;
        long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    @Override
    public void notifyWinPrice() {
        long currentTimeMillis;
        long n;
        currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            final RewardVideoAD rewardVideoAd = this.rewardVideoAd;
            final int floorPrice = this.floorPrice;
            // RewardVideoAD is used through its LiteAbstractAD supertype here; sendWinNotification
            // is called on that type.
            final LiteAbstractAD liteAbstractAD = rewardVideoAd;
            final int n2 = floorPrice;
            final int price = n2;
            liteAbstractAD.sendWinNotification(price);
        }
        n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isShown() {
        long currentTimeMillis;
        boolean shown;
        currentTimeMillis = System.currentTimeMillis();
        boolean b = false;
        // The labelled block lets either failing check jump straight past b = true, leaving b
        // false.
        check: {
            if (!this.showRequested) {
                if (this.rewardVideoAd == null) {
                    break check;
                }
                if (!this.rewardVideoAd.hasShown()) {
                    break check;
                }
            }
            b = true;
        }
        shown = b;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return shown;
    }

    @Override
    public void showAd(final Activity activity) {
        long currentTimeMillis;
        long n;
        currentTimeMillis = System.currentTimeMillis();
        // Early return keeps a repeated call from registering the tracker keywords twice or
        // calling showAD again.
        if (this.showRequested) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1705300618382L) {
                System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // With no SDK ad (prepareRequest not yet run), the call does nothing beyond the timing
        // trace and logs no warning.
        if (this.rewardVideoAd != null) {
            if (!this.rewardVideoAd.hasShown()) {
                // The flag is set before showAD so that isShown returns true and re-entry is
                // blocked even if the SDK calls back during showAD.
                this.showRequested = true;
                // Registering reportKey with its event names before showAD ensures the entry
                // exists by the time onADShow or onError releases it.
                AdActivityTracker.getInstance().putKeywords(this.reportKey, this.eventNames);
                this.rewardVideoAd.showAD();
            }
            else {
                Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasActivity() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public void prepareRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        final RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long currentTimeMillis;
                long n;
                String s;
                String s2;
                currentTimeMillis = System.currentTimeMillis();
                // The debug line combines this adapter's toString, position id and ad unit id so
                // log entries can be matched to an instance.
                s = RewardVideoAdapter.this.toString();
                s2 = s + StringDecoder.decode(new byte[] {}, new byte[] {});

                Logger.debug(RewardVideoAdapter.getTagValue(RewardVideoAdapter.this), s2 + RewardVideoAdapter.readPositionId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + RewardVideoAdapter.loadAdUnitId(RewardVideoAdapter.this));
                // Guards against duplicate load callbacks, so price reporting and onAdLoaded fire
                // once per adapter.
                if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                    n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1705300618382L) {
                        System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // loaded is set before reportPrice and applyExtraParams, so an error raised during
                // them takes onError's show-error path.
                RewardVideoAdapter.setLoaded(RewardVideoAdapter.this, true);
                // Reports the SDK's ECPM and ECPM level to the base class for bidding, using the
                // ad object created in prepareRequest.
                RewardVideoAdapter.this.reportPrice(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPM(), RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                // Hands the SDK's extra-info map to the base class before the ad is marked ready.
                RewardVideoAdapter.this.applyExtraParams(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                // Ready is set only after price and extra info are in place, and before the
                // framework is notified.
                RewardVideoAdapter.setAdReady(RewardVideoAdapter.this, true);
                if (RewardVideoAdapter.getLoadListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListener(RewardVideoAdapter.this).onAdLoaded();
                }
                n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADShow() {
                final long currentTimeMillis = System.currentTimeMillis();
                String fePositionId  = RewardVideoAdapter.this.toString();
                String fePositionId2 =  fePositionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + RewardVideoAdapter.fePositionId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + RewardVideoAdapter.getAdUnitId(RewardVideoAdapter.this);
                Logger.debug(RewardVideoAdapter.getLogPrefix(RewardVideoAdapter.this), fePositionId2);
                // releaseActivity returns whether an entry for reportKey was released; that
                // boolean becomes the statistics favorite flag.
                final boolean releaseActivity = AdActivityTracker.getInstance().releaseActivity(RewardVideoAdapter.getReportKey(RewardVideoAdapter.this));
                RewardVideoAdapter.readStatistics(RewardVideoAdapter.this).setFavorite(releaseActivity);
                final String keywordCacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});
                // Records the statistics app version under a fixed decoded key in
                // AdActivityTracker, and the returned boolean is stored through setEnabled2.
                final boolean recordValue = AdActivityTracker.getInstance().recordValue(keywordCacheKey, RewardVideoAdapter.loadStatistics(RewardVideoAdapter.this).getAppVersion());
                RewardVideoAdapter.fetchStatistics(RewardVideoAdapter.this).setEnabled2(recordValue);
                // Statistics are updated even when no callback is attached; only the framework
                // notification depends on the callback.
                if (RewardVideoAdapter.peekListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.fetchListener(RewardVideoAdapter.this).onAdReady();
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis;
                String s;
                String s2;
                long n;
                currentTimeMillis = System.currentTimeMillis();
                s = RewardVideoAdapter.this.toString();
                s2 = s + StringDecoder.decode(new byte[] {}, new byte[] {});
                Logger.debug(RewardVideoAdapter.loadLogTag(RewardVideoAdapter.this), s2);
                n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExpose() {
                long currentTimeMillis;
                String s;
                String s2;
                long n;
                currentTimeMillis = System.currentTimeMillis();
                s = RewardVideoAdapter.this.toString();
                s2 = s + StringDecoder.decode(new byte[] {}, new byte[] {});

                Logger.debug(RewardVideoAdapter.readLogTag(RewardVideoAdapter.this), s2 + RewardVideoAdapter.getPositionId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + RewardVideoAdapter.readAdUnitId(RewardVideoAdapter.this));
                n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClick() {
                final long currentTimeMillis = System.currentTimeMillis();
                Logger.debug(RewardVideoAdapter.getTagName(RewardVideoAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.peekStatistics(RewardVideoAdapter.this).setVerified(AdActivityTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.readListener(RewardVideoAdapter.this).onAdClicked();
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClose() {
                final long currentTimeMillis = System.currentTimeMillis();
                final String tostring = RewardVideoAdapter.this.toString();
                final String string = tostring + StringDecoder.decode(new byte[] {}, new byte[] {});
                Logger.debug(RewardVideoAdapter.fetchLogTag(RewardVideoAdapter.this), string);
                if (RewardVideoAdapter.loadListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getShowListener(RewardVideoAdapter.this).onAdError();
                    RewardVideoAdapter.obtainStatistics(RewardVideoAdapter.this).setVerified(AdActivityTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.getAdListener(RewardVideoAdapter.this).onAdClosed();
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoComplete() {
                long currentTimeMillis;
                String s;
                String s2;
                long n;
                currentTimeMillis = System.currentTimeMillis();
                s = RewardVideoAdapter.this.toString();
                s2 = s + StringDecoder.decode(new byte[] {}, new byte[] {});
                Logger.debug(RewardVideoAdapter.getLogLabel(RewardVideoAdapter.this), s2);
                if (RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCompleteListener(RewardVideoAdapter.this).onAdRewarded();
                }
                n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(final AdError err) {
                final long currentTimeMillis = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // A null err gives code 500 and an empty message; those values are only used by
                // notifyLoadError, which runs inside the err != null branch.
                if (err != null) {
                    errorCode = err.getErrorCode();
                    errorMsg = err.getErrorMsg();
                }
                else {
                    errorCode = 500;
                    errorMsg = "";
                }
                Logger.debug(RewardVideoAdapter.getLogTag(RewardVideoAdapter.this), new StringBuilder().append(RewardVideoAdapter.this.toString()).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(RewardVideoAdapter.loadPositionId(RewardVideoAdapter.this)).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(RewardVideoAdapter.fetchAdUnitId(RewardVideoAdapter.this)).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(err != null ? err.getErrorMsg() : "").toString());
                if (err != null) {
                    // Error after load (loaded true): releases this ad's tracker entry, saves a
                    // show error as code, decoded separator and message, then notifies the base
                    // class with the code and message.
                    if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                        AdActivityTracker.getInstance().releaseActivity(RewardVideoAdapter.getReportKey(RewardVideoAdapter.this));
                        RewardVideoAdapter.recordError(RewardVideoAdapter.this, err.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + err.getErrorMsg());
                        RewardVideoAdapter.this.notifyLoadError(errorCode, errorMsg);
                    }
                    else {
                        // Error during load: fires the tracking call with an empty url, 0 and 3,
                        // saves the load error, then finishAd ends the loading phase, in that
                        // order.
                        RewardVideoAdapter.this.fireTrackingUrl("", 0, 3);
                        RewardVideoAdapter.logError(RewardVideoAdapter.this, err.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + err.getErrorMsg());
                        RewardVideoAdapter.finishAd(RewardVideoAdapter.this);
                    }
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onReward(final Map<String, Object> map) {
                long currentTimeMillis;
                String s;
                String s2;
                Object value;
                String s3;
                long n;
                currentTimeMillis = System.currentTimeMillis();
                s = RewardVideoAdapter.this.toString();
                s2 = s + StringDecoder.decode(new byte[] {}, new byte[] {});
                Logger.debug(RewardVideoAdapter.getLogKey(RewardVideoAdapter.this), s2);
                // The looked-up value may be null if the key is absent; it is only concatenated
                // into the log line, which renders it as "null".
                value = map.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
                s3 = RewardVideoAdapter.this.toString();
                Logger.debug(RewardVideoAdapter.peekLogTag(RewardVideoAdapter.this), s3 + value);
                if (RewardVideoAdapter.getClickListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getRewardCallback(RewardVideoAdapter.this).onAdPreloaded();
                }
                n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1705300618382L) {
                    System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };

        // Create the reward video advertisement object
        this.rewardVideoAd = this.createRewardVideoAd(this.context, this.adUnitId, rewardVideoADListener, this.placementId);
        // Loading starts only after the field is assigned, so callbacks that read rewardVideoAd
        // through getRewardVideoAd see the created object.
        this.rewardVideoAd.loadAD();

        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Walks the SDK's internal fields by reflection to reach the response JSON.
    public JSONObject getRawJson() throws Throwable {
        long currentTimeMillis;
        Object objectFieldValue;
        long n;
        currentTimeMillis = System.currentTimeMillis();
        // Throws NullPointerException if prepareRequest has not run yet, because rewardVideoAd is
        // dereferenced for its class.
        final RewardVideoAD rewardVideoAd = this.rewardVideoAd;
        // The first hop reads a named field declared two superclasses above the SDK ad's runtime
        // class; each later hop reads a field of the previous result, the last one on that
        // result's superclass.
        objectFieldValue = ReflectionUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // If any hop yields null, the next getClass() call throws NullPointerException, which
        // propagates to the caller through the declared Throwable.
        objectFieldValue = ReflectionUtil.getFieldValue(objectFieldValue, objectFieldValue.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        objectFieldValue = ReflectionUtil.getFieldValue(objectFieldValue, objectFieldValue.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        objectFieldValue = ReflectionUtil.getFieldValue(objectFieldValue, objectFieldValue.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The cast throws ClassCastException if the final field does not hold a JSONObject.
        return (JSONObject)objectFieldValue;
    }

    @Override
    public boolean canShow() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public Object getRawResult() throws Throwable {
        final long currentTimeMillis = System.currentTimeMillis();
        final JSONObject rawJson = this.getRawJson();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1705300618382L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rawJson;
    }

    @Override
    public void loadAdWithPrice(final String s, final int n) {
        long currentTimeMillis;
        long n2;
        currentTimeMillis = System.currentTimeMillis();
        // With no SDK ad yet there is nothing to notify, so the call only records elapsed time.
        if (this.rewardVideoAd != null) {
            final String logTag = this.logTag;
            final String reportKey = this.getAdSource().getSourceName();
            final String highestPriceSourceName = s;
            final int n3 = n;
            Logger.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + reportKey + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adUnitId + StringDecoder.decode(new byte[] {}, new byte[] {}) + highestPriceSourceName + StringDecoder.decode(new byte[] {}, new byte[] {}) + n3);
            // The arguments are passed in the SDK's order of price, reason, then winning source
            // name; for example, a loss to source "B" at 500 sends (500, 1, "B").
            RewardVideoAdapter.this.rewardVideoAd.sendLossNotification(n3, 1, highestPriceSourceName);
        }
        n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1705300618382L) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
