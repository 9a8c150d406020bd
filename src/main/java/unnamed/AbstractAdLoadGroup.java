/*
 * Runs a chain of candidate ad loaders for one slot and hands queueing, per-loader state and ecpm
 * comparison to one AdLoadManager2 cache handler. On release it resets the handler and log info.
 * It then either uses the cache and moves on through scheduleNext, or asks loadDispatcher for a
 * list. That list becomes both loaders and the handler queue before startLoading refreshes the
 * handler. loadDispatcher must be set before onRelease, because resetState calls it directly.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 具有多候选广告加载能力的链式加载器。
 */
public abstract class AbstractAdLoadGroup extends AdChainLoader {

    /**
     * 当前加载器所处的广告位标识。
     */
    public String slotKey;
    public final static String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public List<AdCandidate> loaders;
    public final AdCacheHandler adCache;
    public AdListHandler loadDispatcher;

    /**
     * 根据广告配置创建加载器。
     */
    public AbstractAdLoadGroup(Snapshot snapshot, PositionConfigBean positionConfigBean) {
        super(snapshot);
        shown = true;
        // Created once and given this group; every queue, state and comparison call below goes to
        // this one handler.
        adCache = new AdLoadManager2(this);
    }

    /**
     * Called from the loadDispatcher callback: the same list feeds the loaders field and the
     * handler queue, and loading starts at once.
     */
    private void applyLoaderList(List list) {
        loaders = list;
        adCache.setQueue(list);
        startLoading();
    }

    public String getLogTag() {
        return logTag2;
    }


    @Override
    public void clearLoaders(boolean error) {
    }

    @Override
    public void notifyFill() {
        // The dump runs only when Logger.isEnabled() is true; the superclass notification runs
        // either way.
        if (isNetworkAvailable()) {
            Logger.debug(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the linked chain from head through getNext, logging each loader's source,
            // position id and handler state.
            for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                String state = adCache.getLoaderState(loader);
                Logger.debug(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
            }
            if (currentLoader != null) {
                Logger.info(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.notifyFill();
    }

    public boolean shouldSkipLoad() {
        return false;
    }

    @Override
    public void scheduleLoad() {
    }

    /**
     * 使用缓存时的回调，默认不做处理。
     */
    public void onCacheHit() {

    }


    @Override
    public boolean isEmpty() {
        // Also empty before any list arrives and after destroy sets loaders to null.
        return super.isEmpty() || loaders == null || loaders.size() == 0;
    }

    public void startLoading() {
        // A dispatcher callback that lands after destroy does nothing.
        if (destroyed) return;
        loaderList.clear();
        // With no candidates the handler is not refreshed; the group logs and moves on through
        // scheduleNext.
        if (isEmpty()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleNext();
            return;
        }
        trace.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adCache.refresh();

        // Publishes this chain's head to a static field, so the last group to start loading wins.
        LoaderState.head = head;
    }

    @Override
    public boolean isInOrder(AdLoader loader) {
        return adCache.loadNext(loader);
    }

    public void resetState() {
        adCache.clearAll();
        adCache.init(logTag, logPrefix, getLogTag());
        loadDispatcher.setLogInfo(getLogTag(), logPrefix);
    }

    public boolean isNetworkAvailable() {
        return Logger.isEnabled();
    }

    @Override
    public boolean isPriceChanged() {
        // Reported only when the handler has stopped and sortOrder is above 1.
        return adCache.isStopped() && sortOrder > 1;
    }

    @Override
    public boolean checkLoader(AdLoader loader) {
        return super.checkLoader(loader) || loader.isReady();
    }

    @Override
    public void evaluateFill(AdLoader loader) {
        // validateChain gates all three cases. If the count is below sortOrder (e.g. 1 of 3), the
        // handler gets the count. A count at or above a sortOrder above 1, or any sortOrder of 1
        // or less, only logs.
        if (priceItem.getCount() < sortOrder && validateChain()) {
            Logger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceItem.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adCache.onLoadStart(loader, priceItem.getCount());
        } else if (validateChain() && sortOrder > 1 && priceItem.getCount() >= sortOrder) {
            Logger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceItem.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && sortOrder <= 1) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        // The handler is called before and after the superclass hook with true here; onLoaderLoad
        // does the same with false.
        adCache.onLoadFailed(loader, true);
        super.onLoaderAdded(loader);
        adCache.requestLoader(loader, true);
    }

    @Override
    public void destroy() {
        // Superclass first, then the handler, then loaders is nulled so isEmpty reports true.
        super.destroy();
        adCache.destroy();
        loaders = null;
    }

    @Override
    public void clearTiming() {
        adCache.stop();
    }

    @Override
    public void onLoaderLoad(AdLoader loader) {
        adCache.onLoadFailed(loader, false);
        super.onLoaderLoad(loader);
        adCache.requestLoader(loader, false);
    }


    @Override
    public boolean isHigherEcpm(AdLoader current, AdLoader cached) {
        return adCache.compareLoaders(current, cached);
    }

    @Override
    public void onRelease() {
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetState();
        // Subclasses can stop here after the reset; the default never skips.
        if (shouldSkipLoad()) {
            return;
        }
        // The cache path never reaches the dispatcher.
        if (isCacheValid()) {
            Logger.warn(logTag, slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onCacheHit();
            scheduleNext();
            return;
        }
        // Loading continues only when the dispatcher delivers a list to this callback.
        loadDispatcher.loadAds(list -> {
            applyLoaderList(list);
        });
    }

    public abstract boolean hasPendingLoaders();

    public abstract boolean isCacheValid();
}
