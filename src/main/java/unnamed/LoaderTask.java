/*
 * Callback contract that takes the record and the loader to be cached together.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 把一个加载好的广告放进对应的缓存
 */
public interface LoaderTask {
    void execute(BookRecord record, AdLoader loader);
}
