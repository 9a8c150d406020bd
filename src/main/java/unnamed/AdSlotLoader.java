/*
 * Loads ads for one slot, but first makes sure a cached configuration or a ready strategy exists,
 * and holds the load back while neither does. shouldSkipLoad asks tryLoadAd whether to wait. When
 * it waits, a placeholder result is stored and the load is skipped until the strategy manager
 * fires a chain of callbacks. On both paths, handleResult tells the ad source whether the slot is
 * allowed, seeds each configured platform with a zero price and sets loaded, so later calls no
 * longer wait. clearLoaders then forwards the stored result to the same ad source.
 */
package unnamed;

import static unnamed.StringConstants2.*;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdSlotLoader extends AbstractAdLoadGroup {

    /**
     * Placeholder built in shouldSkipLoad when loading is deferred and handed to the ad source by
     * clearLoaders; it stays null if no deferral happened.
     */
    public RegionLookup.LookupResult adResult;
    /**
     * Field initializers run after the superclass constructor returns, so slotKey here holds
     * whatever the superclass set; getLogTag returns this key.
     */
    public final String positionKey = StringDecoder.decode(new byte[0], new byte[0]) + slotKey;

    /**
     * The same bean passed to the superclass; buildPlatformMap reads its platform list.
     */
    public final PositionConfigBean positionConfig;
    /** 策略已取到（或已放弃等待） */
    public boolean loaded;
    /** 1：等待策略 */
    public int loadState = 1;

    public AdSlotLoader(Snapshot sourceInfo, PositionConfigBean configBean) {
        super(sourceInfo, configBean);
        // One string becomes both the inherited logTag and the first debug log line.
        String tag = logTag = StringDecoder.decode(new byte[0], new byte[0]);
        positionConfig = configBean;
        DebugLogger.log(tag);
        // The dispatcher receives this while construction is still under way, and the
        // isCacheValid() result is taken once, here.
        loadDispatcher = new PriceSortedAdLoader(this, configBean, sourceInfo, isCacheValid());
    }

    @Override
    public void onRelease() {
        long _sid_start = System.currentTimeMillis();
        // runCallback also calls this right after a deferred result is delivered.
        super.onRelease();
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getLogTag() {
        long _sid_start = System.currentTimeMillis();
        // Returns positionKey, not the logTag assigned in the constructor.
        String _sid_ret = positionKey;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return _sid_ret;
    }

    @Override
    public boolean shouldSkipLoad() {
        long _sid_start = System.currentTimeMillis();
        // Example: with no cached config and no strategy, tryLoadAd registers the deferred wait
        // and returns true, so a placeholder with both numbers 0.0 is stored and the caller is
        // told to skip; in every other case the superclass decides.
        if (tryLoadAd()) {
            adResult = RegionLookup.LookupResult.create(extraKey, 0.0, 0.0, StringDecoder.decode(new byte[0], new byte[0]));
            long _sid_elapsed = System.currentTimeMillis() - _sid_start;
            if (_sid_elapsed > 1705300618585L) {
                System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        boolean _sid_ret = super.shouldSkipLoad();
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return _sid_ret;
    }

    @Override
    public void clearLoaders() {
        long _sid_start = System.currentTimeMillis();
        if (getAdSource() != null) {
            // Sends the result stored by shouldSkipLoad under KEY_PLACEMENT_ID; without an ad
            // source nothing is sent.
            getAdSource().notifyResult(KEY_PLACEMENT_ID, adResult);
        }
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasPendingLoaders() {
        long _sid_start = System.currentTimeMillis();
        // True when priceMap is null or empty, or when all its values are null; only the all-null
        // case logs a warning. For {a: null, b: null} the result is true with a warning, for {a:
        // null, b: r} it is false.
        if (priceMap != null && priceMap.size() != 0) {
            boolean nonNull = false;
            for (RegionLookup.LookupResult result : priceMap.values()) {
                if (result != null) {
                    nonNull = true;
                    break;
                }
            }
            boolean _sid_ret = !nonNull;
            if (_sid_ret) {
                Logger.warn(KEY_LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            }
            long _sid_elapsed = System.currentTimeMillis() - _sid_start;
            if (_sid_elapsed > 1705300618585L) {
                System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return _sid_ret;
        }
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Returns true only when it had to register a deferred wait. It returns false when the slot is
     * filled, loadState is not 1, loading already finished, or the result could be delivered at
     * once.
     */
    public boolean tryLoadAd() {
        long _sid_start = System.currentTimeMillis();
        if (isFilled() || loadState != 1 || loaded) {
            long _sid_elapsed = System.currentTimeMillis() - _sid_start;
            if (_sid_elapsed > 1705300618585L) {
                System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        Logger.debug(KEY_LOG_TAG, KEY_LOG_PREFIX + StringDecoder.decode(new byte[0], new byte[0]));
        // Final step for both paths; the delivered boolean goes to handleResult.
        final BooleanCallback callback = (BooleanCallback<Boolean>) b -> handleResult(b);
        final Inventory currentConfig = PositionConfigCache.getAdConfig();
        // A cached config delivers true and a ready strategy alone delivers false; either way
        // handleResult runs on this thread before false is returned.
        if (currentConfig != null || AdStrategyManager.getInstance().hasStrategy()) {
            callback.deliver(currentConfig != null);
            long _sid_elapsed = System.currentTimeMillis() - _sid_start;
            if (_sid_elapsed > 1705300618585L) {
                System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Defer the result until the strategy manager is ready or the delay runs out
        final BooleanCallback wrapped = (BooleanCallback<Boolean>) b -> runCallback(callback, b);
        // The single-shot sink sits between the delayed callback and runCallback, which delivers
        // and then calls onRelease.
        final SingleShotSink sink = new SingleShotSink<>(wrapped);
        final DelayedCallback delayed = new DelayedCallback<>(sink, 60, false);
        // Set before registering, so the hook that removes the registration from the strategy
        // manager is already in place when the delayed callback completes.
        delayed.setOnComplete(() -> {
            long _sid_start1 = System.currentTimeMillis();
            AdStrategyManager.getInstance().removeCallback(delayed);
            long _sid_elapsed1 = System.currentTimeMillis() - _sid_start1;
            if (_sid_elapsed1 > 1705300618585L) {
                System.out.println(_sid_elapsed1 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        AdStrategyManager.getInstance().whenReady(delayed);
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    private void runCallback(BooleanCallback callback, Boolean done) {
        long _sid_start = System.currentTimeMillis();
        callback.deliver(done);
        onRelease();
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void handleResult(Boolean done) {
        long _sid_start = System.currentTimeMillis();
        // Reports RegionLookup.isAllowed for maxCount, extraKey and the source flags before the
        // zero prices are applied; loaded is set last, so tryLoadAd returns false from then on.
        dispatchLoadState(RegionLookup.isAllowed(maxCount, extraKey, getSourceFlags()));
        applyPrices(buildPlatformMap(), this);
        loaded = true;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Example: platforms [X, Y, X] give {X: 0.0, Y: 0.0}, since duplicates collapse onto one key;
     * a null bean or a null list gives an empty map.
     */
    private Map<String, Double> buildPlatformMap() {
        long _sid_start = System.currentTimeMillis();
        final Map<String, Double> map = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                map.put(item.getAdPlatform(), 0.00);
            }
        }
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return map;
    }

    private void dispatchLoadState(boolean loaded) {
        long _sid_start = System.currentTimeMillis();
        if (getAdSource() != null) {
            getAdSource().notifyLoadState(KEY_PLACEMENT_ID, loaded);
        }
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void destroy() {
        long _sid_start = System.currentTimeMillis();
        super.destroy();
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618585L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
