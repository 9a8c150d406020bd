/*
 * A single-method callback, so a lambda can receive the info.
 */
package unnamed;

/**
 * 查询某广告位类型的缓存结果, 没有缓存时为 null
 */
public interface AdCacheListener {
    void onResult(AdScoreInfo info);
}
