/*
 * Coordinates one node of an ad-loader chain and schedules its decisions onto the Android main
 * looper. Loaders arrive through onLoaderAdded and onLoaderLoad and are ranked by price as their
 * results come in; the winner is promoted and reported to the ad source and the event sink. The
 * hasStrategy flag picks one of two parallel paths: dispatchLoader, scheduleLoad and dispatchLoad
 * in one, and handleLoaderDirectly, scheduleLoad2 and checkAndLoad in the other. In both, loadAd
 * or the tail of checkAndLoad performs the final fill and notification. Observer events carrying a
 * RequestConfig attach the chain config, supply a floor price for requestWithFloor, or trigger a
 * new pass. The flags loaded, filled, isLoaded, isLoading and finished, together with
 * pendingLoader, backupLoader and the loaderFlags map, are shared state that every pass reads and
 * changes, and delayed work on the two handlers is cancelled once a decision is reached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import java.util.Observable;
import android.annotation.SuppressLint;

/**
 * Abstract because swapLoaders is left to subclasses; as an Observer it reacts only to
 * RequestConfig notifications delivered to update.
 */
public abstract class AdLoadController extends AdChainNode implements Observer {

    /**
     * Equals the literal what value 1 that postLoaderMessage sends, messageHandler accepts and
     * dispatchLoader removes.
     */
    public static final int MSG_LOADER_READY = 1;

    private static final int DEFAULT_LIMIT = 25;

    public static final int INVALID_VALUE = -1;

    /**
     * Set to true by attachSource. While it is false, checkAndLoad only continues if its best
     * loader matches or beats a loader held by the next node, and dispatchLoad only continues on a
     * floor-price win.
     */
    public boolean allowLoad;

    /**
     * True when attachSource gets no config, or a config whose currentLoader is null. When it is
     * true and nothing is ranked, the passes call startLoading() instead of re-promoting
     * currentLoader.
     */
    public boolean canFallback;

    public AdChainNode linkedNode;

    /**
     * Set when the promoted winner is a prepared bidding loader (in dispatchLoad, a successful and
     * valid one). It makes checkAndLoad prepare the loader after the head and changes how onEmpty
     * decides whether to request again.
     */
    private boolean isLoaded;

    public boolean reported;

    /**
     * Set by startLoading(AdLoader). While it is true, checkAndLoad skips pickBestLoader, so that
     * pass takes its no-result branch.
     */
    private boolean isCacheDisabled;

    /**
     * Chain config stored by attachSource. When it is non-null, its validateChain and
     * reportEnabled gate dispatchIfFinished and onEmpty.
     */
    public AdChainLoader adConfig;

    /**
     * Policy set by setLoaderListener. It is told to start, reset, retry and destroy, and it
     * supplies the timeout runnable, so it must be set before any of those paths run.
     */
    private AdLoadPolicy loadController;

    /**
     * Set by beginLoad and beginLoading. While it is true, checkAndLoad proceeds even if
     * validateChain fails, and handleLoaderDirectly only collects a finished pending loader.
     */
    public boolean isLoading;

    /**
     * Loader taken from the chain config in attachSource. Ranked loaders are compared against it,
     * and it is re-promoted when nothing better is found.
     */
    public AdLoader currentLoader;

    /**
     * Bidding loader whose pipeline was started by checkAndLoad, or one remembered by
     * dispatchLoad. beginLoad restarts around it, and handleLoaderDirectly treats its results
     * first.
     */
    private AdLoader pendingLoader;

    public boolean timedOut;

    /**
     * Bidding loader started from checkAndLoad's below-current branch, with a delayed notifyLoaded
     * posted for it. handleLoaderDirectly caches it and clears this field when it succeeds.
     */
    private AdLoader backupLoader;

    public boolean started = false;

    /**
     * Holds the delayed beginLoad, notifyLoaded and policy timeout runnables. Many paths cancel
     * all of them at once with removeCallbacksAndMessages(null) once a result is settled.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Receives the delayed what==1 messages from postLoaderMessage. On arrival the loader's
     * loaderFlags entry becomes TRUE, so isAllLoadersReady can count it as settled and
     * dispatchLoader can hand its late result straight to the cache.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                // Overwrites the FALSE entry that dispatchLoader wrote when it started this
                // loader's bidding pipeline.
                getLoaderFlags(AdLoadController.this).put(loader, Boolean.TRUE);
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long end = System.currentTimeMillis();
            // Timing check: the elapsed milliseconds are printed only when they exceed the fixed
            // threshold. The same pattern closes most methods below and never changes their result
            // or control flow.
            if (end - start > 1705300618578L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    };

    /**
     * Per-loader deadline state. An absent key means dispatchLoader started no pipeline, FALSE
     * means started and waiting, and TRUE means the deadline message has fired. dispatchLoader
     * removes the entry once a result arrives.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    /**
     * Floor price from the last requestWithFloor call. The initial -1.0 means none, and
     * dispatchLoad only acts on it when it is zero or more.
     */
    private double bestPriceScore = -1.0;

    /**
     * Set only at the end of a complete switchToBestLoader run, so the settling happens at most
     * once. Early returns there leave it false, so a later call can still settle.
     */
    public boolean finished = false;


    public static final int MODE_SINGLE = 1;


    /**
     * Set once this node has filled and handed over a result. checkAndLoad and dispatchLoad return
     * near the top while it is set, and startLoading(AdLoader) clears it.
     */
    public boolean loaded;

    /**
     * Node stored by setParentLayer. checkAndLoad compares against its listener's loaders,
     * dispatchIfFinished may dispatch freely when it is null, and destroy cascades into it.
     */
    public AdChainNode next;

    /**
     * When true, the chain-validation gates are bypassed so passes proceed, and incoming loaders
     * are reported and the node finished instead of ranked.
     */
    public boolean disabled;

    public static final int MSG_LOAD_LOADER = 1;
  // 仅单一模式
    protected static final int MAX_LOADER_CHAIN_LENGTH = 25;

    public static final int DEFAULT_FLAG = 1;



    /** 已加载成功、等待中的竞价加载器 */
    private final java.util.List<AdLoader> loaderCacheList = new java.util.ArrayList<>();
    /** 有可展示的广告 */
    public boolean adAvailable;

    /**
     * Passes the snapshot to AdChainNode; the fields here keep their declared defaults until
     * attachSource, setLoaderListener and setParentLayer run.
     */
    public AdLoadController(Snapshot snapshot) {
        super(snapshot);
    }


    // Walks the loader chain, skipping the excluded loader, and picks a loader by ecpm.
    private AdLoader findBestLoader(AdLoader excluded) {
        long start = System.currentTimeMillis();
        // Walks via getNextLoader with no step cap. A bidding loader that is still requesting ends
        // the walk and is returned if it has an ecpm and either nothing finished is picked yet or
        // it outbids the pick. Otherwise the finished, succeeded loader with the highest ecpm
        // wins, and ties keep the earlier one. Example: A finished at 5.0 then B requesting at 8.0
        // returns B; had B bid 4.0, the walk continues and returns A.
        AdLoader current = head;
        AdLoader bestLoader = null;
        if (current == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1705300618579L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                // End of the chain: the result is the best finished loader, or null if none had an
                // ecpm.
                current = bestLoader;
                break;
            }
            if (current != excluded) {
                // Both tests short-circuit before bestLoader.ecpm is read: a null bestLoader
                // either breaks on the first test or comes with a null ecpm that fails the second.
                if (current.isBidding() && current.isRequesting()) {
                    if (bestLoader == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    // Reached with bestLoader null only when ecpm is null, and then ecpm != null
                    // stops the comparison, so a finished loader without an ecpm is never picked.
                    if (bestLoader != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = current;
                        }
                    } else {
                        bestLoader = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618579L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }


    // True only when every loader in the chain has finished without success.
    private boolean canStartLoad() {
        long start = System.currentTimeMillis();
        // Walks via getNextLoader and returns false at the first loader that is a bidder still
        // waiting, that succeeded, or that has not finished. It advances only past failed loaders,
        // so an empty chain also returns true; handleLoaderDirectly uses true to give up on the
        // node.
        AdLoader current = head;
        while (current != null) {
            if (current.isBidding() && current.isRequesting() && current.isWaitingResult()) {
                long end = System.currentTimeMillis();
                if (end - start > 1705300618579L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1705300618579L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNextLoader();
                continue;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1705300618579L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618579L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Posted by checkAndLoad after deadline for the pending bidder. It discards pendingLoader and
     * starts a fresh pass. handleLoaderDirectly cancels it by clearing mainHandler when the
     * pending loader finishes first.
     */
    private void beginLoad() {
        long start = System.currentTimeMillis();
        // Set before startLoading so the rescheduled checkAndLoad enters its main branch even if
        // validateChain fails, and so later results of the pending loader are only collected.
        isLoading = true;
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        startLoading(pendingLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618580L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decision pass for the non-strategy path, run through scheduleLoad2. It ranks ready loaders
     * and weighs them against the next node's loaders, the source's bid limit and currentLoader,
     * then promotes a winner with a backup. It may start a bidding pipeline and return early;
     * otherwise its tail fills from the head loader, posts notifyAdLoaded, sets loaded and asks
     * the source to show. When validateChain fails and the node is neither disabled nor loading,
     * it returns without changes.
     */
    private void checkAndLoad() {
        long startTimeMillis = System.currentTimeMillis();

        // Already handed over: if the head loader is still currentLoader, nothing changes.
        // Otherwise currentLoader is cached back into its owning node, and that owner's controller
        // is asked to show.
        if (loaded) {
            if (this.currentLoader != null) {
                AdLoader highEcpmLoader = peekFirst();
                if (highEcpmLoader != null && highEcpmLoader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getOwner() != null) {
                    this.currentLoader.getOwner().cacheLoader(sourceName, this.currentLoader);
                    if (this.currentLoader.getController() != null) {
                        this.currentLoader.getController().showAd(sourceName);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The pass proceeds only when the node is disabled, already loading, or the chain
        // validates; otherwise it logs and returns at the matching else far below.
        if (disabled || isLoading || validateChain()) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader resultLoader;
            // After startLoading(AdLoader) this flag is set, so no ranked loader is used and the
            // pass falls to the fallback or currentLoader branch.
            if (isCacheDisabled) {
                resultLoader = null;
            } else {
                resultLoader = pickBestLoader();
            }

            if (resultLoader == null) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + resultLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm());
            }

            // Compare the picked loader's price with the loaders held by the next chain node
            boolean useLoaderFlag;
            AdLoader result;
            // With allowLoad false, this node may only proceed when its best loader can stand
            // against what the next node holds. Each outcome sets useLoaderFlag and result, and a
            // false flag ends the pass.
            if (!allowLoad) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                if (resultLoader != null && next != null) {
                    LoaderSelection listener = next.getListener();
                    AdLoader firstLoad = listener.primary;
                    AdLoader secondLoad = listener.fallback;

                    // Prices compare with >=, so a tie counts as a win for this node. Example:
                    // evPrice 3.0 against primary 3.0 keeps useLoaderFlag true with result set to
                    // the primary.
                    double evPrice = resultLoader.getPrice();
                    if (firstLoad != null) {
                        double preFirstLoad = firstLoad.getPrice();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + firstLoad.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + preFirstLoad);
                        if (!(evPrice >= preFirstLoad)) {
                            // Lost to the primary: a cached primary ends the pass. An uncached one
                            // lets the fallback decide, and with no fallback the pass continues
                            // with no next-node loader to back up.
                            if (!firstLoad.cached) {
                                if (secondLoad == null) {
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    useLoaderFlag = true;
                                    firstLoad = null;
                                } else {
                                    double preSecondLoad = secondLoad.getPrice();
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + secondLoad.getLoaderName()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + preSecondLoad);
                                    // Example: evPrice 2.0 against an uncached primary at 5.0 and
                                    // a fallback at 1.5 gives useLoaderFlag true and result set to
                                    // the fallback; a fallback at 2.5 ends the pass instead.
                                    if (evPrice >= preSecondLoad) {
                                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        useLoaderFlag = true;
                                        firstLoad = secondLoad;
                                    } else {
                                        useLoaderFlag = false;
                                        firstLoad = null;
                                    }
                                }
                            } else {
                                useLoaderFlag = false;
                                firstLoad = null;
                            }
                        } else {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            useLoaderFlag = true;
                        }
                        result = firstLoad;
                    } else if (secondLoad != null) {
                        double preSecondLoad = secondLoad.getPrice();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + secondLoad.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + preSecondLoad);
                        if (evPrice >= preSecondLoad) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            useLoaderFlag = true;
                            result = secondLoad;
                        } else {
                            useLoaderFlag = false;
                            result = null;
                        }
                    } else {
                        useLoaderFlag = false;
                        result = null;
                    }

                } else {
                    useLoaderFlag = false;
                    result = null;
                }

                // allowLoad is false here, so only passes with useLoaderFlag true get past this
                // return. Any later !useLoaderFlag test therefore implies allowLoad is true.
                if (!useLoaderFlag) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            } else {
                // With allowLoad set there is no next-node comparison: useLoaderFlag stays false
                // and result stays null.
                useLoaderFlag = false;
                result = null;
            }

            if (resultLoader != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                // lastLoader starts as the inverse of the timeout flag. When the flag is set, it
                // becomes true only if the loader meets the bid limit or no limit exists.
                boolean lastLoader = !adSource.hasTimeoutFlag();

                boolean flag = adSource.hasTimeoutFlag();
                Double bidLimit = adSource.getBidLimitEcpm();

                // Apply the bidding limit
                if (flag) {
                    // Below the bid limit, every prepared loader from resultLoader onward that is
                    // bidding, or bid-flagged and cached, gets replaceWith(resultLoader). The
                    // node's loaders are then cleared, isLoaded is reset, and currentLoader is
                    // detached from its owner and promoted instead. Example: limit 4.0 with an
                    // ecpm of 3.2 takes this branch; an ecpm of 4.0 does not.
                    if (bidLimit != null && resultLoader.getEcpm() < bidLimit) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultLoader.sourceLabel
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getBidLimitEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                        AdLoader replaceAdLoader = resultLoader;
                        while (replaceAdLoader != null) {
                            if (replaceAdLoader.isPrepared()) {
                                if (replaceAdLoader.isBidding()) {
                                    replaceAdLoader.replaceWith(resultLoader);
                                } else if (replaceAdLoader.bidFlag && replaceAdLoader.cached) {
                                    replaceAdLoader.replaceWith(resultLoader);
                                }
                            }
                            replaceAdLoader = replaceAdLoader.getNext();
                        }

                        clearLoaders(false);
                        filled = true;
                        isLoaded = false;
                        if (this.currentLoader != null) {
                            AdChainNode dropChain = this.currentLoader.getOwner();
                            if (dropChain != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                dropChain.detachLoader(this.currentLoader, false);
                            }
                            promoteLoader(this.currentLoader);
                        }
                    } else {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adSource.getBidLimitEcpm(), ready);
                        lastLoader = true;
                    }
                }

                if (lastLoader) {
                    // Given the return above, this branch means allowLoad is true and canFallback
                    // false, so currentLoader came from the chain config and sets the price to
                    // beat.
                    if (!useLoaderFlag && (!this.allowLoad || !this.canFallback)) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), ready);

                        // Example: resultLoader at 6.0 against currentLoader at 4.0 promotes
                        // resultLoader. Its backup is the best other loader only if that pays more
                        // than 4.0; otherwise the backup is currentLoader itself.
                        if (resultLoader.getEcpm() >= currentLoader.getEcpm()) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                            AdLoader afterLoader = findBestLoader(resultLoader);
                            if ((afterLoader == null || !(afterLoader.getEcpm() > currentLoader.getEcpm()))) {
                                afterLoader = currentLoader;
                            }
                            resultLoader.setBackup(afterLoader);
                            // isLoaded makes the pass below prepare the loader after the head and
                            // possibly start its bidding pipeline.
                            if (resultLoader.isPrepared() && resultLoader.isBidding()) {
                                isLoaded = true;
                            }

                            promoteLoader(resultLoader);
                        } else {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                            // resultLoader lost to currentLoader. It is kept aside only if the
                            // source has a timeout flag and a bid limit its price meets, and
                            // currentLoader is detached and promoted either way.
                            filled = true;
                            if (adSource.hasTimeoutFlag() && adSource.getBidLimitEcpm() != null
                                    && resultLoader.getPrice() >= adSource.getBidLimitEcpm()) {
                                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adSource.getBidLimitEcpm(), ready);
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                detachLoader(resultLoader, false);
                                resultLoader.setBackup(null);

                                // An uncached bidder becomes backupLoader with loaded set, its
                                // pipeline starts, and notifyLoaded is posted for after deadline;
                                // handleLoaderDirectly cancels that post if the bidder succeeds
                                // first. A cached non-bidder is cached and reported at once.
                                if (resultLoader.isBidding()) {
                                    if (!resultLoader.cached) {
                                        loaded = true;
                                        backupLoader = resultLoader;
                                        AdLoader pendingResult = resultLoader;
                                        mainHandler.postDelayed(() -> notifyLoaded(pendingResult), deadline);
                                        ((BiddingAdLoader) resultLoader).runPipeline();
                                    }
                                } else if (resultLoader.cached) {
                                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                                    cacheLoader(sourceName, resultLoader);
                                    notifyLoaded(resultLoader);
                                }
                            }
                            if (this.currentLoader != null) {
                                AdChainNode dropChain = this.currentLoader.getOwner();
                                if (dropChain != null) {
                                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    dropChain.detachLoader(this.currentLoader, false);
                                }
                            }
                            promoteLoader(currentLoader);
                        }
                    } else {
                        if (useLoaderFlag) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        }
                        if (this.allowLoad && this.canFallback) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        }

                        // Back up with the next node's loader if it is cached and pays more, else with the best loader
                        AdLoader afterLoader = findBestLoader(resultLoader);
                        // result, a next-node loader, is kept as the backup only if it is
                        // bid-flagged, cached and outbids findBestLoader(resultLoader), or that
                        // search found nothing. Otherwise the search result becomes the backup,
                        // which may be null.
                        if ((result == null || !result.bidFlag || !result.cached)
                                || (afterLoader != null && !(result.getEcpm() > afterLoader.getEcpm()))) {
                            result = afterLoader;
                        }
                        resultLoader.setBackup(result);
                        if (resultLoader.isPrepared() && resultLoader.isBidding()) {
                            isLoaded = true;
                        }
                        promoteLoader(resultLoader);
                    }
                }
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                // No ranked loader: with canFallback the node starts over through startLoading()
                // and stops. Otherwise currentLoader is detached from its owner and promoted.
                if (canFallback) {
                    startLoading();
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestPriceScore, ready);
                    filled = true;
                    if (this.currentLoader != null) {
                        AdChainNode dropChain = this.currentLoader.getOwner();
                        if (dropChain != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dropChain.detachLoader(this.currentLoader, false);
                        }
                    }
                    promoteLoader(currentLoader);
                }
            }

            // 竞价胜出的加载器已选定：链上有加载器时本节点有可交出的（空链仍走下面的告警）
            if (isLoaded && head != null) {
                filled = true;
            }
            // Guarded by finished. It only settles anything when filled is set and a head exists,
            // because getNextLoader returns null otherwise.
            switchToBestLoader();

            // With a bidding winner, the loader after the head is prepared. If it is an uncached,
            // prepared BiddingAdLoader, its pipeline starts, beginLoad is posted for after
            // deadline, and the pass returns with loaded set, leaving the fill to later results.
            if (isLoaded) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                AdLoader getBidLoader = getNextLoader();
                if (getBidLoader == null) {
                    if (!filled) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    getBidLoader.prepare();
                }

                if (getBidLoader instanceof BiddingAdLoader && getBidLoader.isPrepared()
                        && getBidLoader.isBidding() && !getBidLoader.cached) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    pendingLoader = getBidLoader;
                    loaded = true;
                    mainHandler.postDelayed(() -> beginLoad(), deadline);
                    ((BiddingAdLoader) pendingLoader).runPipeline();
                    pendingLoader.loadTimer.setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }

        // Shared final fill: the head is swapped with currentLoader when it is prepared or needs a
        // reload, and is then prepared.
        AdLoader selectLoader = peekFirst();

        if (selectLoader != null) {
            if (selectLoader.isPrepared() || selectLoader.needsReload()) {
                swapLoaders(selectLoader, this.currentLoader);
            }
            selectLoader.prepare();
        }

        // Lets the policy start once this node has finished and the chain permits dispatch.
        dispatchIfFinished();

        String curAdPlatform = selectLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdPlatform, ready);
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // requestFill can change the head, so it is peeked again for the second log line.
        requestFill(selectLoader);
        AdLoader nextLoad = peekFirst();

        if (nextLoad != null) {
            curAdPlatform = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            curAdPlatform = "";
        }

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdPlatform, ready);

        // notifyAdLoaded is handed to the main looper. Setting loaded makes later passes of both
        // kinds return near the top.
        HandlerUtils.postToMain(() -> notifyAdLoaded());
        loaded = true;

        AdLoadController4 source = this.adSource;
        if (source != null) {
            source.showAd(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 延迟发送广告加载消息
     */
    private void postLoaderMessage(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // The message carries the loader as obj, so removeMessages(1, loader) in dispatchLoader
        // cancels exactly this loader's timer. If the timer fires first, messageHandler flips its
        // loaderFlags entry to TRUE.
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, deadline);
        long end = System.currentTimeMillis();

        // 耗时异常时打印
        long timing = end - begin;
        if (timing > 1705300618579L) {
            System.out.println(timing
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decision pass for the strategy path, run through scheduleLoad. It weighs the best ready
     * loader by biddingPrice (stable) and by price (best) against currentLoader or the floor price
     * stored by requestWithFloor, promotes one, and finishes through loadAd. While loaders are
     * still pending and neither an immediate switch nor a floor win applies, it returns unchanged.
     */
    private void dispatchLoad() {
        long begin = System.currentTimeMillis(); // 用时检测

        // Already loaded: only the source is told again; nothing is re-ranked.
        if (loaded) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSource() != null) {
                getAdSource().notifyLoaded(sourceName);
            }

            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 控制器就绪检测
        if (!disabled && !validateChain()) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // ----------- 以下代码为广告控制逻辑 ---------------
        // 获取最优稳定广告源
        AdLoader stable = pickBestLoader();
        // 获取最优广告源
        AdLoader best = findBestLoader();

        if (best == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.pickBestLoader());
        }

        boolean renewLoading = false;
        boolean pkBest = false;

        // renewLoading compares the value currentLoader.switchToBestLoader() returns with
        // stable.pickBestLoader(). It needs a ranked stable loader and canFallback false, which
        // attachSource sets only when the config carried a currentLoader.
        if (allowLoad) {
            renewLoading = stable != null && !canFallback && currentLoader.switchToBestLoader() > stable.pickBestLoader(); // 有更优的稳定源
            if (renewLoading) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        currentLoader.switchToBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        stable.pickBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else if (stable == null) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else { // 不允许更新稳定广告源，尝试高价逻辑
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestScore;
            // With allowLoad false, only a floor win continues: bestPriceScore must be set (zero
            // or more) and best must reach it. Example: a floor of 2.0 and best scoring 2.0 set
            // pkBest; the default -1.0 never does.
            if (bestPriceScore >= 0.0 && best != null && (bestScore = best.pickBestLoader()) >= bestPriceScore) {
                pkBest = true;
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestScore + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPriceScore + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!pkBest) { // 不允许更新稳定广告源，并且不是竞价逻辑
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long workTime = System.currentTimeMillis() - begin;
                if (workTime > 1705300618580L) {
                    System.out.println(workTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        // Immediate switch: currentLoader is detached from its owner node and promoted in place of
        // the ranked loaders.
        if (renewLoading) { // 【立即切换】
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.switchToBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    stable.pickBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = true;

            AdChainNode node = currentLoader.getOwnerNode();
            if (node != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                node.detachLoader(currentLoader, false);
            }
            promoteLoader(currentLoader);
        } else if (pkBest) { // 【竞价展示】
            if (best.isSuccess() && best.isValid()) {
                isLoaded = true;
            }
            promoteLoader(best);
            // 【没有更优稳定源、等待中】
        } else if (isAllLoadersReady() || disabled) {
            // All loaders settled, or the node is disabled: best is promoted if fallback is
            // allowed or it scores at least as much as currentLoader; otherwise currentLoader is
            // kept. Example: best at 3.0 against current at 3.0 promotes best.
            if (best != null) { // 有可用广告
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (allowLoad && canFallback) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    if (best.isSuccess() && best.isValid()) {
                        isLoaded = true;
                    }
                    promoteLoader(best);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.pickBestLoader()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.pickBestLoader(), ready);

                    // 最优广告源不比当前源差
                    if (best.pickBestLoader() >= currentLoader.pickBestLoader()) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        if (best.isSuccess() && best.isValid()) {
                            isLoaded = true;
                        }
                        promoteLoader(best);
                    } else {
                        // 最优广告源比当前源差，使用当前源
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        filled = true;
                        if (currentLoader != null) {
                            AdChainNode node = currentLoader.getOwnerNode();
                            if (node != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                node.detachLoader(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                }
            } else {
                // 没有可用广告源时，允许则继续拉取
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                // Nothing finished with a price: with canFallback the node starts over and returns
                // before loadAd; otherwise currentLoader is re-promoted.
                if (canFallback) {
                    startLoading();
                    long workTime = System.currentTimeMillis() - begin;
                    if (workTime > 1705300618580L) {
                        System.out.println(workTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {

                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, ready);
                    filled = true;
                    if (currentLoader != null) {
                        AdChainNode node = currentLoader.getOwnerNode();
                        if (node != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            node.detachLoader(currentLoader, false);
                        }
                    }
                    promoteLoader(currentLoader);
                }
            }
        } else {
            // Loaders are still pending, so nothing is decided; dispatchLoader schedules another
            // pass once every loader has settled.
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // filled follows whether any loader finished with a price, and a successful, valid
        // BiddingAdLoader after the head is remembered as pendingLoader. Unlike checkAndLoad, no
        // pipeline is started here.
        if (isLoaded) {
            AdLoader last = findBestLoader();
            filled = last != null;

            // 下一个加载器是竞价方且可用时，记录下来
            AdLoader lastLoader = getNextLoader();
            if (lastLoader instanceof BiddingAdLoader) {
                if (lastLoader.isSuccess() && lastLoader.isValid()) {
                    pendingLoader = lastLoader;
                }
            }
        }

        // loadAd performs the shared fill, notification and show request.
        loadAd();

        long workTime = System.currentTimeMillis() - begin;
        if (workTime > 1705300618580L) {
            System.out.println(workTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
          // 父容器

    private void beginLoading(AdLoader loader) {
        // Same as beginLoad but for the given loader: marks the node loading and restarts through
        // startLoading(loader).
        long startTime = System.currentTimeMillis();
        isLoading = true;
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        startLoading(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void selectLoader(AdLoader loader) {
        // Only the loader's selected flag changes; no ranking or scheduling follows.
        long startTime = System.currentTimeMillis();
        loader.setSelected(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        // Reports failure to the source's log and to the event sink; each target is skipped when
        // it is null.
        if (adSource != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by loadAd. It logs details of the loader pickLoader(false) returns to the source,
     * then tells the event sink the ad loaded. The sink is told even when no loader is found, with
     * an empty name in the log.
     */
    private void notifyLoadSucceededDetailed() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader(false);
        if (adSource != null && loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceType());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loaderName = loader != null ? loader.getLoaderName() : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 本节点已结束且链路允许时派发加载事件
     */
    private void dispatchIfFinished() {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finishedHere means disabled or every loader settled. canDispatch means there is no next
        // node, or allowLoad is set without a chain config, or the config validates or has
        // reporting on. Example: next set, allowLoad true and adConfig null dispatch once all
        // loaders are ready.
        boolean finishedHere = disabled || isAllLoadersReady();
        boolean noNext = next == null;
        boolean standalone = allowLoad && adConfig == null;
        boolean chainReady = adConfig != null && (adConfig.validateChain() || adConfig.reportEnabled);
        boolean canDispatch = noNext || standalone || chainReady;
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedHere
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + canDispatch);
        if (finishedHere && canDispatch) {
            // loadController must already be set through setLoaderListener.
            loadController.start();
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Restart helper: discards the given loader, clears loaded and filled, turns on
     * isCacheDisabled and schedules the pass matching hasStrategy. Because isCacheDisabled is now
     * set, the next checkAndLoad treats its ranked result as null and takes the fallback or
     * currentLoader branch.
     */
    private void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
        }

        loaded = false;
        filled = false;
        isCacheDisabled = true;

        if (hasStrategy) {
            scheduleLoad();
        } else {
            scheduleLoad2();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Like canStartLoad, but it walks via getNext and stops after MAX_LOADER_CHAIN_LENGTH steps.
     * It returns true only when every loader seen finished without success. Example: 30 failed
     * loaders stop after 25 steps, log a stack trace when logging is on, and return true with the
     * last five unseen; an empty chain also returns true.
     */
    private boolean checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int loopCount = MAX_LOADER_CHAIN_LENGTH; // 防止无限循环

        while (current != null && loopCount > 0) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618579L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loopCount--;
                current = current.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (loopCount == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Logs the loader's name and tells the event sink; it is used for backup, cached and fallback
     * results, and it needs a non-null loader.
     */
    private void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by update for floor-price events; it passes the config's numericValue on to
     * requestWithFloor.
     */
    private void handleResult(RequestConfig ready) {
        long startTime = System.currentTimeMillis();
        requestWithFloor(ready.numericValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same steps as notifyLoadSucceededDetailed: logs the loader from pickLoader(false) to the
     * source and notifies the event sink.
     */
    private void reportLoadSucceeded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader(false);
        if (adSource != null && loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceType());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loaderName = loader != null ? loader.getLoaderName() : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Settles the node on one loader. The loader after the head is kept (getNextLoader supplies
     * it, so only while filled is set). Every other requested loader that is still loading or has
     * succeeded is discarded in its favour, then the node's loaders are cleared and the kept one
     * is promoted. finished makes later calls return at once.
     */
    private void switchToBestLoader() {
        long startTime = System.currentTimeMillis();
        if (finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (head == null) { // 不存在直接退出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = getNextLoader();
        if (bestLoader == null) { // 尝试性获取最佳loader 失败直接退出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Loaders that failed or were never requested are not discarded before clearLoaders runs.
        for (AdLoader current = head; current != null; current = current.getNext()) {
            if (current != bestLoader && current.isRequested()) {
                if (current.isLoading()) {
                    current.discard(bestLoader);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.discard(bestLoader);
                }
            }
        }

        clearLoaders(false);
        promoteLoader(bestLoader);

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 执行加载并显示广告。
     *
     * <p>处理队首加载器，记录加载前后的队首信息，随后在主线程发出通知并标记为已加载。</p>
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Unlike checkAndLoad's tail, the head is swapped with currentLoader when it has loaded or
        // failed, and markUsed takes the place of prepare.
        AdLoader bestCurrent = peekFirst();
        if (bestCurrent != null) {
            // 满足任一状态时与当前加载器交换
            if (bestCurrent.hasLoaded() || bestCurrent.hasFailed()) {
                swapLoaders(bestCurrent, currentLoader);
            }
            bestCurrent.markUsed();
        }
        // 打印队首加载器信息
        String bestInfo = bestCurrent != null ? StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getSourceName() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getPositionId() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getEcpm() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestInfo, ready);
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }), ready);

        // 尝试执行加载
        dispatchIfFinished();
        // requestFill follows dispatchIfFinished, the same order as checkAndLoad's tail; the head
        // is peeked again afterwards because the fill can change it.
        requestFill(bestCurrent);

        // 加载后再次记录队首加载器
        bestCurrent = peekFirst();
        String finalInfo = bestCurrent != null ? StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getSourceName() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getPositionId() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getEcpm() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + finalInfo, ready);

        // 在主线程通知订阅者
        HandlerUtils.postToMain(this::notifyLoadSucceededDetailed);

        // loaded is set after the notification is posted. Later passes then return early, and
        // dispatchLoader asks the source to show whenever it caches a late loader.
        loaded = true;
        if (adSource != null) {
            adSource.showAd(sourceName);
        }
        // 打印最终结果
        bestCurrent = peekFirst();
        String finalBest = bestCurrent != null ? bestCurrent.getPositionId() : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + finalBest + StringDecoder.decode(new byte[]{ },
                new byte[]{ }), ready);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }


    /**
     * 绑定广告链配置，并按当前状态继续加载流程。
     *
     * @param adChainLoader 广告链配置
     */
    private void attachSource(AdChainLoader adChainLoader) {
        long startTime = System.currentTimeMillis();
        // allowLoad is always set here. A non-null config always overwrites currentLoader with its
        // own value, null included, and canFallback is false only when that value is non-null. A
        // null config leaves currentLoader untouched and allows fallback.
        this.adConfig = adChainLoader;
        this.allowLoad = true;
        if (adChainLoader == null) {
            this.canFallback = true;
        } else if ((this.currentLoader = adChainLoader.currentLoader) != null) {
            this.canFallback = false;
        } else {
            this.canFallback = true;
        }

        // Loading is scheduled only if the chain validates or the node is disabled; otherwise the
        // config is just recorded for later passes.
        if (!validateChain() && !disabled) {
            LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }), ready);
        } else if (hasStrategy) {
            scheduleLoad();
        } else {
            scheduleLoad2();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }


    /**
     * 在就绪的加载器中挑选竞价价格最高的一个。
     *
     * @return 价格最高的加载器，无可用时返回 null
     */
    private AdLoader pickBestLoader() {
        long startTime = System.currentTimeMillis();
        // Ranks by biddingPrice among loaders that pass isLoaderReady, walking via getNext with no
        // step cap. A ready loader with no price is never chosen, and ties keep the earlier
        // loader. Example: ready prices 3.0, null, 5.0 and 5.0 return the third loader.
        AdLoader bestLoader = head;
        if (bestLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618579L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return null;
        }
        AdLoader currentLoader = head;
        AdLoader bestResult = null;
        while (currentLoader != null) {
            if (isLoaderReady(currentLoader)) {
                if (bestResult != null || currentLoader.biddingPrice == null) {
                    Double secondPrice = currentLoader.biddingPrice;
                    // Reached with bestResult null only when the price is null, so the first test
                    // short-circuits before bestResult is read.
                    if (secondPrice == null || !(secondPrice > bestResult.biddingPrice)) {
                        currentLoader = currentLoader.getNext();
                        continue;
                    }
                }
                bestResult = currentLoader;
            }
            currentLoader = currentLoader.getNext();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        return bestResult;
    }


    /**
     * 带底价触发加载请求。
     *
     * <p>流程：</p>
     * <ol>
     *   <li>校验控制器状态（已加载 / 禁用 / 未就绪）
     *   <li>调用 {@link #findBestLoader()} 寻找最高底价广告
     *   <li>比较底价是否 ≥ 触发阈值
     *   <li>通过校验则调用 {@link #promoteLoader(AdLoader)} 并 {@link #loadAd()} 执行加载
     * </ol>
     *
     * @param bidPrice 触发加载的底价阈值
     */
    private void requestWithFloor(double bidPrice) {
        long startTime = System.currentTimeMillis();
        // The floor is stored before any early return, so a later dispatchLoad can still use it
        // for its pkBest check once the loaders settle.
        this.bestPriceScore = bidPrice;
        if (loaded) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        if (disabled) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        // Waits for every loader to settle; the stored floor is picked up later by dispatchLoad.
        if (!isAllLoadersReady()) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            // bidPrice must be non-negative and met by the best price. Example: a floor of 2.0
            // with a best of 3.5 promotes and loads; a floor of -1.0 never triggers, matching the
            // unset value of bestPriceScore.
            if (bestLoader.getEcpm() >= bidPrice && bidPrice >= 0.0) {
                LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
                promoteLoader(bestLoader);
                loadAd();
            } else {
                LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
        } else {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }


    /**
     * 获取指定控制器的加载器标志映射表。
     *
     * @param adLoadController 目标控制器实例
     * @return 该控制器的 loaderFlags Map
     */
    public static Map getLoaderFlags(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        // Returns the live map, not a copy; messageHandler writes TRUE into it through this
        // accessor.
        Map<AdLoader, Boolean> flags = adLoadController.loaderFlags;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        return flags;
    }


    /**
     * 将指定广告链配置的调试日志追加到当前追踪缓冲区。
     *
     * @param adChainLoader 广告链加载器实例
     */
    private void appendSourceInfo(AdChainLoader adChainLoader) {
        long startTime = System.currentTimeMillis();
        StringBuffer log = null;
        // The config's log is placed between two fixed pieces of text in trace; nothing is
        // appended when the config or its log is null.
        if (adChainLoader != null) {
            log = adChainLoader.getLog();
        }

        if (log != null) {
            this.trace.append(StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            this.trace.append(log);
            this.trace.append(StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }


   /**
    * Posted after a fill. It logs details of the head loader to the source's log when both exist,
    * then tells the event sink; unlike notifyLoadSucceededDetailed, it reads peekFirst rather than
    * pickLoader(false).
    */
   private void notifyAdLoaded() {
      long startTime = System.currentTimeMillis();
      if (adSource != null) {
         AdLoader loader = peekFirst();
         if (loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getSourceName());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
         }
      }

      if (eventSink != null) {
         AdLoader loader = peekFirst();
         String key = loader != null ? loader.getKey() : "";
         Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
         eventSink.onAdLoaded();
      }

      long diff = System.currentTimeMillis() - startTime;
      if (diff > 1705300618580L) {
         System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }


   /**
    * Handler for one loader's result on the strategy path. An active loader whose deadline fired,
    * or a finished one in a disabled node, goes straight to the cache. Otherwise a disabled node
    * reports and finishes, and a failed-but-ready inactive bidder gets a deadline timer and its
    * pipeline started. In the remaining cases the best finished loader is attached and promoted
    * unless the node is loaded, scheduleLoad runs once every loader has settled, and if every
    * loader failed the policy schedules a retry.
    */
   public void dispatchLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // An empty node ignores the result.
      if (isEmpty()) {
         long diff = System.currentTimeMillis() - startTime;
         if (diff > 1705300618579L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         Boolean isBlocked = this.loaderFlags.get(loader);
         boolean shouldHandle = false;
         // A TRUE flag means the deadline message already fired for this loader, so its late
         // result skips ranking and goes to the cache; the flag is removed first.
         if (loader.active) {
            if (loader.isReady() && Boolean.TRUE.equals(isBlocked)) {
               this.loaderFlags.remove(loader);
               shouldHandle = true;
            } else if ((loader.isFailed() || loader.isLoaded()) && this.disabled) {
               shouldHandle = true;
            }

            if (shouldHandle) {
               Logger.warn(this.logTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.discardLoader(loader);
               this.cacheLoader(this.sourceName, loader);
               if (this.loaded && this.adSource != null) {
                  this.adSource.showAd(this.sourceName);
               }

               long diff = System.currentTimeMillis() - startTime;
               if (diff > 1705300618579L) {
                  System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }
         }

         // Disabled node: a ready, displayable loader without a deadline entry gets equal start
         // and end marks from one uptime reading and is reported as an error with code 500.
         // finishIfEmpty follows in every case.
         if (this.disabled) {
            if (loader.isReady() && loader.isDisplayable() && !this.loaderFlags.containsKey(loader)) {
               long uptimeMillis = SystemClock.uptimeMillis();
               loader.getTimer().markStart(uptimeMillis);
               if (loader.isReady()) {
                  loader.getTimer().markEnd(uptimeMillis);
               }

               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               AdReporter2.reportError(loader.getTimer(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            }

            this.finishIfEmpty();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // Loaders priced below the source's bid limit are blocked and deactivated.
         if (this.adSource.hasTimeoutFlag() && loader.isFailed()) {
            // Example: a limit of 4.0 and a failed loader at 3.0 leave it blocked, inactive and
            // forced, which keeps it out of the pipeline branch below.
            Double blockedEcpm = this.adSource.getBidLimitEcpm();
            if (blockedEcpm != null && loader.getEcpm() < blockedEcpm) {
               loader.blocked = true;
               loader.active = false;
               loader.forced = true;
            }
         }

         // A valid chain cancels all pending main-looper work and resets the policy before this
         // result is weighed.
         if (this.validateChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loadController.reset();
         }

         // Only the first such call for a loader starts its pipeline: the FALSE entry written here
         // makes later calls skip this branch until the entry is removed.
         if (!this.loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isFailed() && loader.isReady() && !loader.active && !loader.forced) {
            this.loaderFlags.put(loader, Boolean.FALSE);
            this.postLoaderMessage(loader);
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader)loader).runPipeline();
            loader.statsTimer.markRequested(SystemClock.uptimeMillis());
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The result has arrived, so the deadline message and the entry are dropped;
         // isAllLoadersReady then counts this loader only through loadCompleted.
         this.messageHandler.removeMessages(1, loader);
         this.loaderFlags.remove(loader);
         if (this.isLoaderReady(loader)) {
            // An active ready loader is reported, then detached, cached and added back to this
            // node before the ranking below.
            if (loader.active) {
               this.reportLoaded(loader);
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.detachLoader(loader, false);
               this.cacheLoader(this.sourceName, loader);
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.addLoader(loader);
            }

            // nBest is attached to this node even when loaded is set; only a node that is not yet
            // loaded detaches and promotes it.
            AdLoader nBest = this.findBestLoader();
            if (nBest != null) {
               nBest.attach(this);
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getEcpm(), this.ready);
               if (!this.loaded) {
                  this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  this.detachLoader(nBest, false);
                  this.promoteLoader(nBest);
               }
            }

            // Once every loader has settled, pending timers are cancelled, filled is set if a
            // winner exists, and dispatchLoad is scheduled; otherwise the node keeps waiting.
            if (this.isAllLoadersReady()) {
               this.mainHandler.removeCallbacksAndMessages(null);
               if (nBest != null) {
                  this.filled = true;
                  Logger.infoToFile(this.logTag, this.logPrefix + nBest.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getAdInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getErrorCode(), this.ready);
               }

               this.scheduleLoad();
            } else {
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            }

            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // A result that is not ready still triggers the pass when no loader is left outstanding
         // and a finished winner exists.
         if (this.isAllLoadersReady() && this.findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            this.scheduleLoad();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // Every loader finished without success, checked up to 25 steps: timers are cancelled and
         // the policy schedules a retry.
         if (this.checkLoaderChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            this.loadController.scheduleRetry();
         }

         long diff = System.currentTimeMillis() - startTime;
         if (diff > 1705300618579L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }


    /**
     * Called when the node has nothing to hand out. The strategy path only updates filled and
     * notifies the fill. Otherwise the node asks the source for a new ad for placementId unless a
     * gate stops it: allowLoad is off, the config is invalid without reporting, an isLoaded result
     * is pending while the cache is in use, or the node's own chain is invalid while it is
     * enabled.
     */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (this.hasStrategy) {
            this.updateLoadState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig != null) {
            if (!allowLoad) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adConfig.reportEnabled) {
                if (!this.adConfig.validateChain()) {
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618579L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            if (!allowLoad && !disabled) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // A node that is filled and already handed over requests again at once, skipping the
        // checks below.
        if (isLoaded && loaded && peekFirst() != null) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdSource().requestAd(placementId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaded && !isCacheDisabled) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (!disabled) {
            if (!this.validateChain()) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdSource().requestAd(placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Runs dispatchLoad through HandlerUtils.runOnMain; scheduleLoad2 is the checkAndLoad
     * counterpart for when hasStrategy is false.
     */
    public void scheduleLoad() {
        {
            AdLoadController controller = this;
            long startTime = System.currentTimeMillis();
            HandlerUtils.runOnMain(() -> {
                controller.dispatchLoad();
            }, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }


    /**
     * Stores the node as next, which checkAndLoad, dispatchIfFinished and destroy consult and
     * getParentLayer returns.
     */
    public void setParentLayer(AdChainNode node) {
        long startTime = System.currentTimeMillis();
        this.next = node;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fallback used when nothing is ranked and canFallback is set. It runs onEmpty and fills with
     * no loader, then reports success for the head loader or reports failure. Either way it marks
     * the node loaded and asks the source to show.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        this.onEmpty();
        this.requestFill(null);
        AdLoader loader = this.peekFirst();
        if (loader != null) {
            // Within this class, adAvailable is set only here, and only when a head loader exists
            // after the fill.
            adAvailable = true;
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.postToMain(() -> {
                this.notifyLoaded(loader);
            });
        } else {
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, ready);
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            HandlerUtils.postToMain(this::notifyLoadFailed);
        }

        // loaded and the show request happen even after a failure, so later passes return near the
        // top.
        this.loaded = true;
        if (this.adSource != null) {
            this.adSource.showAd(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    /**
     * 检测是否已有加载成功的广告
     */
    public boolean hasCachedLoader() {
        // True when pickBestLoader finds a ready loader with a bidding price; handleLoaderDirectly
        // uses it to fill before every loader has settled.
        long startTime = System.currentTimeMillis();
        boolean result = pickBestLoader() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Only destroys the policy; handleLoaderDirectly calls it after clearing loaders when every
     * loader failed. Handler cleanup happens in destroy instead.
     */
    @Override
    public void onDestroy() {
        {
            long startTime = System.currentTimeMillis();
            loadController.destroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }


    /**
     * Ranks by price among loaders that pass isLoaderReady and have completed successfully. The
     * highest non-null price wins, and ties keep the earlier loader. The walk stops after 25 steps
     * and logs a stack trace when the count reaches zero and logging is on. Example: prices 2.0,
     * 4.0 and null return the second loader.
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int maxChainLength = 25;
        AdLoader bestLoader = null;
        // 遍历链表，查找价格最高的
        while (current != null && maxChainLength > 0) {
            if (isLoaderReady(current)) {
                if ((current.loadCompleted) && current.loadSucceeded) {
                    if (bestLoader == null && current.price != null) {
                        bestLoader = current;
                    } else if (bestLoader != null && current.price != null && current.price > bestLoader.price) {
                        bestLoader = current;
                    }
                }
            }
            maxChainLength--;
            current = current.getNext();
        }
        if ((maxChainLength == 0) && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    /**
     * Returns the loader after the head only once filled is set; before that it returns null,
     * which also makes switchToBestLoader and the isLoaded step of checkAndLoad do nothing.
     */
    public AdLoader getNextLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader nextLoader = head.peekNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    public AdChainNode getParentLayer() {
        long startTime = System.currentTimeMillis();
        AdChainNode parent = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }


    /**
     * Must run before any path that uses loadController; shown records whether the listener is an
     * AdRequestManager or an AdLoadTask.
     */
    public void setLoaderListener(AdLoadPolicy listener) {
        long startTime = System.currentTimeMillis();
        this.loadController = listener;
        this.shown = (listener instanceof AdRequestManager) || (listener instanceof AdLoadTask);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry for a new loader on the non-strategy side of onLoaderAdded. A disabled node zeroes the
     * bid price first. The loader is then reset, attached to this node and the source, and routed
     * by hasStrategy, and a disabled node finally sets its status to 2.
     */
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.disabled) {
            loader.setBidPrice(0.0);
        }
        loader.resetState();
        this.prepareLoader(loader);
        if (this.hasStrategy) {
            this.dispatchLoader(loader);
        } else {
            this.handleLoaderDirectly(loader);
        }

        if (this.disabled) {
            loader.setStatus(2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Once filled, hands out the loader after the head. If there is no head and retry is set,
     * pollLoader(false) supplies one, which is promoted, and the new head is returned. A node that
     * is not filled returns null.
     */
    @Override
    public AdLoader pollHead(boolean retry) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader polled = head.pollNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polled;
            }
            if (!retry) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader candidate = pollLoader(false);
            if (candidate != null) {

                Logger.infoToFile(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getLabel(), ready);
                promoteLoader(candidate);

                AdLoader first = peekFirst();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 检查是否所有 Loader 都已准备好
     *
     * @return true 表示所有 Loader 都已加载完成
     */
    public boolean isAllLoadersReady() {
        long startTime = System.currentTimeMillis();
        // A loader counts as settled when loadCompleted is set, or when it has a result and its
        // deadline message has fired (flag TRUE). The first unsettled loader returns false, an
        // empty chain counts as ready, and only 25 steps are checked. Example: a loader with a
        // result and a FALSE flag but not completed returns false until the message fires.
        AdLoader current = head;
        int maxChainLength = 25;  // 防止链表循环导致无限循环

        // 遍历 Loader 链表，检查所有节点是否就绪
        while (current != null && maxChainLength > 0) {
            // 获取 Loader 的就绪标记
            Boolean loadFlag = loaderFlags.get(current);
            boolean isLoadedOk = current.hasResult()
                    && Boolean.TRUE.equals(loadFlag);

            if (!current.loadCompleted && !isLoadedOk) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            maxChainLength--;
            current = current.getNext();
        }

        if ((maxChainLength == 0) && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;   // 所有 Loader 都已就绪
    }


    /**
     * 判断 Loader 是否已准备好
     *
     * @param loader 待检查的 Loader
     * @return true 表示 Loader 加载成功且结果已准备好
     */
    public boolean isLoaderReady(AdLoader loader) {
        // Ready means either usable now (available, holding a result, valid and not invalidated)
        // or completed successfully; pickBestLoader and findBestLoader both filter through it.
        long startTime = System.currentTimeMillis();
        boolean isReady = (loader.isAvailable() && loader.hasResult() && loader.isValid() && !loader.invalidated)
                || ((loader.loadCompleted) && (loader.loadSucceeded));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }


    /**
     * Starts the chain. It clears loaderList, and if the policy allows loading it logs and starts
     * every loader via getNextLoader, recording one load per loader with the source. It then posts
     * the policy's timeout runnable for after deadline and flushes cached events through a new
     * AdEventForwarder.
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        long duration;
        this.loaderList.clear();
        if (!loadController.canLoad()) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1705300618579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.head;
        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.hasStrategy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Start every loader in the chain, logging its current state first
        while (loader != null) {
            String status = loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            // startLoad is called for every loader, whatever state was just logged for it.
            loader.startLoad();
            this.getAdSource().recordLoad(placementId);
            loader = loader.getNextLoader();
        }
        // This timeout shares mainHandler with the other delayed work, so any
        // removeCallbacksAndMessages(null) after a decision cancels it too.
        this.mainHandler.postDelayed(this.loadController.getTimeoutRunnable(), this.deadline);
        new AdLoadController4.AdEventForwarder(this.adSource).flushCache();
        duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618579L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Observer entry: anything but a RequestConfig is ignored, and the sourceName is matched
     * against four fixed event names. The first reschedules and then calls dispatchIfFinished, and
     * the second traces and attaches its sourceConfig. The third posts handleResult with the
     * numeric value to the main looper, and the fourth only reschedules; any other name is
     * ignored.
     */
    @Override
    public void update(Observable observable, final Object obj) {
        long startTime = System.currentTimeMillis();
        long duration;
        if (!(obj instanceof RequestConfig)) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1705300618580L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig requestConfig = (RequestConfig) obj;
        String eventName = requestConfig.sourceName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.hasStrategy) {
                this.scheduleLoad();
            } else {
                this.scheduleLoad2();
            }
            this.dispatchIfFinished();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            // The config's log goes into trace before attachSource may start scheduling.
            appendSourceInfo(requestConfig.sourceConfig);
            attachSource(requestConfig.sourceConfig);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.numericValue);
            HandlerUtils.postToMain(() -> handleResult(requestConfig));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.hasStrategy) {
                this.scheduleLoad();
            } else {
                this.scheduleLoad2();
            }
        }
        duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /** 链已就绪：有可展示的加载器就回报加载成功，否则回报失败 */
    @Override
    public void onChainReady() {
        // Only the head is checked here; no ranking happens.
        if (peekFirst() != null) {
            notifyAdLoaded();
        } else {
            notifyLoadFailed();
        }
    }

    /** 加载器进入本节点前：挂到本节点和本广告位上 */
    private void prepareLoader(AdLoader loader) {
        loader.setOwner(this);
        loader.setLoadController(adSource);
    }

    /** 自动策略模式下本节点空了：有可用的加载器就算已填充，然后通知上层 */
    private void updateLoadState() {
        filled = peekFirst() != null;
        notifyFill();
    }

    /**
     * Implemented by subclasses. It is called with the head loader and currentLoader when the head
     * is prepared, loaded, failed or needs a reload, and with a successful pending bidder and
     * currentLoader.
     */
    public abstract void swapLoaders(AdLoader first, AdLoader second);


    /**
     * Entry for a loader joining this node. It logs and traces the loader and routes it to
     * dispatchLoader or processLoader by hasStrategy. dispatchIfFinished then runs unless the node
     * is disabled without allowLoad, and owner and controller are assigned last; on the
     * processLoader path they were already assigned once there.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.infoToFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(loader.getIndex()), loader.loaderId, loader.getName(), loader.getSource().getName()), ready);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDetail()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasStrategy) {
            dispatchLoader(loader);
        } else {
            processLoader(loader);
        }

        if (!disabled || allowLoad) {
            dispatchIfFinished();
        }

        prepareLoader(loader);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Destroys the AdChainNode state, then the next node, so destroy cascades along next; both
     * handlers are then cleared of all delayed work and messages.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (next != null) {
            next.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618580L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same routing as onLoaderAdded, except that the non-strategy path goes straight to
     * handleLoaderDirectly without processLoader's reset, and prepareLoader is not called.
     */
    @Override
    public void onLoaderLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDetail()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasStrategy) {
            dispatchLoader(loader);
        } else {
            handleLoaderDirectly(loader);
        }

        if (!disabled || allowLoad) {
            dispatchIfFinished();
        }

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }


    /**
     * Handler for one loader's result on the non-strategy path. The pending and backup bidders
     * from checkAndLoad are checked first, and a disabled node reports and finishes. A ready
     * result promotes the loader with the best bidding price and reschedules checkAndLoad once the
     * chain validates. When every loader has failed, the node clears its loaders and destroys the
     * policy.
     */
    public void handleLoaderDirectly(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 等待中
        if (pendingLoader != null && loader == pendingLoader) {
            // While the round started by beginLoad is running, a successful pending bidder is only
            // kept in loaderCacheList.
            if (isLoading) {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (loader.isLoadFinished() && loader.isBidding() && loader.loadSucceeded) {
                    loaderCacheList.add(loader);
                }
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {

                // The pending bidder finished before beginLoad fired, and clearing mainHandler
                // cancels that beginLoad. Success fills from the head and reports; failure
                // restarts through startLoading and then falls through to the checks below.
                if (loader.isLoadFinished() && loader.isBidding()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // 加载成功
                    if (loader.loadSucceeded) {
                        reportLoaded(loader);

                        swapLoaders(loader, currentLoader);

                        AdLoader peekLoader = peekFirst();

                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (peekLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), ready);
                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        // 填充
                        requestFill(peekLoader);
                        // 填充后结果
                        peekLoader = peekFirst();
                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (peekLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), ready);
                        HandlerUtils.postToMain(() -> notifyAdLoaded());
                        // 成功设为true
                        loaded = true;

                        if (adSource != null) adSource.showAd(sourceName);

                        long allTime = System.currentTimeMillis() - startTime;
                        if (allTime > 1705300618579L)
                            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getName());

                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getName(), ready);
                        startLoading(pendingLoader);
                    }
                }
            }
        }

        if (backupLoader != null && loader == backupLoader) {
            // 加载成功
            if (loader.loadSucceeded) {
                // Success cancels the delayed notifyLoaded posted by checkAndLoad, caches the
                // loader and clears backupLoader; a failure only logs and leaves the delayed
                // notification in place.
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(sourceName, loader);
                backupLoader = null;
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L)
                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Disabled node: a requested bidder not yet reported gets its finish and bid-finish times
        // set from one uptime reading and an error report with code 500. finishIfEmpty runs only
        // when allowLoad is set.
        if (disabled) {
            if (loader.isBidding() && loader.isRequested() && !loader.reported) {
                long startTime2 = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(startTime2);
                if (loader.isBidding()) loader.getStatistics().setBidFinishTime(startTime2);


                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                AdReporter2.reportError(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            if (allowLoad) {
                finishIfEmpty();
            }
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // On every ready result, the loader with the best bidding price is detached and promoted,
        // but checkAndLoad is rescheduled only once validateChain holds.
        if (isLoaderReady(loader)) {
            if (loader.loadSucceeded) {
                reportLoaded(loader);
            }

            AdLoader perfectLoader = pickBestLoader();
            if (perfectLoader != null) {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));


                detachLoader(perfectLoader, false);
                promoteLoader(perfectLoader);
            }

            // filled is set only when a winner exists, before checkAndLoad is scheduled.
            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (perfectLoader != null) {
                    filled = true;
                    AdLogger.infoToFile(logTag, logPrefix + perfectLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + perfectLoader.getSource().getName(), ready);
                }
                scheduleLoad2();
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
        } else {
            // Not ready: if the chain validates and some loader is ready with a price, the node
            // fills now. If instead every loader failed, it gives up by clearing its loaders and
            // destroying the policy.
            if (validateChain() && hasCachedLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                scheduleLoad2();
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1705300618579L)
                    System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (canStartLoad()) {
                mainHandler.removeCallbacksAndMessages(null);
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                clearLoaders(true);
                onDestroy();
            }

        }

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Runs checkAndLoad through HandlerUtils.runOnMain; every non-strategy path schedules its pass
     * through here.
     */
    public void scheduleLoad2() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> checkAndLoad(), false);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
