/*
 * One callback that receives a map from integer type keys to cache entries.
 */
package unnamed;

import java.util.HashMap;

/**
 * 收到高价未展示缓存的检查结果: 广告位类型 -> 该类型下最优的缓存条目
 */
public interface CacheListener {
    void onCacheRefreshed(HashMap<Integer, AdCacheEntry> entries);
}
