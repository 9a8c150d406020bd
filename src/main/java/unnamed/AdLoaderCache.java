/*
 * Adds a loader cache on top of AdCache3 and serves it through the AdLoaderRegistry interface.
 * Nearly every method hands its work to an inherited operation and wraps it in a wall-clock timing
 * check that prints the elapsed milliseconds when they exceed a constant. Some public methods call
 * each other, so timings nest: putLoader goes to storeLoader and then addLoader, and getLoader
 * goes to createLoader and then fetchLoader. fillLoaders holds the only real logic: it filters a
 * tracker's loader set against a price floor, moves qualifying loaders into the shared timer
 * cache, and merges the rest back through mergeEntries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存管理器
 */
public final class AdLoaderCache extends AdCache3 implements AdLoaderRegistry {
    /**
     * Stays false unless the two-argument constructor sets it.
     */
    private boolean autoLoad;

    public AdLoaderCache() {
        super();
        // Only this constructor appends a decoded suffix to the inherited logTag; the logTag
        // constructors below pass their tag to the superclass unchanged.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(String loaderId) {
        long startTime = System.currentTimeMillis();
        // Same as createLoader(loaderId, null, false, false): there is no existing loader, bidding
        // is off and it is not a preload.
        AdLoader result = createLoader(loaderId, null, false, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoaderFor(String adId, String slotId, int mediaType) {
        long startTime = System.currentTimeMillis();
        // Looks the loader up by ad id, slot id and media type through the inherited pollLoader.
        AdLoader result = pollLoader(adId, slotId, mediaType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through the overridable storeLoader, so its timing check runs nested inside this
        // one.
        storeLoader(adId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillLoaders(String adId, AdLoadTracker loadTracker) {
        long startTime = System.currentTimeMillis();
        // The set returned by the tracker is pruned in place below, so the tracker sees the
        // removals.
        Set<AdCacheEntry> loaderSet = loadTracker.getLoaderSet(adId);
        if (loaderSet != null && !loaderSet.isEmpty()) {
            Set<AdCacheEntry> expiredEntries = new HashSet<>();
            // If caching is disabled or no bid price is set, nothing is pruned, but the non-empty
            // set is still merged with an empty removal set at the end.
            if (AdConfigManager2.isCacheEnabled()) {
                Double bidPrice = AdConfigManager2.getBidPrice();
                if (bidPrice != null) {
                    // Unboxing happens only after the null check, which prevents a
                    // NullPointerException.
                    double minPrice = bidPrice;
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice);
                    // Expired loaders and loaders priced at or above the floor leave this set;
                    // the latter are handed to the shared cache keyed by their media type
                    for (AdCacheEntry entry : loaderSet) {
                        AdLoader loader = entry.loader;
                        if (loader.isExpired()) {
                            expiredEntries.add(entry);
                            continue;
                        }
                        int mediaType = loader.getMediaType();
                        // With a floor of 5.0, a loader with eCPM 6.2 moves to the shared cache,
                        // one with 3.0 stays here, and one with no eCPM stays and is only logged.
                        if (loader.hasEcpm() && loader.getEcpm() >= minPrice) {
                            Logger.debug(logTag, loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader
                                    .getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice);
                            // The shared cache is keyed by the media type as a string, not by
                            // adId, so loaders from different ad ids with the same media type
                            // share one key.
                            AdCache3.getTimer().putLoader(String.valueOf(mediaType), entry.loader);
                            expiredEntries.add(entry);
                        } else if (!loader.hasEcpm()) {
                            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader
                                    .getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader
                                    .getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Removal waits until the loop ends, because removing from many Set
                    // implementations while iterating with for-each throws
                    // ConcurrentModificationException; if removeAll reports no change, each entry
                    // is removed one at a time.
                    if (!expiredEntries.isEmpty() && !loaderSet.removeAll(expiredEntries)) {
                        for (AdCacheEntry expiredEntry : expiredEntries) {
                            loaderSet.remove(expiredEntry);
                        }
                    }
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet
                            .size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            } else {
                Logger.debug(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // Receives the pruned set together with the entries taken out of it, whether they
            // expired or moved to the shared cache.
            mergeEntries(adId, loaderSet, expiredEntries);
        } else {
            // A null or empty set skips filtering and merging and is only logged.
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String adId) {
        long startTime = System.currentTimeMillis();
        // Answers through the inherited hasAvailable.
        boolean result = hasAvailable(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cleanExpired(ConcurrentSkipListSet<AdCacheEntry> entrySet) {
        long startTime = System.currentTimeMillis();
        // The super call is needed: calling cleanExpired here would recurse into this override.
        super.cleanExpired(entrySet);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String adId) {
        long startTime = System.currentTimeMillis();
        // Clears every entry under adId through the inherited clearKey.
        clearKey(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only removes the given loader for adId through removeLoader; nothing is added in its
        // place.
        removeLoader(adId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader(adId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String key, boolean forceFetch) {
        long startTime = System.currentTimeMillis();
        // forceFetch goes straight to the inherited getEntries.
        Set<AdCacheEntry> result = getEntries(key, forceFetch);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String adId, @Nullable AdLoader loader, boolean fetchBid, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // autoLoad is always true here; fetchBid becomes the builder's enabled flag and isPreload
        // its preload flag.
        AdLoader result = fetchLoader(AdConfig6.AdConfigBuilder
                .create(adId)
                .withAutoLoad(true)
                .withLoader(loader)
                .withEnabled(fetchBid)
                .withPreload(isPreload)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader loadAd(String adId, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // Same as createLoader(adId, null, false, isPreload).
        AdLoader result = fetchLoader(AdConfig6.AdConfigBuilder
                .create(adId)
                .withAutoLoad(true)
                .withLoader(null)
                .withEnabled(false)
                .withPreload(isPreload)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // The raw Collection from getAllEntries is returned through an unchecked conversion to the
        // declared wildcard type.
        Collection result = getAllEntries();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String adId) {
        long startTime = System.currentTimeMillis();
        // Reads through the inherited getEntriesNoClean; fillLoaders works on the same kind of set
        // when it gets it from a tracker.
        Set<AdCacheEntry> result = getEntriesNoClean(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaderArray(String loaderId, @Nullable AdLoader loader, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Slot id and ad id are always null and preload is always true; fetchTwoLoaders gives the
        // result as an array.
        AdLoader[] result = fetchTwoLoaders(AdConfig6.AdConfigBuilder
                .create(loaderId)
                .withAutoLoad(true)
                .withSlotId(null)
                .withAdId(null)
                .withLoader(loader)
                .withEnabled(enabled)
                .withPreload(true)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoaderCache(String logTag) {
        super(logTag);
    }

    public AdLoaderCache(String logTag, boolean autoLoad) {
        super(logTag);
        // The only place where autoLoad is set.
        this.autoLoad = autoLoad;
    }

}
