/*
 * Shows an ad from a chain of loaders and reports whether the chain can show one. showAd passes
 * this chain to the static doShow. doShow takes the pool head, falling back to AdLoaderSelector
 * when the pool is empty. It replaces a head that is blocked or expired, and may swap the head for
 * a better loader from findNextLoader or findNextLoaders. The head that loses the swap goes to the
 * cache unless it is standalone, and the winner is spawned and shown. isReady runs the same
 * blocked-or-expired swap. When the pool is empty, doShow and isReady both defer to the parent
 * chain if there is one, and doShow otherwise sends an error event. Both work on state inherited
 * from AdChainLoader, such as loaderList, filled, trace and eventSink.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdShowController extends AdChainLoader {
    public AdShowController(Snapshot snapshot) {
        super(snapshot);
        // adType, priority and the snapshot subtitle are read after super(snapshot), so the prefix
        // holds whatever the superclass constructor assigned; logPrefix starts every log line this
        // class writes.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest priority, then the highest price, then the latest load time.
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader bestChild = null;
        // Comparisons are strict, so on a full tie the earlier loader in the list stays. Example:
        // priorities 2, 3, 3 with prices 5, 4, 6 give the third loader, because 3 beats 2 and then
        // 6 beats 4. An empty list returns null.
        for (AdLoader child : list) {
            if (bestChild == null) {
                bestChild = child;
            } else if (bestChild.getPriority() == child.getPriority()) {
                if (bestChild.getPrice() == child.getPrice()) {
                    if (bestChild.getLoadTime() < child.getLoadTime()) {
                        bestChild = child;
                    }
                } else if (bestChild.getPrice() < child.getPrice()) {
                    bestChild = child;
                }
            } else if (bestChild.getPriority() < child.getPriority()) {
                bestChild = child;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestChild;
    }

    /**
     * Static and given the chain explicitly; showAd calls it with this, and the blocked or expired
     * path re-enters it through self.showAd after promoting a replacement.
     */
    public static void doShow(AdChainLoader self, Activity activity, int placementId) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The head and bestChild are both taken before anything changes the chain. bestChild comes
        // from loaderList, which is marked cached under sourceName whenever it is non-empty.
        AdLoader poolHead = self.pollLoader2(true);
        AdLoader bestChild = selectBestLoader(self.loaderList);
        if (self.loaderList.size() > 0) {
            self.getAdSource().markCached(self.sourceName);
        }
        if (poolHead == null) {
            // Only the first element of the selector's result is used. A hit sets filled and
            // promotes it to head so the checks below treat it like a pooled loader.
            AdLoader[] pair = AdLoaderSelector.loadBestAdPair(self.adType, self.adSource, null, true, false);
            if (pair.length > 0) {
                poolHead = pair[0];
            }
            if (poolHead != null) {
                self.filled = true;
                self.promoteLoader(poolHead);
            } else {
                AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (poolHead != null) {
            // Links the head back to this chain before any check, so later callbacks from it reach
            // this chain.
            poolHead.setChain(self);
            AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean blocked = poolHead.isBlocked();
            boolean expired = AdCacheEntry.isLoaderExpired(poolHead);
            if (blocked || expired) {
                String reason;
                // When the head is both blocked and expired, the blocked reason wins.
                if (blocked) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AdLogger.info(self.logTag, self.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolHead.getName());
                if (bestChild != null) {
                    // The list's best loader is removed so it cannot be picked again on the
                    // recursive call.
                    self.loaderList.remove(bestChild);
                    AdLogger.infoToFile(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestChild.getName(), self.ready);
                } else {
                    self.discardLoader(poolHead);
                    // Without a list candidate the head is discarded first and another loader is
                    // taken with the head's reusable flag. Getting the head itself back counts as
                    // no replacement.
                    bestChild = self.takeLoader(poolHead.isReusable(), true);
                    if (bestChild == poolHead) {
                        bestChild = null;
                    }
                    if (bestChild != null) {
                        AdLogger.infoToFile(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestChild.getName(), self.ready);
                    }
                }
                if (bestChild != null) {
                    AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestChild.getName());
                    self.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head is detached before the replacement is promoted, then showAd
                    // runs doShow again on the new head. Recursion ends when a head passes the
                    // checks or no replacement is found.
                    self.detachLoader(poolHead, false);
                    self.promoteLoader(bestChild);
                    self.showAd(activity, placementId);
                } else {
                    AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement: the head carries the reason as its error and listeners get
                    // code 503 with the same reason.
                    poolHead.setError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    if (self.eventSink != null) {
                        self.eventSink.onAdEvent(new PairHolder(503, reason));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolHead.getName());
            // Whether the head has a cached config decides the bidding flag passed to the
            // next-loader lookups.
            boolean bidding = LoaderCache.hasCachedConfig(poolHead);
            AdLoader result;
            if (!self.hasStrategy) {
                // Without a strategy only one candidate is sought. If one is found it becomes head
                // and the old head goes to the cache, unless it is standalone.
                result = self.findNextLoader(poolHead, bidding);
                if (result != null) {
                    self.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    self.discardLoader(poolHead);
                    self.promoteLoader(result);
                    if (!poolHead.isStandalone()) {
                        self.cacheLoader(self.sourceName, poolHead);
                        self.getAdSource().markCached(self.sourceName);
                    }
                    AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolHead.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no candidate and a fresh head, the show is cancelled: the count grows
                    // by one, the head is cached or released, filled is cleared and code -500 is
                    // sent. A head that is not fresh is shown as is.
                    if (LoaderCache.isFresh(poolHead)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AdLogger.warn(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdShowCounter.increase(poolHead.getEventType(), 1);
                        if (!poolHead.isStandalone()) {
                            self.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            self.discardLoader(poolHead);
                            self.cacheLoader(self.sourceName, poolHead);
                            self.getAdSource().markCached(self.sourceName);
                        } else {
                            AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            poolHead.release();
                        }
                        self.filled = false;
                        if (self.eventSink != null) {
                            self.eventSink.onAdEvent(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618603L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = poolHead;
                }
            } else {
                // The strategy lookup returns a winner and a runner-up; pair[1] feeds only the bid
                // report below.
                AdLoader[] pair = self.findNextLoaders(poolHead, bidding);
                result = pair[0];
                AdLoader runnerUp = pair[1];
                if (result != null) {
                    // Unlike the branch without a strategy, a standalone head is released here
                    // before being discarded, and a fresh head is counted even though a winner
                    // replaces it.
                    if (poolHead.isStandalone()) {
                        poolHead.release();
                    }
                    self.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    self.discardLoader(poolHead);
                    self.promoteLoader(result);
                    if (!poolHead.isStandalone()) {
                        self.cacheLoader(self.sourceName, poolHead);
                        self.getAdSource().markCached(self.sourceName);
                    }
                    if (LoaderCache.isFresh(poolHead)) {
                        AdShowCounter.increase(poolHead.getEventType(), 1);
                    }
                    AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolHead.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same cancellation as without a strategy: the count grows, the head is cached
                    // or released, filled is cleared and code -500 is sent.
                    if (LoaderCache.isFresh(poolHead)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AdLogger.warn(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdShowCounter.increase(poolHead.getEventType(), 1);
                        if (!poolHead.isStandalone()) {
                            self.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            self.discardLoader(poolHead);
                            self.cacheLoader(self.sourceName, poolHead);
                            self.getAdSource().markCached(self.sourceName);
                        } else {
                            AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            poolHead.release();
                        }
                        self.filled = false;
                        if (self.eventSink != null) {
                            self.eventSink.onAdEvent(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618603L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AdLogger.debug(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = poolHead;
                }
                // The bid outcome is reported with the winner, the old head and the runner-up, but
                // only when the source does not restrict the winner.
                if (self.getAdSource() != null && !self.getAdSource().isRestricted(null, result)) {
                    BidResultReporter.report(result, poolHead, runnerUp);
                }
            }
            // Final gate on the ad source. The loader returned by spawn, not result itself, is
            // bound to this chain and started; a restricted or missing source goes to
            // reportFailure.
            if (self.getAdSource() != null && !self.getAdSource().isRestricted(null, result)) {
                AdLoader result3 = result.spawn(self.context, self.getAdSource(), self.config, self.placementId, self.eventSink);
                result3.setChain(self);
                result3.startShow(activity, placementId);
            } else {
                self.reportFailure(result);
            }
        } else if (self.parent != null) {
            AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            self.parent.showAd(activity, placementId);
        } else {
            AdLogger.info(self.logTag, self.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // At the end of the chain filled is cleared. Listeners get 509 when the placement is
            // active and 500 otherwise.
            self.filled = false;
            boolean isActive = self.getAdSource().isPlacementActive(self.placementId);
            int code = 500;
            String message;
            if (isActive) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                code = 509;
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (self.eventSink != null) {
                self.eventSink.onAdEvent(new PairHolder(code, message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader poolHead = pollLoader2(true);
        if (poolHead != null) {
            // A head that is standalone, pending or reusable fails only when it is also blocked or
            // expired. Any other head counts as ready without further checks.
            if ((poolHead.isStandalone() || poolHead.isPending() || poolHead.isReusable()) && (poolHead.isBlocked() || AdCacheEntry.isLoaderExpired(poolHead))) {
                // Looking for a replacement changes the chain: a found loader replaces the
                // discarded head, so calling isReady can alter what a later showAd will show.
                AdLoader bestChild = pollLoader(poolHead.isReusable());
                if (bestChild != null) {
                    AdLogger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestChild.getName(), this.ready);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(poolHead);
                    promoteLoader(bestChild);
                    // Recursion re-checks the promoted loader and stops at the first acceptable
                    // head or when pollLoader returns null.
                    boolean result = isReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618602L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1705300618602L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failing head with no replacement makes the chain not ready, and the parent is
                // not consulted in this case.
                return false;
            }
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 > 1705300618602L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.parent != null) {
            // An empty pool defers to the parent chain; with no parent the chain is not ready.
            boolean result2 = this.parent.isReady();
            long elapsed4 = System.currentTimeMillis() - startTime;
            if (elapsed4 > 1705300618602L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        } else {
            long elapsed5 = System.currentTimeMillis() - startTime;
            if (elapsed5 > 1705300618602L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int placementId) {
        long startTime = System.currentTimeMillis();
        // All show logic lives in the static doShow so it can also be driven for another chain
        // instance.
        doShow(this, activity, placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
