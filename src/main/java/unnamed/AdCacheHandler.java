/*
 * Declares the queue's operations with no default behaviour; the candidates arrive as AdCandidate
 * entries through setQueue, and getLoaderState reports a loader's state as a string.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 一组候选广告的加载队列：按名次分批请求、超时、比价
 */
public interface AdCacheHandler {
    void setQueue(List<AdCandidate> list);

    boolean loadNext(AdLoader current);

    boolean compareLoaders(AdLoader a, AdLoader b);

    void stop();

    void destroy();

    void init(String tag, String prefix, String logTag);

    void onLoadStart(AdLoader loader, int position);

    void onLoadFailed(AdLoader loader, boolean ready);

    void setChannel(String channel);

    boolean isStopped();

    void refresh();

    void requestLoader(AdLoader loader, boolean retry);

    void clearAll();

    String getLoaderState(AdLoader loader);
}
