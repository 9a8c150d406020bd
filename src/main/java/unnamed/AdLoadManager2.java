/*
 * Coordinates the loading of ad candidates held in queueItems, and its scans treat that list as
 * grouped by ascending priority. requestLoad lets only one background pass run at a time through
 * the busy flag, and it records overlapping calls in retryPending. A pass computes a priority
 * range, then claims unclaimed candidates in that range: for each one it asks the scheduler's ad
 * source to load and posts a timeout to the main-thread handler. Loaders handed back through
 * enqueueLoader are deduplicated by key, stored in a cache picked by AdCacheSelector, and posted
 * to the handler, which turns them into new load requests unless the manager is stopped. loadNext
 * picks the first loaded candidate in priority order, sets stopped, and detaches unfinished
 * loaders from the AdChainLoader chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the AdCacheHandler callbacks. Main-thread work goes through handler, and range
 * computation plus claiming run on a background thread started by requestLoad.
 */
public class AdLoadManager2 implements AdCacheHandler {
    /**
     * Sent as arg1 of a MODE_SHOW message when a loader was enqueued with retry set. The handler
     * then forwards the loader's rank as the request priority.
     */
    private static final int MODE_PRELOAD = 2;
    /**
     * Sent as arg1 when retry is false, so the handler forwards NO_PRIORITY instead of the rank.
     */
    private static final int MODE_PREPARE = 1;
    /**
     * Candidate list set through setQueue and nulled by destroy. loadNext, computeLoadRange and
     * loadInRange all read it in list order.
     */
    public List<AdCandidate> queueItems;
    private final AdCacheSelector channelFactory;
    private final AdChainLoader scheduler;
    /**
     * Set while a background doLoad pass runs. Its compareAndSet in requestLoad keeps passes from
     * overlapping.
     */
    private final AtomicBoolean busy;
    /**
     * Once set by stop or by loadNext finding a loaded candidate, further passes and
     * handler-triggered loads are skipped. Nothing shown here clears it.
     */
    private final AtomicBoolean stopped;
    /**
     * Set when requestLoad is called while a pass is running. doLoad consumes it to schedule one
     * follow-up pass instead of dropping the request.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Keys of loaders already passed to enqueueLoader, so a repeated key is ignored until clearAll
     * or destroy empties the set.
     */
    public final Set<String> loadedKeys;
    /**
     * This is a message "what" code. It shares the value 2 with MODE_PRELOAD without clashing,
     * because that constant travels in arg1.
     */
    private static final int MODE_SHOW = 2;
    /**
     * Bound to the main looper, so every message below is handled on the UI thread no matter which
     * thread posted it.
     */
    public final Handler handler;
    private String logPrefix;
    private String logTag;
    private String tag;
    private String channel;
    private static final int MSG_NOTIFY = 3;
    private static final int MSG_TIMEOUT = 4;
    /**
     * Marks "no priority" for both ready-index searches and load requests. Checks elsewhere use ">
     * 0", so zero is treated the same way.
     */
    private static final int NO_PRIORITY = -1;
    public AdLoadManager2(AdChainLoader chainLoader) {
        scheduler = chainLoader;
        busy = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        // The three message kinds are checked with independent ifs. A MODE_SHOW message therefore
        // only posts a MSG_NOTIFY, which is handled in a later dispatch.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                final long lg = System.currentTimeMillis();
                int what = message.what;
                String obj;
                if (what == MODE_SHOW) {
                    // True only for loaders enqueued with retry set. Example: enqueueLoader(j,
                    // true) with rank 5 yields a request at priority 5, while retry false yields
                    // NO_PRIORITY.
                    boolean buffer = message.arg1 == 2;
                    int priority = buffer ? message.arg2 : NO_PRIORITY;
                    obj = (String) message.obj;
                    // Once loading has stopped, no new request is made. checkRetry lets the
                    // scheduler fill from any loader it still has pending.
                    if (getStoppedFlag(AdLoadManager2.this).get()) {
                        String reason = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + (buffer
                                ? StringDecoder.decode(new byte[]{-44, -107, -110, -42, -76, -74, -45, -72, -90, -43, -69, -85}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-44, -107, -110, -42, -76, -74, -48, -108, -121, -40, -123, -111}, new byte[]{}));
                        Logger.info(AdLoadManager2.getLogTag(AdLoadManager2.this),
                                AdLoadManager2.getChannel(AdLoadManager2.this) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoadManager2.this.checkRetry();
                    } else {
                        // Reposts instead of calling requestLoad directly, so the request runs in
                        // a later handler dispatch carrying the source name and priority.
                        obtainMessage(MSG_NOTIFY, priority, 0, obj)
                                .sendToTarget();
                    }
                }
                if (what == MSG_NOTIFY) {
                    String event = (String) message.obj;
                    int priority = message.arg1;
                    // A destroyed chain loader drops the request. This also covers the follow-up
                    // passes doLoad posts with a null source.
                    if (!chainLoader.destroyed) {
                        AdLoadManager2.this.requestLoad(event, priority);
                    }
                }
                // Fires after scheduler.deadline for a loader claimed in loadInRange, unless
                // onLoadFailed removed it first through clearTimeoutFor.
                if (what == MSG_TIMEOUT) {
                    AdLoader loader = (AdLoader) message.obj;
                    AdLoadManager2.dispatchLoader(AdLoadManager2.this, loader);
                }
                final long lg1 = System.currentTimeMillis();
                long ll = lg1 - lg;
                if (ll > 1705300618613L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        channelFactory = new AdCacheSelector();
    }

    /**
     * Handles a claimed loader whose timeout has elapsed. It prepares the loader, enqueues it
     * without retry, tries to pick a winner with loadNext, and finally lets the scheduler check it
     * against its pending loader.
     */
    private void onLoaderReady(AdLoader j) {
        final long lg = System.currentTimeMillis();
        Logger.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                j.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        j.prepare();
        // Because enqueueLoader deduplicates by key, a loader already enqueued is not stored or
        // announced again here.
        enqueueLoader(j, false);
        loadNext(j);
        Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduler.checkPendingLoader(j);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessor used by the timeout helpers. It always returns the handler created in the
     * constructor.
     */
    private Handler getHandler() {
        final long lg = System.currentTimeMillis();
        Handler ret = handler;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns {low, high} priorities for the next pass, or null when no candidate is left to
     * claim. Must not run on the main thread.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        final long lg = System.currentTimeMillis();
        int[] range = new int[2];
        // This is the priority of the first entry that is available, loaded and not expired. It is
        // NO_PRIORITY when no entry qualifies.
        int readyIndex = findReadyIndex();
        AdCandidate candidate = findFirstAvailable(readyIndex);
        if (candidate == null) {
            if (Logger.isEnabled()) {
                // Relies on queueItems being non-empty, because the last entry's priority is only
                // read for the log message.
                int index = (readyIndex == NO_PRIORITY)
                        ? queueItems.get(queueItems.size() - 1).priority
                        : readyIndex;
                String suffix = (readyIndex > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(tag, logPrefix + suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618613L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // When a usable ad already exists at a positive priority, loading is limited to the range
        // from the candidate up to that priority. Example: candidate at 1 and ready entry at 3
        // give [1, 3].
        if (readyIndex > 0) {
            range[0] = candidate.priority;
            range[1] = readyIndex;
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618613L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        int start = candidate.priority;
        AdConfig8 info = PositionConfigCache.getAdSourceRecords();
        // Batch width comes from the position config records, with 3 as the fallback when none are
        // cached.
        int need = (info != null) ? info.batchSize : 3;
        int planned = start + need;
        int highest = queueItems.get(queueItems.size() - 1).priority;
        // The last queue entry's priority caps the range. Example: start 2 and batch 3 plan 5, but
        // with a last priority of 4 the range is [2, 4].
        int end = Math.min(highest, planned);
        if (Logger.isEnabled()) {
            Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + start + StringDecoder.decode(new byte[]{}, new byte[]{}) + need + StringDecoder.decode(new byte[]{}, new byte[]{}) + start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = start;
        range[1] = end;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    @Override
    public void setQueue(List<AdCandidate> list) {
        final long lg = System.currentTimeMillis();
        this.queueItems = list;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean loadNext(AdLoader current) {
        final long lg = System.currentTimeMillis();
        String name = (current != null) ? current.getSourceName() : "";
        if (isDebug()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The early true lets callers treat a stopped or empty manager as already settled.
        if (queueItems == null || queueItems.size() == 0 || stopped.get()) {
            if (isDebug()) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618613L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdCandidate nextEntry = null;
        int lastPriority = 0;
        boolean skipMode = false;
        
        // Once an entry is missing or unavailable, only entries of the same priority are still considered
        for (AdCandidate entry : queueItems) {
            // lastPriority holds the previous entry's priority, so in skip mode the scan continues
            // only through the rest of that priority group. Example: priorities [1, 1, 2] with the
            // first entry unavailable check the second entry and stop at the third.
            int priority = entry.priority;
            if (skipMode) {
                if (isDebug()) {
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (lastPriority != priority) {
                    if (isDebug()) {
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            // A claimed entry that is available but not yet loaded does not enter skip mode, so
            // lower-ranked entries can still win while it loads.
            if (entry.claimed.get()) {
                if (entry.loader.available) {
                    if (entry.loader.loaded) {
                        nextEntry = entry;
                        if (isDebug()) {
                            String state = getLoaderState(entry.loader);
                            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                    if (isDebug()) {
                        String state = getLoaderState(entry.loader);
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
                    }
                } else {
                    if (isDebug()) {
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A claimed entry that has finished without an ad blocks lower-priority
                    // entries once its own priority group has been checked.
                    skipMode = true;
                }
            } else {
                if (isDebug()) {
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An entry never claimed also blocks everything after its priority group, because
                // a higher-priority candidate has not been tried yet.
                skipMode = true;
            }
            lastPriority = priority;
        }
        
        if (nextEntry != null) {
            AdLoader nextLoader = nextEntry.loader;
            // Marks the manager stopped before detaching other loaders, so handler messages and
            // background passes that run afterwards skip loading.
            stopped.set(true);
            Logger.debug(tag, logPrefix + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the scheduler's linked chain from its head. next is read before detachLoader
            // in case detaching changes the links.
            AdLoader iter = scheduler.head;
            while (iter != null) {
                AdLoader iterNext = iter.getNext();
                if (!iter.isFinished()) {
                    scheduler.detachLoader(iter, true);
                    if (isDebug()) {
                        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iter.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                iter = iterNext;
            }
        }
        
        boolean result = nextEntry != null;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the scheduler to fill only when it reports a pending loader. Otherwise nothing happens.
     */
    public void checkRetry() {
        final long lg = System.currentTimeMillis();
        if (scheduler.hasPending()) {
            Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduler.notifyFill();
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean compareLoaders(AdLoader a, AdLoader b) {
        final long lg = System.currentTimeMillis();
        if (a.rank != b.rank) {
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618614L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return a.rank > b.rank;
        }
        // Positions are 1-based so that 0 means "not found". A loader missing from the queue
        // therefore loses a tie. Example: a at position 3 and b at position 1 return true.
        int ai = 0, bi = 0, idx = 0;
        for (AdCandidate entry : queueItems) {
            idx++;
            if (entry.loader == a) ai = idx;
            else if (entry.loader == b) bi = idx;
            if (ai > 0 && bi > 0) break;
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ai > bi;
    }

    @Override
    public String getLoaderState(AdLoader loader) {
        final long lg = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (loader.isExpired()) sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.available) {
            if (loader.loaded) sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            else if (loader.isWaiting()) sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            else sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loader.isFinished()) sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            else sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    @Override
    public void stop() {
        final long lg = System.currentTimeMillis();
        stopped.set(true);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        final long lg = System.currentTimeMillis();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        loadedKeys.clear();
        queueItems = null;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isDebug() {
        final long lg = System.currentTimeMillis();
        boolean bl = Logger.isEnabled();
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    @Override
    public void init(String t, String p, String lt) {
        final long lg = System.currentTimeMillis();
        this.logPrefix = p;
        this.logTag = lt;
        tag = t;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart(AdLoader j, int position) {
        final long lg = System.currentTimeMillis();
        boolean available = j.available;
        Logger.warnBanner(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(AdLoader j, boolean ready) {
        final long lg = System.currentTimeMillis();
        clearTimeoutFor(j);
        loadNext(j);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setChannel(String channel) {
        final long lg = System.currentTimeMillis();
        this.channel = channel;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isStopped() {
        final long lg = System.currentTimeMillis();
        boolean b = stopped.get();
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public void refresh() {
        final long lg = System.currentTimeMillis();
        requestLoad(null, NO_PRIORITY);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoader(AdLoader j, boolean retry) {
        final long lg = System.currentTimeMillis();
        enqueueLoader(j, retry);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearAll() {
        final long lg = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deduplication relies on getKey, so two loaders with equal keys count as one.
     */
    public boolean isLoaded(AdLoader j) {
        final long lg = System.currentTimeMillis();
        boolean contains = loadedKeys.contains(j.getKey());
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * The first qualifying entry in list order wins, so with ascending priorities this is the
     * lowest ready priority.
     */
    private int findReadyIndex() {
        final long lg = System.currentTimeMillis();
        for (AdCandidate entry : queueItems) {
            if (entry.loader.available && entry.loader.loaded && !entry.loader.isExpired()) {
                Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int priority = entry.priority;
                final long lg1 = System.currentTimeMillis();
                long ll = lg1 - lg;
                if (ll > 1705300618614L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return priority;
            }
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_PRIORITY;
    }

    /**
     * Removes only MSG_TIMEOUT messages whose obj is this loader, leaving other loaders' timeouts
     * in place.
     */
    private void clearTimeoutFor(AdLoader j) {
        final long lg = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, j);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous handler to read the stopped flag.
     */
    public static AtomicBoolean getStoppedFlag(AdLoadManager2 mgr) {
        final long lg = System.currentTimeMillis();
        AtomicBoolean flag = mgr.stopped;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Only one pass runs at a time. A call made while busy is not lost, because it sets
     * retryPending and the running pass reposts once it ends.
     */
    public void requestLoad(String source, int position) {
        final long lg = System.currentTimeMillis();
        if (busy.compareAndSet(false, true)) {
            if (Logger.isEnabled() && !TextUtils.isEmpty(source)) {
                String origin = (position > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + origin);
            }
            // The range scan and claiming run off the main thread, matching the @WorkerThread mark
            // on computeLoadRange.
            HandlerUtils.runInBackground(() -> doLoad(source, position));
        } else {
            if (Logger.isEnabled() && !TextUtils.isEmpty(source)) {
                String origin = (position > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + origin);
            }
            retryPending.set(true);
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a background thread and always releases busy, including when a Throwable is
     * rethrown, so a failed pass does not block future requests.
     */
    private void doLoad(String source, int priority) {
        final long lg = System.currentTimeMillis();
        boolean loaded = false;
        try {
            if (stopped.get()) {
                if (Logger.isEnabled()) {
                    String reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + (priority > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(tag, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                int[] range = computeLoadRange();
                if (range != null) {
                    loadInRange(range[0], range[1]);
                    Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Set only when a range was found, so retryPending stays set after a pass that
                    // had nothing to claim.
                    loaded = true;
                }
            }
        } catch (Throwable e) {
            busy.compareAndSet(true, false);
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618614L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        busy.compareAndSet(true, false);
        // A request that came in during this pass triggers another pass
        if (loaded && retryPending.compareAndSet(true, false)) {
            if (stopped.get()) {
                final long lg1 = System.currentTimeMillis();
                long ll = lg1 - lg;
                if (ll > 1705300618614L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through MSG_NOTIFY on the main thread, so the follow-up pass is also subject to
            // the chain loader's destroyed check.
            handler.obtainMessage(MSG_NOTIFY, NO_PRIORITY, 0, null).sendToTarget();
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bounds are inclusive. Example: range [2, 4] visits entries of priority 2, 3 and 4 and skips
     * the rest.
     */
    public void loadInRange(final int minPriority, final int maxPriority) {
        final long lg = System.currentTimeMillis();
        for (AdCandidate entry : queueItems) {
            int p = entry.priority;
            if (p < minPriority || p > maxPriority) continue;
            if (entry.claimed.get()) {
                if (Logger.isEnabled()) {
                    String state = getLoaderState(entry.loader);
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AdCache2 ch = getChannelFor(entry.loader);
                // The cache chosen for the loader decides whether it may load now. A refused entry
                // stays unclaimed and can be tried in a later pass.
                boolean canPrepare = ch.accepts(entry.loader);
                if (!canPrepare) {
                    Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLoadController4 source = scheduler.getAdSource();
                    source.requestLoad(scheduler.placementId);
                    // Marking the entry claimed keeps later passes and findFirstAvailable from
                    // starting it again.
                    entry.claimed.set(true);
                    // Arms the deadline after which the handler treats the loader as ready through
                    // onLoaderReady.
                    scheduleTimeout(entry.loader);
                    Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delays by scheduler.deadline milliseconds and uses the loader as the message obj, so
     * clearTimeoutFor can cancel it by identity.
     */
    private void scheduleTimeout(AdLoader j) {
        final long lg = System.currentTimeMillis();
        Handler h = getHandler();
        Message msg = h.obtainMessage(MSG_TIMEOUT, j);
        h.sendMessageDelayed(msg, scheduler.deadline);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first entry that is unclaimed or claimed but no longer available. It gives up
     * with null once a claimed, available entry lies beyond a positive bufferPriority.
     */
    public AdCandidate findFirstAvailable(final int bufferPriority) {
        final long lg = System.currentTimeMillis();
        for (AdCandidate entry : queueItems) {
            if (!entry.claimed.get()) {
                final long lg1 = System.currentTimeMillis();
                long ll = lg1 - lg;
                if (ll > 1705300618614L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }
            if (!entry.loader.available) {
                final long lg1 = System.currentTimeMillis();
                long ll = lg1 - lg;
                if (ll > 1705300618614L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }
            // With no ready entry (bufferPriority of NO_PRIORITY) the scan covers the whole list.
            if (bufferPriority > 0 && entry.priority > bufferPriority) {
                Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stores the loader in its cache with the retry flag, then posts a MODE_SHOW message carrying
     * the rank and source name. The key is recorded first, so a repeated call returns immediately.
     */
    public void enqueueLoader(AdLoader j, boolean retry) {
        final long lg = System.currentTimeMillis();
        if (isLoaded(j)) {
            final long lg1 = System.currentTimeMillis();
            long ll = lg1 - lg;
            if (ll > 1705300618614L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadedKeys.add(j.getKey());
        AdCache2 cache = getChannelFor(j);
        cache.store(j, retry);
        // arg1 selects MODE_PRELOAD for retries and MODE_PREPARE otherwise, and arg2 carries the
        // rank that the handler may turn into a request priority.
        Message msg = handler.obtainMessage(MODE_SHOW, retry ? MODE_PRELOAD : MODE_PREPARE, j.rank, j.getSourceName());
        msg.sendToTarget();
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous handler for its log tag.
     */
    public static String getLogTag(AdLoadManager2 mgr) {
        final long lg = System.currentTimeMillis();
        String tagVal = mgr.tag;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagVal;
    }

    /**
     * Static entry point the handler uses to route a timed-out loader into onLoaderReady.
     */
    public static void dispatchLoader(AdLoadManager2 mgr, AdLoader loader) {
        final long lg = System.currentTimeMillis();
        mgr.onLoaderReady(loader);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this returns logPrefix, not the channel field.
     */
    public static String getChannel(AdLoadManager2 mgr) {
        final long lg = System.currentTimeMillis();
        String prefix = mgr.logPrefix;
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618614L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    /**
     * Delegates to AdCacheSelector. Storing and accept checks both go through the cache it returns
     * for the loader.
     */
    public AdCache2 getChannelFor(AdLoader j) {
        final long lg = System.currentTimeMillis();
        AdCache2 result = channelFactory.selectCache(j);
        final long lg1 = System.currentTimeMillis();
        long ll = lg1 - lg;
        if (ll > 1705300618613L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
