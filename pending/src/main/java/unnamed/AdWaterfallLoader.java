package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AdLoadController {

    public AdWaterfallLoader(Snapshot snapshot) {
        super(snapshot);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void swapLoaders(AdLoader nextLoader, AdLoader prevAdLoader) {
        long ts = System.currentTimeMillis();
        if (prevAdLoader != null) {
            // 从所属分组中删除正在展示的广告
            if (prevAdLoader.getParentGroup() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                prevAdLoader.getParentGroup().removeLoader(prevAdLoader);
            }
            // 将正在展示的广告放入缓存
            if (!prevAdLoader.isCached()) {
                cacheLoader(sourceName, prevAdLoader);
            }
        }
        if (!nextLoader.isCached()) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(nextLoader);
            cacheLoader(sourceName, nextLoader);
            promoteLoader(nextLoader);
        }
        long total = System.currentTimeMillis() - ts;
        if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean tryNextLoader() {
        long ts = System.currentTimeMillis();
        AdLoader next = peekFirst();
        if (next != null
                && ((!next.isCached() && !next.isLoading() && !next.isBidding()) || (!next.hasShown() && !AdCacheEntry.isLoaderExpired(next)))) {
            long total = System.currentTimeMillis() - ts;
            if (total > 1705300618599L) System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // 当前广告源没有可发起竞技的广告源，尝试下个广告源
        AdLoader tryNext = next != null ? pollNextLoader(next.isBidding()) : null;
        if (tryNext != null) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryNext.getPositionId(), logToFile);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (next != null) discardLoader(next);
            promoteLoader(tryNext);
            boolean iFill = tryNextLoader();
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
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        AdLoader curAdLoader = peekFirst();
        AdLoader nextLoader = null;
        if (curAdLoader == null) {
            AdLoader[] adLoaders = AdLoaderSelector.loadBestAdPair(adPlacement, controller, null, true, false);
            if (adLoaders.length > 0) curAdLoader = adLoaders[0];
            if (curAdLoader != null) {
                filled = true;
                promoteLoader(curAdLoader);
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (loaderList.size() > 0) nextLoader = loaderList.get(0);
        String errMsg;
        if (curAdLoader != null) {
            curAdLoader.setLoadController(this);
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            boolean showed = curAdLoader.hasShown();
            boolean expired = AdCacheEntry.isLoaderExpired(curAdLoader);
            if (showed || expired) {
                // 当前 loader 已展示过或已过期, 则直接展示下个
                if (showed) {
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Logger.infoToFile(logTag, logPrefix + errMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdLoader.getPositionId(), logToFile);
                if (nextLoader != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), logToFile);
                } else {
                    discardLoader(curAdLoader);
                    nextLoader = takeLoader(curAdLoader.isBidding(), true);
                    if (nextLoader == curAdLoader) {
                        nextLoader = null;
                    } else if (nextLoader != null) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), logToFile);
                    }
                }

                if (nextLoader != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(curAdLoader, false);
                    promoteLoader(nextLoader);
                    showAd(activity, timeout);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                    curAdLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    notifyEvent(new PairHolder(503, errMsg));
                }
                long thr = System.currentTimeMillis() - ts;
                if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdLoader.getPositionId());
            boolean cacheLoad = loaderCache.hasCachedConfig(curAdLoader);
            AdLoader winner;
            if (!useMultiLoader) {
                if (compareLoaders(curAdLoader, nextLoader) < 0) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(nextLoader);
                    promoteLoader(nextLoader);
                    curAdLoader = nextLoader;
                }
                AdLoader backup = findNextLoader(curAdLoader, cacheLoad);
                if (backup != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                } else if (!loaderCache.isFresh(curAdLoader)) {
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

                    if (eventListener != null) eventListener.onAdFailed(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long thr = System.currentTimeMillis() - ts;
                    if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                AdLoader[] pair = findAllLoaders(curAdLoader, cacheLoad);
                winner = pair[0];
                AdLoader backup = pair[1];
                if (winner != null) {
                    if (curAdLoader.isCached()) curAdLoader.destroy();
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(curAdLoader);
                    promoteLoader(winner);
                    // 被替换的广告没有被缓存的话, 放入缓存
                    if (!curAdLoader.isCached()) {
                        cacheLoader(sourceName, curAdLoader);
                        getAdSource().onLoaderCached(sourceName);
                    }
                    if (loaderCache.isFresh(curAdLoader)) {
                        AdShowCounter.increase(curAdLoader.getStatKey(), 1);
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            winner.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            curAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (!loaderCache.isFresh(curAdLoader)) {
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

                    if (eventListener != null) eventListener.onAdFailed(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long thr = System.currentTimeMillis() - ts;
                    if (thr > 1705300618599L) System.out.println(thr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (controller != null) {
                    if (!controller.isEcpmBelowLimit(null, winner)) {
                        AdLoaderUtil.showAdWithBackup(winner, curAdLoader, backup);
                    }
                }
            }
            if (controller != null && !controller.isEcpmBelowLimit(null, winner)) {
                AdLoader ad = winner.duplicate(context, getAdSource(), config, placementId, eventListener);
                ad.setLoadController(this);
                ad.show(activity, timeout);
            } else {
                showLoader(winner);
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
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
