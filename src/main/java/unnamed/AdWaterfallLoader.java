/*
 * Picks and shows an ad for one placement from an ordered queue of loaders, and moves loaders it
 * passes over into a cache under the source name. isReady checks the queue head; if the head
 * cannot serve, it promotes a polled replacement and checks again. showAd starts from the head, or
 * from AdLoaderSelector when the queue is empty, and skips heads that were already shown or have
 * expired. It then weighs the head against alternatives, through findNextLoader or, when
 * hasStrategy is set, findNextLoaders, and spawns and shows an ad from the winner. Failures go out
 * as numeric codes through notifyEvent or eventSink.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The queue, trace, placementId, sourceName, filled and hasStrategy fields come from
 * AdLoadController, and every method here reads and changes them.
 */
public class AdWaterfallLoader extends AdLoadController {

    public AdWaterfallLoader(Snapshot snapshot) {
        super(snapshot);
        // The prefix joins placementId, the snapshot subtitle and sourceName with decoded text
        // pieces, so it must be built after super has set those fields.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader nextLoader, AdLoader prevAdLoader) {
        // Each public method times itself this way and prints the elapsed milliseconds only when
        // they exceed the fixed threshold below.
        long ts = System.currentTimeMillis();
        // A null previous loader is allowed; then only the incoming loader is handled.
        if (prevAdLoader != null) {
            // 从所属分组中删除正在展示的广告
            if (prevAdLoader.getParentGroup() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The previous loader leaves its parent group before it is cached, and a loader
                // that is already cached is not cached again.
                prevAdLoader.getParentGroup().removeLoader(prevAdLoader);
            }
            // 将正在展示的广告放入缓存
            if (!prevAdLoader.isCached()) {
                cacheLoader(sourceName, prevAdLoader);
            }
        }
        // A cached incoming loader leaves the queue untouched; otherwise it is discarded, cached
        // and promoted, in that order.
        if (!nextLoader.isCached()) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(nextLoader);
            cacheLoader(sourceName, nextLoader);
            promoteLoader(nextLoader);
        }
        long total = System.currentTimeMillis() - ts;
        if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long ts = System.currentTimeMillis();
        AdLoader next = peekFirst();
        // The head counts as ready in two cases: it is idle (not cached, loading or bidding), or
        // it has not been shown and has not expired. For example, a cached, unshown, unexpired
        // head returns true, while a cached head that was already shown falls through.
        if (next != null
                && ((!next.isCached() && !next.isLoading() && !next.isBidding()) || (!next.hasShown() && !AdCacheEntry.isLoaderExpired(next)))) {
            long total = System.currentTimeMillis() - ts;
            if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // 当前广告源没有可发起竞技的广告源，尝试下个广告源
        AdLoader tryNext = next != null ? pollLoader(next.isBidding()) : null;
        if (tryNext != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryNext.getPositionId(), ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (next != null) discardLoader(next);
            promoteLoader(tryNext);
            // Each recursive pass drops the failing head and promotes a polled loader. Recursion
            // stops when a head qualifies or pollLoader returns null.
            boolean iFill = isReady();
            long thr = System.currentTimeMillis() - ts;
            if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iFill;
        }
        long total = System.currentTimeMillis() - ts;
        if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int timeout) {
        long ts = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        AdLoader curAdLoader = peekFirst();
        AdLoader nextLoader = null;
        if (curAdLoader == null) {
            // When the queue is empty, only the first entry of the selected pair is used; on
            // success filled is set and that loader is promoted to the head.
            AdLoader[] adLoaders = AdLoaderSelector.loadBestAdPair(placementId, getAdSource(), null, true, false);
            if (adLoaders.length > 0) curAdLoader = adLoaders[0];
            if (curAdLoader != null) {
                filled = true;
                promoteLoader(curAdLoader);
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // nextLoader is read from index 0 of loaderList only when the list is non-empty, so it may
        // stay null.
        if (loaderList.size() > 0) nextLoader = loaderList.get(0);
        String errMsg;
        if (curAdLoader != null) {
            curAdLoader.setOwner(this);
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            boolean showed = curAdLoader.hasShown();
            boolean expired = AdCacheEntry.isLoaderExpired(curAdLoader);
            // A head that was shown or has expired is never displayed; the method either moves on
            // to another loader or fails with code 503.
            if (showed || expired) {
                // 当前 loader 已展示过或已过期, 则直接展示下个
                if (showed) {
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Logger.infoToFile(logTag, logPrefix + errMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdLoader.getPositionId(), ready);
                if (nextLoader != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ready);
                } else {
                    discardLoader(curAdLoader);
                    // When no nextLoader exists, a replacement is taken; if takeLoader hands back
                    // the same loader, that counts as no replacement.
                    nextLoader = takeLoader(curAdLoader.isBidding(), true);
                    if (nextLoader == curAdLoader) {
                        nextLoader = null;
                    } else if (nextLoader != null) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), ready);
                    }
                }

                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(curAdLoader, false);
                    promoteLoader(nextLoader);
                    // The retry runs showAd again with the promoted loader as head, and this call
                    // returns right after it.
                    showAd(activity, timeout);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    // The fail reason and the 503 event both carry errMsg, which tells a shown
                    // loader apart from an expired one.
                    curAdLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    notifyEvent(new PairHolder(503, errMsg));
                }
                long thr = System.currentTimeMillis() - ts;
                if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdLoader.getPositionId());
            // The cached-config flag is passed to the selection helpers below.
            boolean cacheLoad = LoaderCache.hasCachedConfig(curAdLoader);
            AdLoader winner;
            if (!hasStrategy) {
                // Without a strategy, nextLoader replaces the head when compareLoaders ranks the
                // head lower (a negative result).
                if (compareLoaders(curAdLoader, nextLoader) < 0) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(nextLoader);
                    promoteLoader(nextLoader);
                    curAdLoader = nextLoader;
                }
                // A backup found here becomes the winner, and the displaced head is cached (with
                // the source notified) unless it is already cached.
                AdLoader backup = findNextLoader(curAdLoader, cacheLoad);
                if (backup != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(curAdLoader);
                    promoteLoader(backup);
                    winner = backup;

                    // 被替换的广告没有被缓存的话, 放入缓存
                    if (!curAdLoader.isCached()) {
                        cacheLoader(sourceName, curAdLoader);
                        getAdSource().onLoaderCached(sourceName);
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            backup.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            curAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (!LoaderCache.isFresh(curAdLoader)) {
                    winner = curAdLoader;
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // A head that isFresh accepts, with no backup, is not shown: filled is
                    // cleared, its stat count rises by one, it is cached or (if already cached)
                    // destroyed, and a -500 event goes to eventSink.
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    filled = false;
                    AdShowCounter.increase(curAdLoader.getStatKey(), 1);
                    if (!curAdLoader.isCached()) {
                        cacheLoader(sourceName, curAdLoader);
                        getAdSource().onLoaderCached(sourceName);
                    } else {
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        curAdLoader.destroy();
                    }

                    if (eventSink != null) eventSink.onAdEvent(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long thr = System.currentTimeMillis() - ts;
                    if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                // With a strategy, findNextLoaders returns the winner in slot 0 and a backup in
                // slot 1; the winner may be null.
                AdLoader[] pair = findNextLoaders(curAdLoader, cacheLoad);
                winner = pair[0];
                AdLoader backup = pair[1];
                if (winner != null) {
                    // A head that is already cached is destroyed here; one that is not cached is
                    // cached just below, so each displaced head takes one of the two paths.
                    if (curAdLoader.isCached()) curAdLoader.destroy();
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(curAdLoader);
                    promoteLoader(winner);
                    // 被替换的广告没有被缓存的话, 放入缓存
                    if (!curAdLoader.isCached()) {
                        cacheLoader(sourceName, curAdLoader);
                        getAdSource().onLoaderCached(sourceName);
                    }
                    // The stat count for the displaced head rises only when isFresh accepts it.
                    if (LoaderCache.isFresh(curAdLoader)) {
                        AdShowCounter.increase(curAdLoader.getStatKey(), 1);
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            winner.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            curAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (!LoaderCache.isFresh(curAdLoader)) {
                    winner = curAdLoader;
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    filled = false;
                    AdShowCounter.increase(curAdLoader.getStatKey(), 1);
                    if (!curAdLoader.isCached()) {
                        cacheLoader(sourceName, curAdLoader);
                        getAdSource().onLoaderCached(sourceName);
                    } else {
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        curAdLoader.destroy();
                    }

                    if (eventSink != null) eventSink.onAdEvent(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long thr = System.currentTimeMillis() - ts;
                    if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (getAdSource() != null) {
                    // showAdWithBackup gets the winner, the old head and the backup only when a
                    // source exists and does not restrict the winner; the spawn-and-show step
                    // below still runs after it.
                    if (!getAdSource().isRestricted(null, winner)) {
                        AdLoaderUtil.showAdWithBackup(winner, curAdLoader, backup);
                    }
                }
            }
            // The winner is not shown itself: it spawns a new ad from the context, source, config,
            // placement and eventSink, and this controller owns that ad before it is shown. A
            // missing or restricting source goes to reportFailure.
            if (getAdSource() != null && !getAdSource().isRestricted(null, winner)) {
                AdLoader ad = winner.spawn(context, getAdSource(), config, placementId, eventSink);
                ad.setOwner(this);
                ad.show(activity, timeout);
            } else {
                reportFailure(winner);
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = false;
            int resultCode;
            // 广告源被锁定
            if (getAdSource().isSlotLocked(placementId)) {
                resultCode = 509;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                resultCode = 500;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyEvent(new PairHolder(resultCode, errMsg));
        }
        long total = System.currentTimeMillis() - ts;
        if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
