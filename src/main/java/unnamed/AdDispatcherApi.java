/*
 * Two calls: initAll for setup across the adapters, and dispatchLoad to pass one AdLoader on to
 * them.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** Fans ad initialisation and ad shows out to the stats adapters. */
public interface AdDispatcherApi {
    void initAll();

    void dispatchLoad(AdLoader adLoader);
}
