/*
 * Manages a chain of ad loaders for one placement. It reports the head loader's load result to an
 * event sink, decides whether the chain can show, and at show time swaps an expired or superseded
 * head for another loader before spawning and showing a copy. createAndLoad builds the chain and
 * attaches the first loader. The callbacks onLoaderAdded, onLoaderLoad and onRelease all lead into
 * loadChain, which sets the shared filled flag and posts the success or failure notice to the main
 * thread. showAd and pollHead read filled and refuse to show, or to return a loader, while it is
 * false. In isReady and showAd an expired head is discarded before its replacement is promoted,
 * and the method then re-runs on the new head.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdChainLoader2 extends AdChainNode {

    /**
     * Builds a chain from the snapshot and attaches the given loader as both head and tail. This
     * method reports no load outcome itself; that arrives later through onLoaderAdded,
     * onLoaderLoad or onRelease.
     */
    public static AdChainLoader2 createAndLoad(Snapshot snapshot, AdLoader loader) {
        long start = System.currentTimeMillis();
        AdChainLoader2 chain = new AdChainLoader2(snapshot);
        chain.attachLoader(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Leaves chain state untouched; only the timing check runs.
     */
    @Override
    public void onChainReady() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves chain state untouched; only the timing check runs.
     */
    @Override
    public void onEmpty() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The chain is ready when a head exists and, if that head needs an expiry check, it passes. An
     * expired head is swapped for another loader and the check repeats, so a single call can
     * discard several loaders.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader next = peekFirst();
        if (next != null) {
            // Only cached, preloaded or reversed heads get the expiry check. Any other non-null
            // head counts as ready at once.
            if (next.isFromCache() || next.isPreloaded() || next.isReversed()) {
                if (next.isExpired() || AdCacheEntry.isLoaderExpired(next)) {
                    // The replacement comes from the same side as the expired head, reversed or
                    // not. If none is left, the chain reports not ready but leaves the expired
                    // head in place.
                    AdLoader reverse = pollLoader(next.isReversed());
                    if (reverse != null) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reverse.getSourceId(), ready);
                    } else {
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1705300618600L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(next);
                    promoteLoader(reverse);
                    // The recursion repeats the check on the promoted loader. Each round discards
                    // one expired head, so it ends once pollLoader runs out or a head passes.
                    // Example: head A expired, then B valid, gives one discard and true.
                    boolean result = isReady();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1705300618600L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618600L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * placementId and logTag are read after super(snapshot), so they carry whatever the base
     * constructor set. The bid segment of logPrefix switches when bidding is enabled. Every Logger
     * call in this class starts with logPrefix.
     */
    public AdChainLoader2(Snapshot snapshot) {
        super(snapshot);
        String bid = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdBidConfig.isBidEnabled()) {
            bid = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                placementId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                snapshot.getSubtitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                logTag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                bid +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Common sink for load results. An empty chain ignores the result and notifies nobody.
     * Otherwise filled mirrors the loader's success flag. It is set before the notification is
     * posted, so a listener reacting on the main thread already sees the new value.
     */
    private void loadChain(AdLoader loaded) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618600L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loaded.success) {
            filled = true;

            AdLoader next = peekFirst();
            // Stays empty when the chain has no head, so the log line below still prints.
            String nextSourceName = "";
            if (next != null) {
                nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        next.getSourceType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        next.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        next.getPriority() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.getSourceId(), ready);
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextSourceName, ready);
            // Posting means the listener call happens after loadChain returns, not inside it.
            HandlerUtils.postToMain(this::notifyAdLoaded);
        } else {
            filled = false;

            HandlerUtils.postToMain(this::notifyAdFailed);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after a successful load; a missing eventSink silently drops the
     * callback.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after a failed load; with no eventSink nothing is reported.
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        if (eventSink != null) {
            eventSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the head's own success flag through onLoaderAdded and loadChain, so listeners hear
     * the current outcome again. A null head makes this a no-op.
     */
    private void loadPending() {
        long start = System.currentTimeMillis();
        onLoaderAdded(head);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: head is not null, since getOwner is called on it. A loader already owned by an
     * AdChainLoader2 keeps that owner, even if it is a different chain. Any other loader is
     * discarded from its old place and then claimed by this chain.
     */
    private void attachLoader(AdLoader head) {
        long start = System.currentTimeMillis();
        this.head = head;
        tail = head;
        if (head.getOwner() == null || !(head.getOwner() instanceof AdChainLoader2)) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(head);

            // Reassigned after discardLoader, so head and tail point at the loader whatever
            // discardLoader changed.
            this.head = head;
            tail = head;
            head.setOwner(this);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the current head or a replacement chosen for it, or reports why nothing can be shown.
     * Every failure is sent as a PairHolder event with a numeric code.
     */
    @Override
    public void showAd(Activity activity, int requestCode) {
        long start = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // An unfilled chain never shows; it emits -500 through notifyEvent.
        if (filled) {
            AdLoader next = peekFirst();
            if (next == null) {
                // Code 506 goes straight to the listener only when the ad source opts in and a
                // listener exists. With no listener, control falls through to the 509 event.
                if (getAdSource() != null && getAdSource().shouldNotifyShowFail()) {
                    AdEventListener3 showListener = eventSink;
                    if (showListener != null) {
                        showListener.onAdEvent(new PairHolder(506,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1705300618600L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                notifyEvent(new PairHolder(509,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1705300618600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The head is claimed by this chain before the expiry check, so even a head discarded
            // below carries this owner.
            next.setOwner(this);
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            boolean expired = next.isExpired();
            boolean fresh = AdCacheEntry.isLoaderExpired(next);
            // the head cannot be shown: move on to another loader or fail
            if (expired || fresh) {
                String reason;
                if (expired) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Logger.infoToFile(logTag, logPrefix + reason
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + next.getSourceId(), ready);
                discardLoader(next);
                // takeLoader may return the discarded head itself. Treating that as no candidate
                // keeps the recursive showAd from retrying the same expired loader again and
                // again.
                AdLoader other = takeLoader(next.isReversed(), true);
                if (other == next) {
                    other = null;
                }
                if (other != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + other.getSourceId(), ready);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(next, false);
                    promoteLoader(other);
                    showAd(activity, requestCode);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    // Mirrors the empty-head case: 506 goes to the listener when the source opts
                    // in; otherwise 503 is sent with the expiry reason and recorded on the head.
                    if (getAdSource() != null && getAdSource().shouldNotifyShowFail() && eventSink != null) {
                        next.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        eventSink.onAdEvent(new PairHolder(506,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1705300618600L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    next.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    notifyEvent(new PairHolder(503, reason));
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1705300618600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + next.getSourceId());
            // Computed once from the current head and passed to the candidate search below.
            boolean preferred = LoaderCache.hasCachedConfig(next);
            AdLoader target;
            // Without a strategy a single replacement is sought. With one, findNextLoaders returns
            // a pair whose second entry is a backup handed to showAdWithBackup.
            if (!hasStrategy) {
                target = findNextLoader(next, preferred);
                if (target != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(next);
                    promoteLoader(target);
                    // The displaced head is kept in the loader cache under sourceName unless it
                    // already came from there, and the ad source is told.
                    if (!next.isFromCache()) {
                        cacheLoader(sourceName, next);
                        getAdSource().onLoaderCached(sourceName);
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + target.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + next.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement and a fresh head, the head is not shown. Its cache is
                    // released if it came from the cache, its show count rises by one, filled
                    // drops to false and -500 goes to the listener. Later showAd calls then fail
                    // until a new load result arrives.
                    if (LoaderCache.isFresh(next)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (next.isFromCache()) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            next.releaseCache();
                        }
                        AdShowCounter.increase(next.getStatKey(), 1);
                        filled = false;
                        AdEventListener3 showListener = eventSink;
                        if (showListener != null) {
                            showListener.onAdEvent(new PairHolder(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1705300618600L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the current head itself becomes the target.
                    target = next;
                }
            } else {
                AdLoader[] pair = findNextLoaders(next, preferred);
                target = pair[0];
                AdLoader backup = pair[1];
                if (target != null) {
                    // In this branch a cached head releases its cache before it is displaced. Its
                    // show count rises only when it is fresh.
                    if (next.isFromCache()) {
                        next.releaseCache();
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(next);
                    promoteLoader(target);
                    if (!next.isFromCache()) {
                        cacheLoader(sourceName, next);
                        getAdSource().onLoaderCached(sourceName);
                    }
                    if (LoaderCache.isFresh(next)) {
                        AdShowCounter.increase(next.getStatKey(), 1);
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + target.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + next.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderCache.isFresh(next)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (next.isFromCache()) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            next.releaseCache();
                        }
                        AdShowCounter.increase(next.getStatKey(), 1);
                        filled = false;
                        AdEventListener3 showListener = eventSink;
                        if (showListener != null) {
                            showListener.onAdEvent(new PairHolder(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1705300618600L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    target = next;
                }
                // When the source allows the target, showAdWithBackup is called here, and the
                // spawn-and-show step below then runs as well.
                AdLoadController4 handler = getAdSource();
                if (handler != null && !handler.isRestricted(null, target)) {
                    AdLoaderUtil.showAdWithBackup(target, next, backup);
                }
            }
            // A copy of the target is spawned with this chain's context, config, placement and
            // listener, then claimed and shown; the target is not removed here. A null source or a
            // restricted target goes to reportFailure instead.
            AdLoadController4 handler = getAdSource();
            if (handler != null && !handler.isRestricted(null, target)) {
                AdLoader copy = target.spawn(context, getAdSource(), config, placementId, eventSink);
                copy.setOwner(this);
                copy.show(activity, requestCode);
            } else {
                reportFailure(target);
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            notifyEvent(new PairHolder(-500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null while unfilled. With a head present it returns the head's ready loader, which
     * may be a different object from the head. The fallback runs only when head is null and
     * allowFallback is true: one loader is polled from the non-reversed side, promoted, and
     * whatever peekFirst then reports is returned.
     */
    @Override
    public AdLoader pollHead(boolean allowFallback) {
        long start = System.currentTimeMillis();
        if (filled) {
            AdLoader current = head;
            if (current != null) {
                AdLoader ready = current.getReadyLoader();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1705300618600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            if (!allowFallback) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1705300618600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader next = pollLoader(false);
            if (next != null) {
                // ready here is the field, since the local of the same name only lives in the
                // branch above.
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceId(), ready);
                promoteLoader(next);
                AdLoader first = peekFirst();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1705300618600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null loaders are ignored. Otherwise the event is logged and passed to loadChain, so adding a
     * loader reports its success or failure like a finished load.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618600L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        loadChain(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like onLoaderAdded but has no null guard, so loader must not be null.
     */
    @Override
    public void onLoaderLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        loadChain(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty chain does nothing. Otherwise loadPending is scheduled on the main thread to
     * re-report the head's load outcome.
     */
    @Override
    public void onRelease() {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618600L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceId());
        HandlerUtils.runOnMain(this::loadPending, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618600L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
