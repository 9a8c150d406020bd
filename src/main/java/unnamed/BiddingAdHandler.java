/*
 * Filters ad loaders by bid price before handing them to the base load controller. The bidding
 * mode comes from AdBidConfig and is used twice: at construction it picks a label for the log
 * prefix, and on each price check it picks the threshold rule. reportLoaded and cacheLoader drop a
 * ready or filled loader whose price fails that rule, and forward every other loader to the base
 * class. swapLoaders always discards the current loader, but only a loader whose price passes is
 * cached and promoted.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 针对竞价广告的相关逻辑，其中包括加载过程中的价格检查等等
 */
public class BiddingAdHandler extends AdLoadController {
    /** 链上各广告源价格里选出的价格区间 */
    public RegionLookup.LookupResult topPrice;

    /**
     * The mode label comes from the first AdBidConfig check that holds, in the order CPM, fixed
     * threshold, score, dynamic. The dynamic branch also replaces the tag. If no mode matches, the
     * label is empty. The prefix also joins adType, the snapshot subtitle and priority, and every
     * later log line starts with it.
     */
    public BiddingAdHandler(Snapshot snapshot) {
        super(snapshot);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mode;
        if (AdBidConfig.isCpmMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isFixedThreshold()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isScoreMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isDynamic()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mode = "";
        }
        logPrefix = tag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + mode +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the price is too low to keep. The fixed-threshold rule is tested before
     * the dynamic one, so if both flags are set the fixed rule wins. CPM, score and unmatched
     * modes always return false, so loaders in those modes are never filtered. Example with
     * threshold 5.0 and price 5.0: the fixed rule returns true, and the dynamic rule returns
     * false.
     */
    private boolean checkPrice(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        double price = adLoader.getPrice();
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        if (AdBidConfig.isFixedThreshold()) {
            // A missing fixed threshold counts as 0.0, so only prices at or below zero are
            // rejected.
            double threshold = AdBidConfig.getThreshold() != null ? AdBidConfig.getThreshold() : 0.0;
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            long e = System.currentTimeMillis();
            if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return price <= threshold;
        } else if (AdBidConfig.isDynamic()) {
            Double threshold = AdBidConfig.getScoreThreshold();
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            long e = System.currentTimeMillis();
            if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing score threshold rejects nothing, and the comparison is strict, unlike the
            // fixed rule.
            return threshold != null && price < threshold;
        }
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Null-safe: a null loader counts as not ready, and a loader that is either ready or filled
     * counts as ready.
     */
    private boolean isLoaderReady2(AdLoader loader) {
        long s = System.currentTimeMillis();
        boolean b = loader != null && (loader.isReady() || loader.isFilled());
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public boolean requestFill(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void reportLoaded(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Short-circuit order means the price is checked only for ready or filled loaders. A
        // rejected loader is logged with its name, bid type and price, and never reaches the base
        // reportLoaded.
        if (isLoaderReady2(adLoader) && checkPrice(adLoader)) {
            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Loaders that are not ready, or whose price passes, get the base class's normal handling.
        super.reportLoaded(adLoader);
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void swapLoaders(AdLoader current, AdLoader candidate) {
        long s = System.currentTimeMillis();
        // A null current loader leaves state unchanged.
        if (current != null) {
            // The price is read here only for the dynamic-mode log line below.
            double price = current.getPrice();
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A rejected loader gets a trace note that depends on the mode, and is then discarded
            // without being cached.
            if (checkPrice(current)) {
                if (AdBidConfig.isFixedThreshold()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdBidConfig.isDynamic()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.fallbackAllowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                discardLoader(current);
            } else {
                // A passing loader is first discarded from its current place, then cached under
                // sourceName and promoted.
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(current);
                // This calls this class's own cacheLoader, so the ready and price checks run again
                // before the base class caches the loader.
                cacheLoader(sourceName, current);
                promoteLoader(current);
            }
        }
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void cacheLoader(String tag, AdLoader adLoader) {
        long s = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same filter as reportLoaded: a ready or filled loader that fails the price rule
        // is logged and not cached.
        if (isLoaderReady2(adLoader) && checkPrice(adLoader)) {
            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only loaders that pass the filter reach the base cache.
        super.cacheLoader(tag, adLoader);
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity, int icon) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if(e - s > 1705300618599L) System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
