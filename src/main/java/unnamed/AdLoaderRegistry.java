/*
 * Extends AdLoadTracker with loader storage keyed by adId. It bridges the tracker's abstract
 * queries onto its own loader-level methods, so an implementer writes only that API. The remaining
 * defaults are aliases that forward unchanged to one abstract method each.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位缓存的已加载广告 (AdLoaderCache)
 */
public interface AdLoaderRegistry extends AdLoadTracker {

    AdLoader getLoader(String adId);

    AdLoader getLoaderFor(String adId, String slotId, int mediaType);

    void putLoader(String adId, AdLoader loader);

    void fillLoaders(String adId, AdLoadTracker loadTracker);

    boolean containsLoader(String adId);

    void removeLoaders(String adId);

    void replaceLoader(String adId, AdLoader loader);

    void storeLoader(String adId, AdLoader loader);

    /**
     * Overloads the tracker's one-argument getLoaders, which still resolves to getLoaderSet and
     * does no cleaning.
     */
    Set<AdCacheEntry> getLoaders(String adId, boolean forceFetch);

    AdLoader createLoader(String adId, @Nullable AdLoader loader, boolean fetchBid, boolean isPreload);

    AdLoader loadAd(String adId, boolean isPreload);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets();

    AdLoader[] getLoaderArray(String adId, @Nullable AdLoader loader, boolean enabled);

    /**
     * The tracker's clean flag is passed straight through as forceFetch, so clean=true becomes
     * forceFetch=true.
     */
    @Override
    default Set<AdCacheEntry> getCachedEntries(String adId, boolean clean) {
        return getLoaders(adId, clean);
    }

    @Override
    default Collection<? extends SortedSet<AdCacheEntry>> getPriorityQueues() {
        return getAllLoaderSets();
    }

    default AdLoader findLoader(String adId, @Nullable AdLoader loader, boolean fetchBid, boolean isPreload) {
        return createLoader(adId, loader, fetchBid, isPreload);
    }

    default AdLoader[] findLoaders(String adId, @Nullable AdLoader loader, boolean enabled) {
        return getLoaderArray(adId, loader, enabled);
    }

    default boolean containsPosition(String adId) {
        return containsLoader(adId);
    }

    default AdLoader getCachedAdLoader(String adId) {
        return getLoader(adId);
    }

    default void putAd(String adId, AdLoader loader) {
        putLoader(adId, loader);
    }
}
