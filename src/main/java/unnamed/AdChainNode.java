/*
 * Keeps one node of an ad-loading chain: a doubly linked list of AdLoader objects, held through
 * head and tail and each loader's prev, next and owner links, for one ad source controller.
 * Loaders join through addLoader, startLoader or promoteLoader and leave through detachLoader,
 * which passes the unlinking to whichever node owns the loader. requestFill can replace the chain
 * with a loader taken from AdCache3. applyPrices resolves per-source prices and pushes them to the
 * loaders and up through parent nodes. Subclasses supply the abstract hooks, such as pollHead,
 * onChainReady and the load callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses implement pollHead, the load and lifecycle hooks and showAd. This base class keeps
 * the chain links, the pricing state and the parent link that destroy and applyPrices walk upward.
 */
public abstract class AdChainNode {

    /**
     * May be null. It is passed as is to RegionLookup.lookup and LookupResult.create, so it keys
     * every price result this node builds.
     */
    @Nullable
    public final String extraKey;
    /**
     * Read first in the constructor because sourceName and logTag are derived from it. Most
     * delegating methods, such as findLoader, cacheLoader and takeLoader, dereference it without a
     * null check.
     */
    public final AdLoadController4 adSource;
    public final Context context;
    public final String sourceId;
    public final String adType;
    /** 广告位 id（同 adType）和策略 id */
    public final String positionId;
    public final String strategyId;
    /**
     * Taken from the builder's mode. getSortOrder does not return it; that method returns
     * placementId.
     */
    public int sortOrder;
    public final AdViewState config;
    /**
     * The builder's level. applyPrices pushes resolved prices onto the chain's loaders only when
     * it is 0. getPriority returns it, while setPriority writes deadline instead.
     */
    public int priority;
    public final String sourceName;
    /**
     * Filled by reportLoaded with loaders that loaded on this layer, each kept once.
     */
    public List<AdLoader> loaderList;
    public boolean skipCache;
    public boolean hasStrategy;
    /**
     * Log of chain operations such as adds, detaches, promotions and cache fills. validateChain
     * sends its contents with the event it reports when it cuts a cycle.
     */
    public StringBuffer trace;
    /**
     * Written by both setDeadline and setPriority, and read back through getDeadline.
     */
    public long deadline;
    /**
     * Set only through setParent, which requires the same runtime class. destroy and applyPrices
     * walk upward through it, and finishIfValid acts only on a node without one.
     */
    public AdChainNode parent;
    /**
     * When true, loadAndReport records a bid entry in BidRecordStore after each first load.
     */
    public boolean reportEnabled;
    public String logPrefix;
    public String placementId;
    /**
     * First loader of the chain; null means the chain is empty, as isEmpty checks. Every traversal
     * follows getNext from here.
     */
    public AdLoader head;
    /**
     * Last loader. addLoader links new loaders after it, and removeLoader moves it back one loader
     * when the tail is removed.
     */
    public AdLoader tail;
    public boolean allowReuse;
    public String logTag;
    /**
     * The builder's priority value, passed as the first argument of RegionLookup.lookup.
     */
    public final int maxCount;
    /**
     * Set by requestFill when a cached loader was started on an empty chain, and read through
     * isFilled.
     */
    public boolean filled;
    public boolean exhausted;
    public boolean ready;
    /**
     * The builder's index. It is passed to RegionLookup.lookup and exposed only through
     * getSourceFlags.
     */
    private final int sourceFlags;
    @Nullable
    public AdEventListener3 eventSink;
    public boolean fallbackTried;
    public boolean destroyed;
    public boolean shown;
    /**
     * Per-source price results from the last applyPrices call, keyed like the price map, or null
     * when that call got an empty map. applyPrices also copies it to the node passed in and to
     * that node's ancestors.
     */
    public Map<String, RegionLookup.LookupResult> priceMap;
    public Snapshot.RefCounter priceItem;

    /**
     * Copies the builder's values into fields once. The chain starts empty with head and tail
     * null, and fallbackTried and shown start false.
     */
    public AdChainNode(final Snapshot adBuilder) {
        this.adSource = adBuilder.getHolder();
        this.placementId = adBuilder.getBody();
        this.priority = adBuilder.getLevel();
        this.adType = adBuilder.getTag();
        this.positionId = adType;
        this.strategyId = adBuilder.getSubtitle();
        this.sourceId = adBuilder.getLabel();
        // The source's bidding key. requestFill uses it as the cache key when it hands back an
        // outbid loader.
        this.sourceName = adSource.getBiddingKey();
        this.eventSink = adBuilder.getExtra();
        this.config = adBuilder.getOwner();
        this.context = adBuilder.getContext();
        this.sourceFlags = adBuilder.getIndex();
        this.priceItem = adBuilder.getHandler();
        this.sortOrder = adBuilder.getMode();
        this.fallbackTried = false;
        this.logTag = adSource.getLogTag() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        loaderList = new ArrayList<>();
        // Read once here, so a later change in AdConfigManager2 does not reach this node.
        hasStrategy = AdConfigManager2.getInstance().isAdEnabled();
        trace = new StringBuffer();
        skipCache = adBuilder.isActive();
        allowReuse = adBuilder.isEnabled();
        extraKey = adBuilder.getTitle();
        maxCount = adBuilder.getPriority();
        shown = false;
    }

    /**
     * Starts a loader at most once. loadTriggered is checked first, so a second call for the same
     * loader returns at once and onLoaderLoad fires only once per loader.
     */
    private void loadLoader(final AdLoader loader) {
        // Each method here reads System.currentTimeMillis at entry and before each exit. It prints
        // the difference only when that exceeds the fixed constant, and the printing does not
        // change what the method returns.
        long time = System.currentTimeMillis();
        if (loader.loadTriggered) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618584L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set only after load() returns, so if load() throws, the loader stays
        // untriggered and a later call tries again.
        loader.load();
        loader.loadTriggered = true;
        // Runs after the flag is set, so the subclass hook already sees the loader as triggered.
        this.onLoaderLoad(loader);
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618584L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same once-only start as loadLoader, but calls onLoaderAdded. When reportEnabled is
     * set, it also records a bid entry built from the loader's stat record with the current time.
     */
    private void loadAndReport(final AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader.loadTriggered) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618584L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.load();
        loader.loadTriggered = true;
        this.onLoaderAdded(loader);
        // Runs after onLoaderAdded, so a hook that changes reportEnabled affects this very load.
        if (reportEnabled) {
            BidRecordStore.getInstance().recordBid(false, loader.getStatRecord().getSourceKey(), loader.getRequestId(),
                    loader.getStatRecord().getAdTypeName(), loader.getSourceId(), loader.getPositionId(),
                    loader.getStatRecord().getLatency(), loader.getStatRecord().getSubtitle3(), false,
                    System.currentTimeMillis());
        }
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618584L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from the chain that owns it; null input returns at once. If this node owns
     * it, the loader is searched from head and unlinked only when found. A loader owned by another
     * node is passed to that node. A loader with no owner that is still linked only leaves a note
     * in trace.
     */
    private void removeLoader(final AdLoader loader, final boolean destroy) {
        long time = System.currentTimeMillis();
        if (loader == null) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618583L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdChainNode owner = loader.getOwner();
        if (owner == this) {
            AdLoader target = null;
            // The head case skips the walk. Otherwise the walk confirms the loader is really in
            // this chain before any links are rewritten.
            if (loader == this.head) {
                target = loader;
            } else {
                for (AdLoader iter = this.head; iter != null; iter = iter.getNext()) {
                    if (iter == loader) {
                        target = loader;
                        break;
                    }
                }
            }
            if (target != null) {
                // Removing the head just advances head to the next loader.
                if (target == this.head) {
                    this.head = target.getNext();
                } else if (target == this.tail) {
                    this.tail = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // Clearing both links lets the loader be added elsewhere without carrying its old
                // neighbours along.
                target.setPrev(null);
                target.setNext(null);
            }
            // Destroy applies whenever this node is the owner, even if the walk did not find the
            // loader.
            if (destroy) {
                loader.destroy();
            }
        } else if (owner != null) {
            owner.removeLoader(loader, destroy);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            trace.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards an event to eventSink and does nothing when the sink is null, as it is after
     * destroy.
     */
    public void notifyEvent(PairHolder event) {
        long time = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same
        // reference even if destroy clears the field between them.
        AdEventListener3 sink = eventSink;
        if (sink == null) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618584L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sink.onAdEvent(event);
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618584L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId, the builder's body value, not the sortOrder field.
     */
    public String getSortOrder() {
        long time = System.currentTimeMillis();
        String str = placementId;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tries to fill this chain from the cached loaders of the ad source.
     *
     * @param nextLoader the loader currently waiting in the chain, may be null
     * @return true if a cached loader was started on this chain
     */
    public boolean requestFill(AdLoader nextLoader) {
        long time = System.currentTimeMillis();
        final AdLoadController4 source = this.adSource;
        if (source != null) {
            // An uninitialised source never fills from the cache; the method logs and returns
            // false.
            if (!source.isInitialized()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long ioTime = System.currentTimeMillis() - time;
                if (ioTime > 1705300618584L) {
                    System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // This lookup, keyed by the source's priority string, position id and request id,
            // decides which branch runs. The loader actually started comes from the separate
            // peekLoader or fetchLoaderByKey calls below.
            final AdLoader peekLoader = AdCache3.getTimer().findLoader(this.adSource.getPriorityString(),
                    this.adSource.getPositionId(), this.adSource.getRequestId2(), false);
            if (peekLoader != null) {
                // A cached loader from this same controller is not used; only one from another
                // controller can fill the chain.
                if (peekLoader.getLoadController() != this.adSource) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With nothing waiting in the chain, any loader returned by peekLoader is
                    // started as the chain's only loader, and filled is set.
                    if (nextLoader == null) {
                        final AdLoader poll = AdCache3.getTimer().peekLoader(this.adSource.getPriorityString(),
                                this.adSource.getPositionId(), this.adSource.getRequestId2());
                        if (poll != null) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            startLoader(poll);
                            filled = true;
                            long ioTime2 = System.currentTimeMillis() - time;
                            if (ioTime2 > 1705300618584L) {
                                System.out.println(ioTime2 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    } else if (nextLoader.getEcpm() < peekLoader.getEcpm()) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final AdLoader poll = AdCache3.getTimer().peekLoader(this.adSource.getPriorityString(),
                                this.adSource.getPositionId(), this.adSource.getRequestId2());
                        if (poll != null) {
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // the waiting loader is outbid: take it off the chain and hand it back to the cache
                            discardLoader(nextLoader);
                            // The outbid loader is stored under sourceName in this source's cache.
                            // Its own controller then recycles it under its cache key before the
                            // replacement starts.
                            cacheLoader(this.sourceName, nextLoader);
                            if (nextLoader.getLoadController() != null) {
                                nextLoader.getLoadController().recycleLoader(nextLoader.getCacheKey(), nextLoader);
                            }
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // startLoader makes the polled loader both head and tail.
                            startLoader(poll);
                            long ioTime3 = System.currentTimeMillis() - time;
                            if (ioTime3 > 1705300618584L) {
                                System.out.println(ioTime3 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                // No cached loader was found at all. The BottomAdPoolManager check decides whether
                // a fallback loader may be fetched by the source's load-count key.
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                boolean touch = BottomAdPoolManager.getInstance().isAdAllowed(this.adSource.getPositionId(),
                        PositionConfigCache.getPositionConfig(this.adSource.getPositionId()));
                // The fallback fills only an empty chain. With a waiting loader nothing changes,
                // and the method returns false.
                if (nextLoader == null && touch) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AdLoader negCache = AdCache3.getSink().fetchLoaderByKey(this.adSource.getLoadCountText());
                    if (negCache != null) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + negCache.getSourceId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + negCache.getSourceName());
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        startLoader(negCache);
                        filled = true;
                        long ioTime4 = System.currentTimeMillis() - time;
                        if (ioTime4 > 1705300618584L) {
                            System.out.println(ioTime4 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else if (!touch) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adSource.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        long ioTime5 = System.currentTimeMillis() - time;
        if (ioTime5 > 1705300618584L) {
            System.out.println(ioTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no branch started a loader, including when adSource is null.
        return false;
    }

    /**
     * compare two loaders by ecpm, then weight, then sort index
     *
     * @param lhs the first loader
     * @param rhs the second loader
     * @return 1 if lhs ranks higher, otherwise -1;
     * with null arguments 1 if only rhs is null, -1 if only lhs is null and 0 if both are null
     */
    public int compareLoaders(AdLoader lhs, AdLoader rhs) {
        long time = System.currentTimeMillis();
        // With a null argument, a present loader ranks above a missing one.
        if (lhs == null || rhs == null) {
            if (lhs != null && rhs == null) {
                long ioTime = System.currentTimeMillis() - time;
                if (ioTime > 1705300618583L) {
                    System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (lhs == null && rhs != null) {
                long ioTime2 = System.currentTimeMillis() - time;
                if (ioTime2 > 1705300618583L) {
                    System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                long ioTime3 = System.currentTimeMillis() - time;
                if (ioTime3 > 1705300618583L) {
                    System.out.println(ioTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
        } else if (lhs.getEcpm() == rhs.getEcpm()) {
            if (lhs.getWeight() == rhs.getWeight()) {
                // Reached only when both ecpm and weight match, so the sort index decides.
                int rc = (lhs.getSortIndex() > rhs.getSortIndex()) ? 1 : -1;
                long ioTime4 = System.currentTimeMillis() - time;
                if (ioTime4 > 1705300618583L) {
                    System.out.println(ioTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rc;
            } else {
                final int rc = (lhs.getWeight() > rhs.getWeight()) ? 1 : -1;
                long ioTime5 = System.currentTimeMillis() - time;
                if (ioTime5 > 1705300618583L) {
                    System.out.println(ioTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rc;
            }
        } else {
            final int rc = (lhs.getEcpm() > rhs.getEcpm()) ? 1 : -1;
            long ioTime6 = System.currentTimeMillis() - time;
            if (ioTime6 > 1705300618583L) {
                System.out.println(ioTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rc;
        }
    }

    public AdLoadController4 getAdSource() {
        long time = System.currentTimeMillis();
        AdLoadController4 source = this.adSource;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public boolean isShown() {
        long time = System.currentTimeMillis();
        boolean back = this.shown;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    /**
     * Writes each loader's source id into trace, from start through end inclusive. It stops at the
     * chain's end if end is never reached, and a null start writes nothing.
     */
    public void appendLoaders(AdLoader start, AdLoader end) {
        long time = System.currentTimeMillis();
        while (start != null) {
            trace.append(start.getSourceId());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the loader at the tail of the chain.
     */
    public void addLoader(final AdLoader loader) {
        long time = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSortIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On an empty chain the loader becomes head, and below it also becomes tail.
        if (this.head == null) {
            this.head = loader;
        } else {
            // The prev link is set along with next, so removeLoader can step back from the tail.
            this.tail.setNext(loader);
            loader.setPrev(this.tail);
        }
        this.tail = loader;
        this.tail.setOwner(this);
        // indexOf walks from head, so the new tail gets the number of loaders before it. Adding a
        // third loader to a chain of two stores index 2.
        this.tail.setChainIndex(indexOf(loader));
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the chain by resetting head only; with destroy set, the head's releaseAll runs first.
     * An empty chain returns without change.
     */
    public void clearLoaders(boolean destroy) {
        long time = System.currentTimeMillis();
        AdLoader first = head;
        if (first == null) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618583L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            first.releaseAll();
        }
        this.head = null;
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the next loader through AdLoaderSelector.loadAd for this node's ad type and source,
     * given lastLoader and the priority flag.
     */
    public AdLoader findNextLoader(AdLoader lastLoader, boolean useFullPriority) {
        long time = System.currentTimeMillis();
        AdLoader next = AdLoaderSelector.loadAd(adType, adSource, lastLoader, useFullPriority);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    /**
     * True only when the subclass's pollHead(false) returns this very loader. The comparison is by
     * identity, so a null loader gives false.
     */
    public boolean isTopLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        boolean top = false;
        AdLoader first = pollHead(false);
        if (first != null && first == loader) {
            top = true;
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return top;
    }

    /**
     * Returns the highest ranked loaded loader of the list, or null if none has loaded.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long time = System.currentTimeMillis();
        AdLoader best = null;
        // A null or empty list returns null.
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader candidate : loaders) {
                // Loaders that have not succeeded are skipped. A later candidate replaces best on
                // higher ecpm, or equal ecpm with higher weight, or both equal with a higher sort
                // index; a full tie keeps the earlier one. So (ecpm 5, weight 1) beats (ecpm 5,
                // weight 0), and a list where every loader failed returns null.
                if (candidate.loadSucceeded && (best == null || best.getEcpm() < candidate.getEcpm()
                        || best.getEcpm() == candidate.getEcpm() && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight()
                        && best.getSortIndex() < candidate.getSortIndex()))) {
                    best = candidate;
                }
            }
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618584L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618584L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdType() {
        long time = System.currentTimeMillis();
        String str = adType;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Marks this node's placementId as done on the source.
     */
    public void onPlacementDone(AdLoader loader) {
        long time = System.currentTimeMillis();
        getAdSource().markPlacementDone(placementId);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from head past finished loaders and returns the first unfinished one. It returns null
     * when every loader is finished or the chain is empty, which hasPending relies on.
     */
    public AdLoader firstUnfinishedLoader() {
        long time = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null && loader.loadFinished) {
            loader = loader.getNext();
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getOwnerName() {
        return logTag;
    }

    /** 链上还有没返回结果的加载器 */
    public boolean hasPending() {
        return firstUnfinishedLoader() != null;
    }

    /** 限时（配置的 overTime）：本节点等结果的时间（deadline）；priority 仍是节点的层级 */
    public void setPriority(int priority) {
        this.deadline = priority;
    }

    /** 竞价层/瀑布层挂到本节点上，收本节点的事件 */
    public void attachWrapper(AdLoadController wrapper) {
        // addObserver does nothing here beyond timing, so unless a subclass overrides it, the
        // wrapper is linked only through adConfig.
        addObserver(wrapper);
        if (this instanceof AdChainLoader) {
            wrapper.adConfig = (AdChainLoader) this;
        }
    }

    /** 从链上摘下，不销毁 */
    public void removeLoader(final AdLoader loader) {
        // Detaches without destroying, like discardLoader, which adds only timing around the same
        // call.
        detachLoader(loader, false);
    }

    /** 从链上摘下（之后多半放进缓存或移到链头，不销毁） */
    public void discardLoader(final AdLoader loader) {
        long time = System.currentTimeMillis();
        detachLoader(loader, false);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a loader from the source with forceFind false; pollLoader is an alias for it.
     */
    public AdLoader pickLoader(boolean remove) {
        long time = System.currentTimeMillis();
        AdLoader pick = takeLoader(remove, false);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pick;
    }

    /**
     * Resolves the price of every source in the map, stores the results on this node and on
     * the given node and its parents, and applies them to the loaders of the chain.
     */
    public void applyPrices(Map<String, Double> prices, AdChainNode source) {
        long time = System.currentTimeMillis();
        // maxKey starts as a fixed default key and keeps it when no price is above 0.0.
        String maxKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoadController4.PriceCollector collector = new AdLoadController4.PriceCollector(adSource);
        double maxValue;
        RegionLookup.LookupResult selected;
        double average;
        Map<String, RegionLookup.LookupResult> results;
        // An empty map skips every lookup. results stays null, and selected falls back to a
        // LookupResult built from a zero max and average.
        if (prices.size() > 0) {
            results = new HashMap<>();
            maxValue = 0.0;
            double sum = 0.0;
            int count = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double value = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative prices are left out of the count, sum and maximum. For {A:2.0, B:-1.0,
                // C:4.0} the loop gives count 2, sum 6.0 and maxValue 4.0 under key C.
                if (value < 0.0) {
                    continue;
                }
                count++;
                if (maxValue < value) {
                    maxKey = key;
                    maxValue = value;
                }
                sum += value;
            }
            // Guarding on sum avoids dividing by a zero count when every price is negative. In the
            // example, average = 6.0 / 2 = 3.0.
            if (sum > 0.0) {
                average = sum / count;
            } else {
                average = 0.0;
            }
            // The average is written back into the caller's map under a fixed key. It is therefore
            // resolved like any source in the next loop, and the caller sees the extra entry.
            prices.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), average);
            selected = null;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                String displayKey;
                // The fixed average key is swapped for a fixed label, used only in the log lines.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key;
                }
                RegionLookup.LookupResult result;
                // With no source node, no lookup runs and every key maps to null.
                if (source != null) {
                    double value = entry.getValue().doubleValue();
                    boolean usedMax;
                    // a negative price falls back to the highest price
                    if (value < 0.0) {
                        usedMax = true;
                        value = maxValue;
                    } else {
                        usedMax = false;
                    }
                    Logger.info(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extraKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Resolves the price with this node's maxCount, extraKey and sourceFlags. In
                    // the example, B is looked up with 4.0.
                    result = RegionLookup.lookup(maxCount, extraKey, sourceFlags, value, key);
                    // The first result is kept unless the max key's result comes later, which then
                    // wins. If that result is null, a later entry can still fill selected.
                    if (selected == null || key.equals(maxKey)) {
                        selected = result;
                    }
                    // A failed lookup is logged and reported under the source node's ad type, and
                    // its key still maps to null in results.
                    if (result == null) {
                        Logger.warn(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + extraKey + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + value
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdConfigManager2.getInstance().onPriceMissing(source.getAdType());
                    } else {
                        // Each result carries the overall max, average and max key. fallbackKey is
                        // set only for prices replaced by the max, so B above gets fallbackKey C.
                        result.maxValue = maxValue;
                        result.averageValue = average;
                        result.maxKey = maxKey;
                        if (usedMax) {
                            result.fallbackKey = maxKey;
                        }
                        Logger.info(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + extraKey + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + value
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + result.describe());
                        collector.add(result);
                    }
                } else {
                    result = null;
                }
                results.put(key, result);
            }
            // Only a node at level 0 pushes prices to its loaders, and each loader takes the
            // result for its own platform.
            if (priority == 0) {
                for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                    RegionLookup.LookupResult result = results.get(loader.getSourceConfig().getAdPlatform());
                    if (result == null) {
                        // A missing or failed platform falls back to a result built from the max,
                        // average and max key, so each loader on the chain receives a price.
                        result = RegionLookup.LookupResult.create(extraKey, maxValue, average, maxKey);
                    }
                    loader.applyPrice(result, null);
                }
            }
        } else {
            average = 0.0;
            selected = null;
            results = null;
            maxValue = 0.0;
        }
        // Stored even when null, which replaces an earlier map after an empty call.
        priceMap = results;
        if (selected == null) {
            selected = RegionLookup.LookupResult.create(extraKey, maxValue, average, maxKey);
        }
        // The source's price for this placement is updated with the selected result.
        if (getAdSource() != null) {
            getAdSource().updatePrice(placementId, selected);
        }
        // Walks from the given node up through its parents, giving each the same results map.
        // topPrice is set only on parents that are BiddingAdHandler, never on the starting node.
        AdChainNode node = source;
        while (node != null) {
            node.priceMap = results;
            node = node.parent;
            if (node instanceof BiddingAdHandler) {
                ((BiddingAdHandler) node).topPrice = selected;
            }
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFallbackTried() {
        long time = System.currentTimeMillis();
        boolean back = this.fallbackTried;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    /**
     * Only a root node, one with no parent, whose chain passes validateChain calls onChainReady;
     * validateChain may cut a cycle on the way. finishIfEmpty is an alias for it.
     */
    public void finishIfValid() {
        long time = System.currentTimeMillis();
        if (parent == null && validateChain()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            onChainReady();
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long time = System.currentTimeMillis();
        int i = priority;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Delegates to the subclass's pollHead with removeAll true.
     */
    public AdLoader peekFirst() {
        long time = System.currentTimeMillis();
        AdLoader result = pollHead(true);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up a loader on the source by key, this node's placementId and index; findLoaderByKey
     * is an alias for it.
     */
    public AdLoader findLoader(String key, int index) {
        long time = System.currentTimeMillis();
        AdLoader result = adSource.findLoader(key, placementId, index);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEmpty() {
        long time = System.currentTimeMillis();
        boolean empty = head == null;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * True if every loader of the chain has finished loading and none of them succeeded.
     */
    public boolean allLoadersFailed() {
        // The walk returns false at the first unfinished loader or the first success, and an empty
        // chain returns true. For example, [failed, still loading] gives false and [failed,
        // failed] gives true.
        long time = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    long ioTime = System.currentTimeMillis() - time;
                    if (ioTime > 1705300618584L) {
                        System.out.println(ioTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNext();
            } else {
                long ioTime2 = System.currentTimeMillis() - time;
                if (ioTime2 > 1705300618584L) {
                    System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long ioTime3 = System.currentTimeMillis() - time;
        if (ioTime3 > 1705300618584L) {
            System.out.println(ioTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Checks every loader of the chain; a cycle is cut at the repeated loader and reported.
     */
    public boolean validateChain() {
        // Each loader must pass checkLoader, and one failure returns false at once. A HashSet of
        // visited loaders finds a loader reached twice.
        long time = System.currentTimeMillis();
        AdLoader iter = this.head;
        final Set<AdLoader> set = new HashSet<>();
        while (iter != null) {
            if (!this.checkLoader(iter)) {
                long ioTime = System.currentTimeMillis() - time;
                if (ioTime > 1705300618584L) {
                    System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // On a repeat, the loaders from head to the repeated one are written to trace and the
            // repeated loader's prev has its next link cleared. Event 1 is then reported with the
            // trace, and the walk ends with true.
            if (set.contains(iter)) {
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.appendLoaders(this.head, iter);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final AdLoader prev = iter.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                EventReporter2.reportIntEvent(1, trace.toString());
                iter = null;
            } else {
                set.add(iter);
                iter = iter.getNext();
            }
        }
        long ioTime3 = System.currentTimeMillis() - time;
        if (ioTime3 > 1705300618584L) {
            System.out.println(ioTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Counts steps from head to the query. It returns -1 for an empty chain, the position when
     * found, and the chain length when not found, such as 3 for a missing loader in a chain of
     * three.
     */
    public int indexOf(AdLoader query) {
        long time = System.currentTimeMillis();
        AdLoader p = head;
        if (p == null) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618583L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (p != null && p != query) {
            p = p.getNext();
            ++index;
        }
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Stores the loader in the source under key; requestFill calls it with sourceName.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long time = System.currentTimeMillis();
        adSource.cacheLoader(key, loader);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSourceFlags() {
        long time = System.currentTimeMillis();
        int flags = this.sourceFlags;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flags;
    }

    /**
     * Hands loadLoader to HandlerUtils.runOnMain, and the once-only guard in loadLoader still
     * blocks a repeated start.
     */
    public void loadAsync(final AdLoader loader) {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> loadLoader(loader), false);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True if every loader ahead of the given one (up to its sort index) has finished
     * and none of them holds an unconsumed ad.
     */
    public boolean precedingLoadersSettled(AdLoader loader) {
        // head must not be null unless loader is null, because the walk reads each loader's fields
        // before moving on.
        long time = System.currentTimeMillis();
        AdLoader iter = head;
        while (iter != loader) {
            if (!iter.loadFinished) {
                long ioTime = System.currentTimeMillis() - time;
                if (ioTime > 1705300618584L) {
                    System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A finished loader that succeeded and was not consumed blocks the given loader.
            if (iter.loadSucceeded && !iter.consumed) {
                long ioTime2 = System.currentTimeMillis() - time;
                if (ioTime2 > 1705300618583L) {
                    System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            iter = iter.getNext();
            // The walk stops at the chain end or at the first loader with a higher sort index than
            // the given one. With sort indexes 0, 1, 3 and a loader of index 2 that is not in the
            // chain, only 0 and 1 are checked.
            if (iter == null || iter.getSortIndex() > loader.getSortIndex()) {
                break;
            }
        }
        long ioTime3 = System.currentTimeMillis() - time;
        if (ioTime3 > 1705300618584L) {
            System.out.println(ioTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isReportEnabled() {
        long time = System.currentTimeMillis();
        boolean z = reportEnabled;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Sets the parent node, which must be of the same class.
     */
    public void setParent(final AdChainNode parent) {
        // parent must be non-null, since getClass is called on it. A node of another runtime class
        // raises IllegalArgumentException before anything is stored.
        long time = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            final IllegalArgumentException cce = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618583L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw cce;
        }
        this.parent = parent;
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts loaders from head and relies on an acyclic chain, which validateChain enforces by
     * cutting repeats.
     */
    public int getLoaderCount() {
        long time = System.currentTimeMillis();
        int result = 0;
        AdLoader loader = head;
        while (loader != null) {
            loader = loader.getNext();
            ++result;
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * loader must be non-null, because its source id is written to trace before removeLoader's
     * null check runs.
     */
    public void detachLoader(final AdLoader loader, final boolean destroy) {
        long time = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSortIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, destroy);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only loaders passing this check may be added, so that every loader of the chain has a stat record.
     */
    public boolean checkLoader(final AdLoader loader) {
        // validateChain rejects the whole chain at the first loader that fails this check.
        long time = System.currentTimeMillis();
        boolean rebond = loader.isRecordAvailable();
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rebond;
    }

    /**
     * Works like loadAsync but runs loadAndReport, so onLoaderAdded and the optional bid record
     * follow the first start.
     */
    public void loadAsyncAndReport(final AdLoader loader) {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> loadAndReport(loader), false);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the loader the only element of the chain.
     */
    public void startLoader(final AdLoader loader) {
        // Replaces the whole chain with this loader; the other loaders are no longer reachable
        // from head or tail.
        long time = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.tail = (this.head = loader);
        // A loader owned by another node, or by no node, is first detached, which unlinks it from
        // its owner's chain. It is then set again as head and tail and claimed by this node. A
        // loader already owned here keeps its links.
        if (this.tail.getOwner() != this) {
            trace.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.discardLoader(loader);
            this.tail = (this.head = loader);
            this.tail.setOwner(this);
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the source's pickLoader with both flags.
     */
    public AdLoader takeLoader(boolean remove, boolean forceFind) {
        long time = System.currentTimeMillis();
        AdLoader pick = adSource.pickLoader(remove, forceFind);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pick;
    }

    /**
     * Returns null in this class.
     */
    public Object getNodeExtra() {
        long time = System.currentTimeMillis();
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setDeadline(long deadline) {
        long time = System.currentTimeMillis();
        this.deadline = deadline;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDeadline() {
        long time = System.currentTimeMillis();
        long back = this.deadline;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    /**
     * Asks AdLoaderSelector.loadBestAdPair for loaders with its last flag false; that call decides
     * the array's contents.
     */
    public AdLoader[] findNextLoaders(AdLoader lastLoader, boolean useFullPriority) {
        long time = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.loadBestAdPair(adType, adSource, lastLoader, useFullPriority, false);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Moves the loader to the head of the chain.
     */
    public void promoteLoader(final AdLoader loader) {
        // Moves a loader to the head: chain A, B, C with C promoted becomes C, A, B.
        long time = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSortIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that is already the head only gets the trace entry.
        if (loader == head) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618583L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaching first removes the loader from whichever chain holds it, so it is never linked
        // twice.
        detachLoader(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // When the old head is the only loader left, it also becomes the tail.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            // If detaching left the chain empty, the loader becomes both head and tail.
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }
        head = loader;
        head.setOwner(this);
        // indexOf from the new head gives 0.
        head.setChainIndex(indexOf(loader));
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618583L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainNode getParent() {
        long time = System.currentTimeMillis();
        AdChainNode parent = this.parent;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public boolean isExhausted() {
        long time = System.currentTimeMillis();
        boolean back = exhausted;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    /**
     * False when there is no source; otherwise the source decides for this placementId.
     */
    public boolean isPlacementCached() {
        long time = System.currentTimeMillis();
        boolean back = getAdSource() != null && getAdSource().isPlacementCached(placementId);
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618583L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    public boolean isFilled() {
        long time = System.currentTimeMillis();
        boolean back = filled;
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return back;
    }

    /**
     * Marks this node destroyed, drops its event sink and repeats the same on each ancestor
     * through parent. Nodes below are not touched, and onDestroy and onRelease are not called
     * here.
     */
    public void destroy() {
        long time = System.currentTimeMillis();
        this.destroyed = true;
        this.eventSink = null;
        AdChainNode parent = this.parent;
        if (parent != null) {
            parent.destroy();
        }
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies eventSink with event value 515 first, even for a null loader. Only a non-null
     * loader also has its stat record reported with code 515 and the source's metrics, or null
     * metrics when there is no source.
     */
    public void reportFailure(final AdLoader loader) {
        long time = System.currentTimeMillis();
        PairHolder event = new PairHolder();
        event.setValue(515);
        event.setName(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        notifyEvent(event);
        if (loader == null) {
            long ioTime = System.currentTimeMillis() - time;
            if (ioTime > 1705300618584L) {
                System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatistics record = loader.getStatRecord();
        AdLoadController4 source = this.adSource;
        EventReporter2.reportHttpResult(record, source != null ? source.getMetrics() : null, 515,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long ioTime2 = System.currentTimeMillis() - time;
        if (ioTime2 > 1705300618584L) {
            System.out.println(ioTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing in this class beyond timing.
     */
    public void addObserver(Observer observer) {
        long time = System.currentTimeMillis();
        long ioTime = System.currentTimeMillis() - time;
        if (ioTime > 1705300618584L) {
            System.out.println(ioTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 本层已加载成功的加载器记入 loaderList（上层找最好的加载器时用） */
    public void reportLoaded(AdLoader loader) {
        // contains keeps each loader once, and a null loader is ignored.
        if (loader != null && !loaderList.contains(loader)) {
            loaderList.add(loader);
        }
    }

    /**
     * Alias of pickLoader.
     */
    public AdLoader pollLoader(boolean remove) {
        return pickLoader(remove);
    }

    public AdLoader findLoaderByKey(String key, int index) {
        return findLoader(key, index);
    }

    public AdLoader pickBest(List<AdLoader> loaders) {
        return pickBestLoader(loaders);
    }

    public void finishIfEmpty() {
        finishIfValid();
    }

    /**
     * Finished here means every loader finished without success, through allLoadersFailed, so an
     * empty chain counts as finished.
     */
    public boolean isFinished() {
        return allLoadersFailed();
    }

    /**
     * Alias of precedingLoadersSettled.
     */
    public boolean isInOrder(AdLoader loader) {
        return precedingLoadersSettled(loader);
    }

    /**
     * Clears the chain without destroying its loaders.
     */
    public void clearLoaders() {
        clearLoaders(false);
    }

    /** 有结果时通知上层 */
    public void notifyFill() {
    }

    /** 本层结束，交给下一层 */
    public void scheduleNext() {
    }

    /** 自动策略的链（Snapshot 的 active） */
    public boolean isActive() {
        return skipCache;
    }

    /**
     * Returns null in this class.
     */
    public LoaderSelection getListener() {
        return null;
    }

    public void onDestroy() {
    }

    /**
     * Called by finishIfValid on a root node whose chain is valid.
     */
    public abstract void onChainReady();

    public abstract void onEmpty();

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, int position);

    /**
     * isTopLoader calls it with false and peekFirst with true.
     */
    public abstract AdLoader pollHead(boolean removeAll);

    /**
     * Called by loadAndReport right after a loader's first start.
     */
    public abstract void onLoaderAdded(AdLoader loader);

    /**
     * Called by loadLoader right after a loader's first start.
     */
    public abstract void onLoaderLoad(AdLoader loader);

    public abstract void onRelease();
}
