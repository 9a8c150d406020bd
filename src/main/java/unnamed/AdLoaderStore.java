/*
 * Defines a keyed store of AdLoader objects that also acts as an AdLoadTracker. Implementers
 * supply the abstract lookups, writes and set queries. The default methods route the tracker's
 * cache queries and several alias methods onto those, so each alias behaves exactly as its target.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoadTracker {
    /**
     * Interface fields are implicitly public static final, so this value is decoded once when the
     * interface is initialized and shared by every implementer.
     */
    String SOURCE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z);

    AdLoader getLoaderOrDefault(String str, @Nullable AdLoader adLoader, boolean z);

    void putLoader(String str, AdLoader adLoader);

    boolean getBoolean(String str, boolean z);

    AdLoader findLoader(String str);

    int getInt(String str, boolean z);

    AdLoader getLoader(String str);

    /**
     * Removal has no storage step of its own: it delegates to clearLoaders, so overriding
     * clearLoaders changes removal as well.
     */
    default void removeLoader(String str) {
        clearLoaders(str);
    }

    void setLoader(String str, AdLoader adLoader);

    AdLoader takeLoader(String str, String inflightKey, int selectionId);

    void registerLoader(String str, AdLoader adLoader);

    void registerConfig(String str, AdLoadTracker config);

    void clearLoaders(String str);

    Set<AdCacheEntry> getLoaderSet(String str, boolean z);

    Collection<? extends SortedSet<AdCacheEntry>> getAllSets();

    /**
     * Satisfies AdLoadTracker from this store's own sets, passing the clean flag through
     * unchanged.
     */
    @Override
    default Set<AdCacheEntry> getCachedEntries(String str, boolean clean) {
        return getLoaderSet(str, clean);
    }

    @Override
    default Collection<? extends SortedSet<AdCacheEntry>> getPriorityQueues() {
        return getAllSets();
    }

    /**
     * This overload is an alias for getLoaderOrDefault, as the single-argument findLoader is a
     * separate abstract method.
     */
    default AdLoader findLoader(String str, @Nullable AdLoader adLoader, boolean z) {
        return getLoaderOrDefault(str, adLoader, z);
    }

    default AdLoader[] findLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        return getLoaders(str, adLoader, z);
    }

    default AdLoader fetchLoaderByKey(String str) {
        return getLoader(str);
    }

    default int getCount(String str, boolean z) {
        return getInt(str, z);
    }

    default void putAd(String str, AdLoader adLoader) {
        setLoader(str, adLoader);
    }
}
