/*
 * Declares a cache of AdLoader objects kept per string key, and links it to AdLoadTracker.
 * Implementers supply the abstract lookup, insert and removal methods plus getLoaderSet and
 * getAllSets. The default methods only forward tracker-style calls to those methods, so all flag
 * handling lives in the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdLoadTracker {

    /**
     * Interface fields are implicitly public, static and final, so this value is computed once
     * when the interface is initialized and is shared by every implementer.
     */
    String cachePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});


    void removeAd(String str);


    AdLoader[] getAdLoaders(String str, @Nullable AdLoader adLoader, boolean flag);


    int getCount(String str, boolean flag);


    void putAd(String str, AdLoader adLoader);


    void addAdLoader(String str, AdLoader adLoader);


    AdLoader getAd(String str, boolean flag);


    AdLoader peekAd(String str);


    AdLoader getOrCreateAd(String str, @Nullable AdLoader adLoader, boolean flag, boolean otherFlag);


    boolean hasAd(String str);

    AdLoader createLoader(String str, String adId, int priority);

    void addLoader3(String str, AdLoader adLoader);

    void addLoadersFrom(String str, AdLoadTracker container);

    Set<AdCacheEntry> getLoaderSet(String str, boolean flag);

    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();

    /**
     * The tracker's clean argument is passed straight through as the flag of getLoaderSet.
     */
    @Override
    default Set<AdCacheEntry> getCachedEntries(String str, boolean clean) {
        return getLoaderSet(str, clean);
    }

    @Override
    default Collection<? extends SortedSet<AdCacheEntry>> getPriorityQueues() {
        return getAllSets();
    }

    default AdLoader findLoader(String str, @Nullable AdLoader adLoader, boolean flag, boolean otherFlag) {
        return getOrCreateAd(str, adLoader, flag, otherFlag);
    }

    default AdLoader[] findLoaders(String str, @Nullable AdLoader adLoader, boolean flag) {
        return getAdLoaders(str, adLoader, flag);
    }
}
