/*
 * Adapts the AdLoaderCache4 interface onto the keyed loader storage inherited from AdCache3.
 * Almost every method turns the caller's slot or ad id into a cache key by prepending a decoded
 * prefix, then hands the work to an inherited method. All lookups and writes therefore share the
 * same inherited per-key sorted entry sets. Each method also times itself in milliseconds and
 * prints the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存Loader
 */
public final class AdLoaderCache2 extends AdCache3 implements AdLoaderCache4 {

    /**
     * Extends the inherited logTag with a decoded suffix, so log lines from this cache are told
     * apart from the parent's default tag.
     */
    public AdLoaderCache2() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) ;
    }

    /**
     * Leaves the tag to the parent constructor instead of adding the suffix the no-arg constructor
     * appends.
     */
    public AdLoaderCache2(String logTag) {
        super(logTag);
    }

    @Override
    public AdLoader createLoader(String slotId, String adId, int priority) {
        // This start-time, elapsed and threshold-print pattern repeats in every method below; the
        // method's result never depends on it.
        final long startTime = System.currentTimeMillis();
        // Delegates to the inherited pollLoader with the prefixed key, passing adId and priority
        // through unchanged.
        final AdLoader result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adId, priority);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeKey(String slotId) {
        final long startTime = System.currentTimeMillis() ;
        // Builds the same prefixed key the other methods use, so the description matches what they
        // store.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly; a key with no set leaves the builder holding only its
        // initial decoded text.
        ConcurrentSkipListSet<AdCacheEntry> set = entriesByKey.get(key) ;
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Follows the ConcurrentSkipListSet's sorted order, so descriptions appear in entry
            // order, each followed by a decoded separator.
            for (AdCacheEntry entry : set) {
                sb.append(entry.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String result = sb.toString() ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) ) ;
        }
        return result ;
    }

    @Override
    public void removeAd(String slotId) {
        final long startTime = System.currentTimeMillis() ;
        // Delegates to the inherited clearKey for the prefixed key, dropping that slot's cached
        // entries.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    @Override
    public void addLoader3(String adId, AdLoader loader) {
        final long startTime = System.currentTimeMillis() ;
        // Routes through this class's own addAdLoader, so the loader is marked cached and stored
        // under the prefixed adId.
        addAdLoader(adId, loader) ;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoadersFrom(String adId, AdLoadTracker container) {
        final long startTime = System.currentTimeMillis() ;
        // Replaces the prefixed key's contents with the set the tracker holds for the same adId,
        // unprefixed in the lookup.
        replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, container.getSet(adId)) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    @Override
    public AdLoader[] getAdLoaders(String slotId, @Nullable AdLoader request, boolean remove) {
        final long startTime = System.currentTimeMillis() ;
        // Passes a built config with autoLoad and preload on, slot and ad ids null, the caller's
        // request as loader and remove as the enabled flag, then returns what fetchTwoLoaders
        // yields.
        AdLoader[] loader = fetchTwoLoaders(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoLoad(true).withSlotId(null).withAdId(null).withLoader(request).withEnabled(remove).withPreload(true).build()) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return loader ;
    }

    @Override
    public int getCount(String slotId, boolean loaded) {
        final long startTime = System.currentTimeMillis() ;
        // Counts entries under the prefixed key; the loaded flag is passed straight to the
        // inherited countLoaders.
        final int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loaded) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) ) ;
        }
        return count ;
    }

    @Override
    public void putAd(String slotId, AdLoader loader) {
        final long startTime = System.currentTimeMillis() ;
        // Despite the method name, this removes the given loader from the prefixed key's set
        // through the inherited removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addAdLoader(String slotId, AdLoader loader) {
        final long startTime = System.currentTimeMillis() ;
        // Marks the loader as cached before it enters the set, so any caller reaching it through
        // the cache sees the flag already set.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAd(String slotId, boolean request) {
        final long startTime = System.currentTimeMillis() ;
        // Builds a config with autoLoad on, no loader, enabled off and the caller's flag as
        // preload, then fetches one loader through the inherited fetchLoader.
        final AdLoader result = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoLoad(true).withLoader(null).withEnabled(false).withPreload(request).build()) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return result ;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String slotId, boolean loaded) {
        final long startTime = System.currentTimeMillis() ;
        // Uses the inherited getEntries, which takes the loaded flag; the one-argument overload
        // below uses getEntriesNoClean instead.
        Set<AdCacheEntry> loaders = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loaded) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return loaders ;
    }

    @Override
    public AdLoader peekAd(String slotId) {
        final long startTime = System.currentTimeMillis() ;
        // Differs from getAd by turning autoLoad off and leaving preload unset on the builder.
        final AdLoader adLoader = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoLoad(false).withLoader(null).withEnabled(false).build());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void onKeyEmptied(int cacheKey) {
        final long startTime = System.currentTimeMillis() ;
        // Zero and negative keys are skipped, so only positive keys are logged and trigger a new
        // request.
        if ( cacheKey > 0 ) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
            // Asks the HighEcpmPositionManager singleton to request an ad, passing the emptied key
            // as its decimal string, for example 1024 becomes "1024".
            HighEcpmPositionManager.getInstance().requestAd(String.valueOf(cacheKey), "");
        }
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        final long startTime = System.currentTimeMillis() ;
        // Returns the inherited collection as is, without wrapping or copying it here.
        final Collection entries = getAllEntries() ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) ) ;
        }
        return entries ;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String slotId) {
        final long startTime = System.currentTimeMillis() ;
        // Unlike the two-argument overload, this one calls getEntriesNoClean and has no loaded
        // filter.
        final Set<AdCacheEntry> result = getEntriesNoClean(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) ) ;
        }
        return result ;
    }

    @Override
    public AdLoader getOrCreateAd(String slotId, @Nullable AdLoader request, boolean autoLoad, boolean remove) {
        final long startTime = System.currentTimeMillis() ;
        // Maps the autoLoad argument to withEnabled and the remove argument to withPreload, while
        // the builder's own autoLoad is always true here.
        final AdLoader result = fetchLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).withAutoLoad(true).withLoader(request).withEnabled(autoLoad).withPreload(remove).build()) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return result ;
    }

    @Override
    public boolean hasAd(String slotId) {
        final long startTime = System.currentTimeMillis() ;
        // Answers through the inherited hasAvailable for the prefixed key, so it sees the same
        // entries that the add and remove methods change.
        final boolean remain = hasAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId) ;
        final long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})) ;
        }
        return remain ;
    }

}
