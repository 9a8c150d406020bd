/*
 * A channel takes a loader through tryAdd while below its limit and frees the slot through remove;
 * the two defaults only forward to them.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告平台通道里同时加载的广告, 数量有上限
 */
public interface AdCache2 {

    int size();

    void remove(AdLoader adLoader, boolean release);

    boolean tryAdd(AdLoader adLoader);

    void setMaxSize(int maxSize);

    String getChannelName();

    /** 通道未满时占一个位置 */
    default boolean accepts(AdLoader adLoader) {
        return tryAdd(adLoader);
    }

    /** 加载结束, 让出位置 */
    default void store(AdLoader adLoader, boolean release) {
        remove(adLoader, release);
    }
}
