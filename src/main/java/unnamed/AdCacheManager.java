/*
 * Exposes a keyed cache of ad loaders on top of the inherited AdCache3 store. Most public methods
 * prepend a decoded prefix to the caller's bare cacheKey and pass the result to an inherited
 * operation such as pollLoader, addLoader, replaceAll, fetchLoader, getEntries, removeLoader or
 * clearKey. Callers therefore always pass the unprefixed key. The shared state is the inherited
 * entriesByKey map, whose values are ConcurrentSkipListSet collections of AdCacheEntry, plus the
 * inherited logTag. isAdAvailable and describeKey read that map directly, while the rest delegate.
 * Each method times itself and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends AdCache3 implements AdLoaderCache3 {

    public AdCacheManager() {
        // Extends the inherited logTag with a decoded suffix; the debug log in isAdAvailable
        // writes under this tag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAdAvailable(String positionId, String cacheKey) {
        Set hashSet;
        long currentTimeMillis = System.currentTimeMillis();
        // A null cacheKey short-circuits to false before any map access, so no prefixed key is
        // built from it.
        if (cacheKey == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The same timing trace guards every return in this class: elapsed milliseconds plus
            // decoded text are printed only when they exceed the constant.
            if (elapsed > 1705300618623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is built the same way as in the delegating methods, prefix plus cacheKey, so it
        // finds entries that cacheAd stored under the bare key.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
        if (this.entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> entryTree = this.entriesByKey.get(key);
            Set candidates = entryTree;
            if (candidates != null && !entryTree.isEmpty()) {
                // Prunes the set through the inherited cleanExpired before scanning, so the match
                // loop below sees the set as that call leaves it.
                cleanExpired(entryTree);
            }
            // Dumps the key and the whole entry set, and only in debug builds.
            if (AppSdk.isDebug()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryTree.toString());
            }
            // Narrow the candidates to entries whose loaders are not unshown
            if (AdConfigManager2.getInstance().isAdEnabled()) {
                // When the config reports ads enabled, the scan runs over a HashSet copy holding
                // only entries whose loader passes the isUnshown test. For example, entries A and
                // B where isUnshown(A.loader) is true leave only B to check. Otherwise the full
                // skip-list set is scanned.
                hashSet = new HashSet();
                for (AdCacheEntry adCacheEntry : entryTree) {
                    if (!isUnshown(adCacheEntry.loader)) {
                        hashSet.add(adCacheEntry);
                    }
                }
                candidates = hashSet;
            }
            Iterator it = candidates.iterator();
            while (it.hasNext()) {
                // Entries whose loader has no load controller are skipped; the loop returns on the
                // first controller whose effective position id matches.
                AdLoadController4 controller = ((AdCacheEntry) it.next()).loader.getLoadController();
                if (controller != null && controller.getEffectivePositionId().equals(positionId)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1705300618623L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        // Reached when the key is absent or no candidate matched.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader createLoader(String cacheKey, final String slotId, final int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards slotId and index unchanged and returns whatever pollLoader yields for the
        // prefixed key.
        AdLoader pollLoader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, slotId, index);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public String describeKey(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // The output always starts with a decoded header. The key and each loader's getLoaderInfo
        // text, each followed by a separator, are appended only when the prefixed key has a set. A
        // missing key yields just the header.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = this.entriesByKey.get(key);
        if (concurrentSkipListSet != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(key);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                stringBuilder.append(adCacheEntry.loader.getLoaderInfo());
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheAd(String cacheKey, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is marked before addLoader puts it into the shared set, so it is already
        // marked by the time it becomes reachable through the cache.
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader5(String cacheKey, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the bare cacheKey because cacheAd adds the prefix itself; prefixing here would
        // apply it twice.
        cacheAd(cacheKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoaders(String cacheKey, AdLoadTracker adLoadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        // The tracker is queried with the bare cacheKey while the replaced cache slot uses the
        // prefixed key. The tracker's loaders for that key replace the slot's contents through
        // replaceAll.
        replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, adLoadTracker.getLoaders(cacheKey));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoader(String cacheKey, @Nullable String slotId, @Nullable String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Lookup-only variant: the config disables auto-load and sets only slotId and adId,
        // leaving loader, enabled and preload at the builder's defaults.
        AdLoader fetchLoader = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey).withAutoLoad(false).withSlotId(slotId).withAdId(adId).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchLoader;
    }

    @Override
    public AdLoader loadAd(String cacheKey, @Nullable String slotId, @Nullable String adId, @Nullable AdLoader adLoader, boolean enabled, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();
        // Full variant: auto-load on, with every caller option (existing loader, enabled, preload)
        // copied into the config.
        AdLoader fetchLoader = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey).withAutoLoad(true).withSlotId(slotId).withAdId(adId).withLoader(adLoader).withEnabled(enabled).withPreload(preload).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchLoader;
    }

    @Override
    public AdLoader obtainAdLoader(String cacheKey, @Nullable String slotId, @Nullable String adId, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();
        // Like loadAd, but without an existing loader or an enabled flag.
        AdLoader fetchLoader = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey).withAutoLoad(true).withSlotId(slotId).withAdId(adId).withPreload(preload).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchLoader;
    }

    @Override
    public AdLoader[] loadAdLoaders(String cacheKey, @Nullable String slotId, @Nullable String adId, @Nullable AdLoader adLoader, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Preload is forced to true here, and the inherited fetchTwoLoaders returns an array
        // instead of a single loader.
        AdLoader[] fetchTwoLoaders = fetchTwoLoaders(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey).withAutoLoad(true).withSlotId(slotId).withAdId(adId).withLoader(adLoader).withEnabled(enabled).withPreload(true).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchTwoLoaders;
    }

    @Override
    public Set<AdCacheEntry> getCachedEntries(String cacheKey, boolean clean) {
        long currentTimeMillis = System.currentTimeMillis();
        // The clean flag is handed to getEntries unchanged; getLoaderSet is the variant that calls
        // getEntriesNoClean.
        Set entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, clean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public boolean canShowAd(String cacheKey, @Nullable String slotId, @Nullable String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike isAdAvailable, this does not compare position ids; it relies on the inherited
        // strict match on the prefixed key, slotId and adId.
        boolean hasMatchingLoaderStrict = hasMatchingLoaderStrict(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, slotId, adId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoaderStrict;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllEntries2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Takes no key, so no prefix is applied; it returns every stored set from the inherited
        // store.
        Collection allEntries = getAllEntries();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Set entriesNoClean = getEntriesNoClean(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entriesNoClean;
    }

    @Override
    public void releaseAd(String cacheKey, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removes just this loader from the prefixed key's set; removeAd clears the whole key
        // instead.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAd(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
