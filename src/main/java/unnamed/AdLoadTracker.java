/*
 * Read access to cached ad entries keyed by a string. Every single-key lookup funnels into
 * getLoaderSet or getCachedEntries, so an implementation supplies only three methods.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 已加载广告的缓存 (AdCache3 的各个实现): 按 key 取缓存条目, 列出全部有序队列
 */
public interface AdLoadTracker {

    /** key 下的缓存条目, 不清理过期条目 */
    Set<AdCacheEntry> getLoaderSet(String key);

    /**
     * getLoaders, getSet and getEntriesFor are pure aliases that return exactly what getLoaderSet
     * returns.
     */
    default Set<AdCacheEntry> getLoaders(String key) {
        return getLoaderSet(key);
    }

    default Set<AdCacheEntry> getSet(String key) {
        return getLoaderSet(key);
    }

    default Set<AdCacheEntry> getEntriesFor(String key) {
        return getLoaderSet(key);
    }

    /** key 下的缓存条目, clean 为 true 时先清理过期条目 */
    Set<AdCacheEntry> getCachedEntries(String key, boolean clean);

    /** 全部 key 的有序缓存队列 */
    Collection<? extends SortedSet<AdCacheEntry>> getPriorityQueues();

    /**
     * Counts without cleaning, so expired entries are still counted; a null set counts as 0.
     */
    default int getCacheCount(String key) {
        Set<AdCacheEntry> entries = getCachedEntries(key, false);
        return entries == null ? 0 : entries.size();
    }
}
