/*
 * Drives one level of a tiered ad-loading chain. onRelease starts every loader in this node's
 * linked list and, unless the time limit applies, posts a delayed doLoad on the main thread. Load
 * callbacks go through handleLoadResult, which caches the loader, promotes it right away, or keeps
 * it as the best-priced candidate. When a level runs dry, scheduleNext calls the parent's
 * onRelease; the root level calls startShow instead. Results go to registered observers as
 * RequestConfig messages or, with none registered, to the ad source and event sink. The filled,
 * reportEnabled and fallbackUsed flags, currentLoader and the shared loaderSelection coordinate
 * these paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainLoader extends AdChainNode {
    /**
     * Bound to the main looper. scheduleLoad posts doLoad here. handleLoadResult,
     * checkPendingLoader and destroy call removeCallbacksAndMessages(null), which drops a pending
     * doLoad so it cannot later reset filled to false after a fill has been chosen.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Primary/fallback pair written by linkLoaders and onRelease. getSelection returns an
     * ancestor's pair instead whenever that ancestor's primary is set.
     */
    public final LoaderSelection loaderSelection = new LoaderSelection();
    /**
     * Created lazily by addObserver. While it has observers, several methods send a message here
     * instead of calling the ad source directly.
     */
    public ObserverRegistry observable;
    /**
     * -1.0 means "not known". onRelease sets it to the ecpm of the last loader in the list, and
     * scheduleNext forwards it to observers only when it is 0 or more.
     */
    public double lastEcpm = -1.0;
    /**
     * Best loaded candidate so far. It is replaced only on a strictly higher price, so ties keep
     * the first one. Example: current price 5.0 and new 5.0 keeps the current one; a new price of
     * 6.0 replaces it.
     */
    public AdLoader currentLoader;
    /**
     * Set once an in-order promotion or the root show has happened. It stops handleLoadResult and
     * checkPendingLoader from taking the in-order promotion path a second time.
     */
    public boolean fallbackUsed;
    public volatile boolean aborted = false;

    public AdChainLoader(Snapshot config) {
        super(config);
    }

    /** 链已就绪：通知上层取结果 */
    @Override
    public void onChainReady() {
        // Hands over to notifyFill, whose branch order decides between messaging observers and
        // requesting the placement.
        notifyFill();
    }

    /** 本层空了：交给下一层 */
    @Override
    public void onEmpty() {
        // Moves on through scheduleNext: a child level wakes its parent, and the root level starts
        // the show.
        scheduleNext();
    }

    /**
     * True only for a positive timeout that is not above priority. Example: timeout 3000 and
     * priority 5000 gives true, so onRelease skips scheduleLoad. A timeout of 0 or less always
     * gives false, so a delayed doLoad is always posted.
     */
    private boolean checkTimeLimit() {
        // Each method times itself here. Its finally block, which runs on every return and on
        // exceptions, prints the elapsed time only when it passes a fixed threshold.
        long __t = System.currentTimeMillis();
        try {
            return priceItem.getTimeoutMs() > 0 && priceItem.getTimeoutMs() <= priority;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by startShow for the first available loader. It logs the loader
     * and fires onAdLoaded when an event sink is set.
     */
    private void onLoaderReady(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            if (eventSink != null) eventSink.onAdLoaded();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after the delay posted by scheduleLoad. It first looks for a cached loader under
     * sourceName, and a pending loader from the ad source overrides it only when the placement ids
     * match.
     */
    private void doLoad() {
        long __t = System.currentTimeMillis();
        try {
            // Once set, later load results go through addLoader4 instead of the price comparison
            // in handleLoadResult.
            reportEnabled = true;
            filled = false;
            AdLoader loader = findLoaderByKey(this.sourceName, 0);
            AdLoader pending = adSource.getPendingLoader();
            if (pending != null && pending.getPlacementId().equals(this.placementId)) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                loader = pending;
            }

            // Found loader: promote it, mark filled, announce it, then run notifyFill. This path
            // does not check whether this node is the root.
            if (loader != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(), ready);
                promoteLoader(loader);
                filled = true;
                notifyLoaderReady(loader);
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFill();
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                // Only the root level searches other levels. A child level with nothing cached
                // sends no notification here.
                if (parent == null) {
                    // walk up the loader levels and take the best loader found
                    AdChainNode levelParent = getAdSource().getLoaderManager();
                    // Walks from the loader manager up through getParent. The first level whose
                    // pickBest returns non-null wins and the loop stops. If no level yields a
                    // loader, filled stays false.
                    while (levelParent != null) {
                        if (levelParent.loaderList.size() > 0) {
                            AdLoader bestLoader = pickBest(levelParent.loaderList);
                            if (bestLoader != null) {
                                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getId(), ready);
                                promoteLoader(bestLoader);
                                filled = true;
                                // This node's own list is emptied once a loader from another level
                                // has been taken.
                                loaderList.clear();
                                notifyLoaderReady(bestLoader);
                                break;
                            }
                        }
                        levelParent = levelParent.getParent();
                    }
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Runs whether or not the search found a loader.
                    notifyFill();
                }
            }

            // Passes on when nothing was filled, or while the retry count is below sortOrder.
            // Example: sortOrder 3 and retryCount 1 still calls scheduleNext even after a fill.
            if (!filled || priceItem.getRetryCount() < sortOrder) {
                scheduleNext();
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by notifyLoaderReady. It writes the first loader's ad id,
     * priority, price, the load-finished state and the loader id into the ad source log, then
     * fires onAdLoaded.
     */
    private void reportLoaded() {
        long __t = System.currentTimeMillis();
        try {
            if (adSource != null){
                AdLoader selected = peekFirst();
                if (selected != null) {
                    adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getConfig().getAdId());
                    adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                    adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPrice());
                    adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
                    adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getId());
                }
            }

            AdLoader selection = peekFirst();
            // With no first loader, an empty id is logged instead of failing.
            String id = selection != null ? selection.getId() : "";
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            if (eventSink != null) eventSink.onAdLoaded();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by startShow when no loader is available. It logs to the ad source and reports
     * onAdFailed to the event sink.
     */
    private void reportFailure() {
        long __t = System.currentTimeMillis();
        try {
            if (adSource != null) adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            if (eventSink != null) eventSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for results that arrive after doLoad has set reportEnabled. A non-null loader is
     * discarded, cached under sourceName, added, appended to loaderList, and exhausted is set.
     * finishIfEmpty runs in both branches, including for a null loader.
     */
    public void addLoader4(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            if (loader != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(), ready);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // discardLoader always comes before cacheLoader, the same order used by every
                // caching path in this class.
                discardLoader(loader);
                cacheLoader(this.sourceName, loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
                exhausted = true;
                loaderList.add(loader);
                // showAd is called only when the placement is already cached.
                if (isPlacementCached()) adSource.showAd(this.sourceName);
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }

            finishIfEmpty();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordTiming() {
        long __t = System.currentTimeMillis();
        try {
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyFill() {
        long __t = System.currentTimeMillis();
        try {
            if (hasObservers()) {
                RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                observable.notifyObservers(msg);
            } else if (isFinished()) {
                if (parent == null) {
                    getAdSource().requestAd(this.placementId);
                }
            } else if (validateChain() && !filled) {
                if (parent == null) {
                    getAdSource().requestAd(this.placementId);
                }
            } else if (reportEnabled && peekFirst() != null) {
                getAdSource().requestAd(this.placementId);
            } else if (reportEnabled && parent == null) {
                getAdSource().requestAd(this.placementId);
            } else if (validateChain()) {
                getAdSource().requestAd(this.placementId);
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long __t = System.currentTimeMillis();
        try {
            // The delay is deadline milliseconds. Any removeCallbacksAndMessages(null) on
            // mainHandler before then cancels this doLoad.
            mainHandler.postDelayed(this::doLoad, deadline);
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recursive. Each AdChainLoader parent answers with its own ancestor's selection first, so the
     * topmost AdChainLoader ancestor with a non-null primary wins. Example: if the root's primary
     * is set, every descendant gets the root's pair. Without one, this node's own pair is
     * returned.
     */
    public LoaderSelection getSelection() {
        long __t = System.currentTimeMillis();
        try {
            if (parent != null && parent instanceof AdChainLoader) {
                LoaderSelection inherited = ((AdChainLoader) parent).getSelection();
                if (inherited.primary != null) return inherited;
            }

            return loaderSelection;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches a loader whose load has finished. It relinks the selection, records id and price
     * in the trace, and then either hands the loader to addLoader4, promotes it, keeps it as a
     * candidate, or, on failure, checks pending candidates.
     */
    public void handleLoadResult(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            // On an empty node, only a loaded loader that is not closed is cached. Nothing is
            // promoted or notified.
            if (isEmpty()) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (loader.loaded && !loader.isClosed()) {
                    this.discardLoader(loader);
                    this.cacheLoader(this.sourceName, loader);

                    if (isPlacementCached()) adSource.showAd(this.sourceName);
                }

                return;
            }

            // Relinking comes first so primary and fallback reflect the loaders finished so far
            // before any branch reads them.
            linkLoaders();
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(loader.getId());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(loader.getPrice());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader.loaded) {
                reportLoaded(loader);
                priceItem.reset();
                // doLoad has already run, so the result is simply added. The early return skips
                // evaluateFill.
                if (reportEnabled) {
                    addLoader4(loader);
                    return;
                } else {
                    // Three outcomes follow. A changed price promotes at once. An in-order loader
                    // is promoted once, if no fallback was used yet. Anything else is only cached,
                    // with currentLoader kept as the highest-priced one.
                    boolean highPrice = isPriceChanged();
                    if (highPrice) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceItem.getRetryCount());
                        // Cancels the pending doLoad, which would otherwise reset filled to false.
                        mainHandler.removeCallbacksAndMessages(null);
                        filled = true;
                        this.discardLoader(loader);
                        this.cacheLoader(this.sourceName, loader);
                        promoteLoader(loader);
                        currentLoader = loader;
                        if (isPlacementCached()) adSource.showAd(this.sourceName);
                    } else if (!fallbackUsed && isInOrder(loader)) {
                        mainHandler.removeCallbacksAndMessages(null);
                        filled = true;
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.cacheLoader(this.sourceName, loader);
                        promoteLoader(loader);
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(), ready);
                        currentLoader = loader;
                        notifyLoaderReady(loader);
                        fallbackUsed = true;
                        // The price item is rescheduled with priority only on this in-order path.
                        priceItem.schedule(priority);
                    } else {
                        if (currentLoader == null || isHigherEcpm(loader, currentLoader)) {
                            currentLoader = loader;
                        }

                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(), ready);
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.discardLoader(loader);
                        this.cacheLoader(this.sourceName, loader);
                    }

                    // Runs for all three outcomes of a loaded result when reportEnabled is false.
                    evaluateFill(loader);
                }
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(), ready);
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceItem.getRetryCount());
                // A failed load after doLoad is only logged. Before it, checkPendingLoader decides
                // whether the stored candidate can still be promoted.
                if (reportEnabled) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    return;
                } else {
                    this.checkPendingLoader(loader);
                }
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans from head and stops at the first unfinished loader. The primary starts as the first
     * finished loader and is replaced only while the current primary is not loaded and the next
     * loader is not expired. Example: A finished unloaded, B finished and unexpired, C unfinished
     * gives primary B, and C is never reached.
     */
    public void linkLoaders() {
        long __t = System.currentTimeMillis();
        try {
            // pick the primary loader from the finished part of the chain
            for (AdLoader loader = head; loader != null && loader.finished; loader = loader.getNext()) {
                AdLoader primary = loaderSelection.primary;
                if (primary != null) {
                    if (!primary.loaded && !loader.isExpired()) {
                        loaderSelection.primary = loader;
                    }
                } else {
                    loaderSelection.primary = loader;
                }
            }

            // Fallback prefers currentLoader, then the primary's next loader, then the parent's
            // head. If none exists, the previous fallback is left in place.
            AdLoader primary = loaderSelection.primary;
            if (primary != null) {
                if (currentLoader != null) {
                    loaderSelection.fallback = currentLoader;
                } else {
                    AdLoader next = primary.getNext();
                    if (next != null) {
                        loaderSelection.fallback = next;
                    } else if (parent != null) {
                        AdLoader parentHead = parent.head;
                        if (parentHead != null) {
                            loaderSelection.fallback = parentHead;
                        }
                    }
                }
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever filled is false. With a head, it returns the head's successor without
     * removing anything. With no head and startListen set, it polls one loader, promotes it and
     * calls itself again to re-check head.
     */
    public AdLoader pollLoader2(boolean startListen) {
        long __t = System.currentTimeMillis();
        try {
            if (filled) {
                if (head != null) {
                    AdLoader next = head.getSuccessor();
                    return next;
                }
                if (!startListen) {
                    return null;
                }
                AdLoader polled;
                polled = pollLoader(false);
                if (polled != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + polled.getId(), ready);
                    filled = true;
                    promoteLoader(polled);
                    AdLoader adLoader = pollLoader2(startListen);
                    return adLoader;
                }
            }
            return null;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleNext() {
        long __t = System.currentTimeMillis();
        try {
            // The last-level ecpm is sent to observers only once onRelease has recorded one, since
            // -1.0 fails the check.
            if (hasObservers() && lastEcpm >= 0) {
                RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                msg.numericValue = lastEcpm;
                observable.notifyObservers(msg);
            }

            // A child level clears its trace and starts its parent's loaders. The root level
            // instead shows whatever it has and marks the fallback used.
            if (parent != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                trace.setLength(0);
                parent.onRelease();
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                startShow();
                fallbackUsed = true;
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * With observers, it only sends a message. Otherwise filled is set if requestFill succeeds or
     * a first loader exists. The success or failure report is posted to the main thread, and
     * showAd is called in both cases when an ad source exists.
     */
    public void startShow() {
        long __t = System.currentTimeMillis();
        try {
            if (hasObservers()) {
                RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                observable.notifyObservers(msg);
            } else {
                if (requestFill(null)) {
                    filled = true;
                }

                AdLoader available = peekFirst();
                if (available != null) {
                    fallbackTried = true;
                    filled = true;
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    final AdLoader loader = available;
                    HandlerUtils.postToMain(() -> onLoaderReady(loader));
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    HandlerUtils.postToMain(() -> reportFailure());
                }

                if (adSource != null) adSource.showAd(this.sourceName);
            }

            recordTiming();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for a positive timeout that differs from priority. Example: timeout 3000 and priority
     * 3000 gives false; timeout 0 always gives false.
     */
    public boolean isPriceChanged() {
        long __t = System.currentTimeMillis();
        try {
            return priceItem.getTimeoutMs() > 0 && priceItem.getTimeoutMs() != priority;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hands out the live trace buffer, so callers also see later appends and the reset done in
     * scheduleNext.
     */
    public StringBuffer getLog() {
        long __t = System.currentTimeMillis();
        try {
            return trace;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries this level's pollLoader2 and otherwise recurses into the parent. It returns null only
     * after the root also finds nothing.
     */
    @Override
    public AdLoader pollHead(boolean startTimer) {
        long __t = System.currentTimeMillis();
        try {
            AdLoader loader = pollLoader2(startTimer);
            if (loader != null) return loader;
            else if (parent != null) {
                AdLoader parentHead = parent.pollHead(startTimer);
                return parentHead;
            }
            return null;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the retry count with sortOrder. Example with sortOrder 2: retry 1 calls
     * scheduleNext, and retry 2 only logs a banner. With sortOrder 1, retry 0 still takes the
     * first branch, so the last branch is reached only at retry 1 or more.
     */
    public void evaluateFill(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            int sampleCount = priceItem.getRetryCount();
            if (sampleCount < sortOrder && validateChain()) {
                Logger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
                scheduleNext();
            } else if (validateChain() && sortOrder > 1 && sampleCount >= sortOrder) {
                Logger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (validateChain() && sortOrder <= 1) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getSelection, including inheriting an ancestor's pair.
     */
    @Override
    public LoaderSelection getListener() {
        long __t = System.currentTimeMillis();
        try {
            return getSelection();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, the message carries this node as sourceConfig. Otherwise the first loader,
     * if any, is marked used and passed to requestFill (which may receive null), reportLoaded is
     * posted to the main thread, and showAd is called.
     */
    public void notifyLoaderReady(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            AdLoader selected;
            if (hasObservers()) {
                if (sortOrder > 1) {
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceItem.getRetryCount());
                }

                RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                msg.sourceConfig = this;
                observable.notifyObservers(msg);
            } else {
                selected = peekFirst();
                if (selected != null) selected.markUsed();
                requestFill(selected);
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                HandlerUtils.postToMain(() -> reportLoaded());
                if (adSource != null) adSource.showAd(this.sourceName);
            }
            recordTiming();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after a failed load while reportEnabled is false. A stored candidate that is in order
     * is promoted, provided no fallback was used yet. Otherwise a finished node with no candidate
     * is reset and handed to its parent.
     */
    public void checkPendingLoader(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            if (currentLoader != null && !fallbackUsed && isInOrder(currentLoader)) {
                // The pending doLoad is cancelled before promoting, so filled stays true.
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getId(), ready);
                promoteLoader(currentLoader);
                notifyLoaderReady(currentLoader);
                fallbackUsed = true;
                priceItem.schedule(priority);
                this.evaluateFill(loader);
            } else {
                // Only a finished node with no candidate resets. finishIfEmpty still runs in every
                // case of this else branch.
                if (isFinished() && currentLoader == null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = false;
                    this.clearTiming();
                    this.clearLoaders(true);
                    if (!reportEnabled) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        this.scheduleNext();// 调parent
                    }
                }

                finishIfEmpty();
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {// 重写的父类方法
        long __t = System.currentTimeMillis();
        try {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(
                    loader.getSourceTag()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoadResult(loader);
            if (!reportEnabled) {
                if (head == null) {
                    if (hasObservers()) {
                        RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        observable.notifyObservers(msg);
                    }
                } else {
                    notifyFill();
                }
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long __t = System.currentTimeMillis();
        try {
            mainHandler.removeCallbacksAndMessages(null);
            if (observable != null) observable.deleteObservers();
            super.destroy();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearTiming() {
        long __t = System.currentTimeMillis();
        try {
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long __t = System.currentTimeMillis();
        try {
            // The registry is created on first use, so hasObservers stays false until something
            // registers.
            if (observable == null) observable = new ObserverRegistry();
            observable.addObserver(observer);
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoad(AdLoader loader) {
        long __t = System.currentTimeMillis();
        try {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(
                    loader.getSourceTag()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoadResult(loader);
            if (!reportEnabled) {
                if (head == null) {
                    if (hasObservers()) {
                        RequestConfig msg = new RequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        observable.notifyObservers(msg);
                    }
                } else {
                    notifyFill();
                }
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasObservers() {
        long __t = System.currentTimeMillis();
        try {
            // False when no registry exists or it has no observers. That sends callers down the
            // direct ad-source path.
            return observable != null && observable.countObservers() > 0;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHigherEcpm(AdLoader l1, AdLoader l2) {
        long __t = System.currentTimeMillis();
        try {
            // Compares getPrice, not ecpm, with a strict greater-than, so equal prices return
            // false.
            return l1.getPrice() > l2.getPrice();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long __t = System.currentTimeMillis();
        try {
            loaderList.clear();

            if (isEmpty()) {
                scheduleNext();
                return;
            }
//链表管理
            AdLoader cursor = head;
            while (cursor != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getConfig().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(
                        getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cursor.startLoad();
                getAdSource().incrementCounter(placementId);
                AdLoader nextNode = cursor.getNext();
                if (nextNode == null) lastEcpm = cursor.getEcpm();
                cursor = nextNode;
            }

            // When checkTimeLimit is true, no doLoad is posted, and the level relies on load
            // callbacks alone.
            if (!checkTimeLimit()) {
                scheduleLoad();//调doload
            } else {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Fallback is reset to head after starting, replacing any fallback linkLoaders set
            // earlier.
            loaderSelection.fallback = head;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1705300618582L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
