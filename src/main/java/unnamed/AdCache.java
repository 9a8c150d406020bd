/*
 * Keeps one shared pool of loaded ad loaders, keyed by a token's raw value, and stamps each with
 * its load time so that entries older than cacheTimeout count as absent. startLoad skips a key
 * that already has a fresh loader or a request in flight, and queues the token when five requests
 * are active. Otherwise it starts an AdLoadController4 whose listener stores the controller's
 * cache loader on success. On both success and failure the listener clears the key's active
 * requests, starts the next queued token on the current top activity, and tries an idle refresh of
 * stale entries. A separate ordered map holds BookRecord values by string key and has no link to
 * the loader logic.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCache {
    // Maximum number of loads running at once; further requests wait in pendingQueue
    private static final int MAX_ACTIVE = 5;
    /**
     * Tag handed to Logger for the verbose and info messages in the load path.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a thread reading the instance outside the synchronized block sees a fully
     * built object.
     */
    private static volatile AdCache instance;
    /**
     * Static, so every caller shares it. The default of 45 minutes is 2,700,000 ms, and it is used
     * both as the age limit for a stored loader and as the minimum gap between idle refreshes.
     */
    private static long cacheTimeout = TimeUnit.MINUTES.toMillis(45L);

    /**
     * Maps a TokenHolder raw value to the cache loader taken from a successful load; entries stay
     * here after they expire until removed or overwritten.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Wall-clock milliseconds at which each loader was stored; a key with no entry here is treated
     * as expired by isExpired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Tokens whose load has started but not yet called back; guarded by lock, while size() is also
     * read without it in startLoad and refreshIdleLoaders.
     */
    private volatile Set<TokenHolder> activeRequests = new HashSet<>();

    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * FIFO of tokens that arrived while MAX_ACTIVE loads were running; one token is drained after
     * each load finishes.
     */
    private Queue<TokenHolder> pendingQueue = new LinkedBlockingQueue<>();

    /**
     * Starts at 0, so the first idle refresh check passes as soon as nothing is loading.
     */
    private volatile long lastRefreshTime;
    /**
     * Insertion-ordered map of records, separate from the loader maps and not guarded by lock.
     */
    private LinkedTreeMap<String, BookRecord> cache = new LinkedTreeMap();

    private AdCache() {
    }

    /**
     * Double-checked locking: the second null test inside the class lock stops two racing threads
     * from each creating an instance.
     */
    public static AdCache getInstance() {
        long local = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdCache.class) {
                    if (instance == null) {
                        instance = new AdCache();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - local;
                if (elapsed > 1705300618440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AdCache result = instance;
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes the limit for every existing entry too, because isExpired compares ages when it is
     * read; for example, 30 gives 1,800,000 ms.
     */
    public void setCacheTimeoutMinutes(int minutes) {
        long local = System.currentTimeMillis();
        cacheTimeout = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list does nothing. Each id goes through loadAd, so ids that are cached, in
     * flight or over the concurrency limit are filtered or queued by startLoad.
     */
    public void preload(Activity activity, List<String> ids) {
        long local = System.currentTimeMillis();
        if (ids == null || ids.isEmpty()) {
            long elapsed  = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String id : ids) {
            loadAd(activity, new TokenHolder(id));
        }
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always starts the load with the paused flag false.
     */
    public void loadAd(Activity activity, TokenHolder tokenHolder) {
        long local = System.currentTimeMillis();
        startLoad(activity, tokenHolder, false);
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a loader only if one is stored and not expired. An expired entry is left in the map
     * and yields null; for example, a loader stored at T with a 45-minute limit is returned up to
     * T+45min minus 1 ms.
     */
    public AdLoader getLoader(String key) {
        long local = System.currentTimeMillis();
        AdLoader loader = loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Removes and hands back the loader only when getLoader finds it fresh. A missing or expired
     * entry returns null and leaves the map as it is, and the key's loadTimes entry is kept either
     * way.
     */
    public AdLoader pollLoader(String key) {
        long local = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getLoader(key) != null) {
            AdLoader removedLoader = loaders.remove(key);
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return removedLoader;
        } else {
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Compares by reference, so a caller holding an older loader cannot remove a newer one that a
     * later load stored under the same key.
     */
    public void removeLoader(String key, AdLoader loader) {
        long local = System.currentTimeMillis();
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: valid activity, fresh cached loader, in-flight request for the
     * key, then the concurrency limit. Only if all pass is a controller built and started.
     */
    public void startLoad(Activity activity, TokenHolder tokenHolder, boolean paused) {
        long local = System.currentTimeMillis();
        // Without an activity that has an application context there is nothing to load against, so
        // it only warns and returns.
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed  = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This raw value is the one key shared by loaders, loadTimes and the matching in
        // activeRequests.
        String key = tokenHolder.getRawValue();
        if (loaders.get(key) != null && !isExpired(key)) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Matching is by raw value, so a second TokenHolder object for the same key is also
        // skipped while the first is loading.
        if (isRequestActive(tokenHolder)) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // At five or more active requests the token waits. Queued tokens are not deduplicated, but
        // each is checked again here when it is dequeued.
        if (activeRequests.size() >= MAX_ACTIVE) {
            enqueue(tokenHolder);
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        AdViewState viewState = new AdViewState();
        viewState.setClickable(true);
        viewState.setPaused(paused);

        AdLoadController4 controller = new AdLoadController4(activity, tokenHolder, viewState);

        // The callbacks capture key and controller from this call, so each listener only updates
        // the entry for its own token.
        controller.attachListener(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long local = System.currentTimeMillis();
                // When no loader is available nothing is stored, but the bookkeeping below still
                // runs so the request slot is freed.
                AdLoader loader = controller.getAvailableLoader();
                if (loader != null) {
                    // Stores the controller's cache loader rather than the loader itself, then
                    // stamps the time that makes it fresh for cacheTimeout.
                    getLoaders(AdCache.this).put(key, loader.getCacheLoader());
                    getLoadTimes(AdCache.this).put(key, System.currentTimeMillis());
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                }
                // The key is cleared from activeRequests before the queue is drained, so the
                // queued load sees one slot free. The refresh that follows needs the set empty to
                // run at all.
                removeRequests(AdCache.this, key);
                loadQueued(AdCache.this);
                refresh(AdCache.this);
                long elapsed  = System.currentTimeMillis() - local;
                if (elapsed > 1705300618440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorCode) {
                long local = System.currentTimeMillis();
                // Failure stores nothing, so any older loader under this key stays as it was,
                // along with its timestamp.
                removeRequests(AdCache.this, key);
                loadQueued(AdCache.this);
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                refresh(AdCache.this);
                long elapsed = System.currentTimeMillis() - local;
                if (elapsed > 1705300618440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Registered before start so that a callback during start finds the token and removes it
        // instead of leaving it counted as active.
        addRequest(tokenHolder);
        controller.start();
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Missing timestamps count as expired. For example, with loadTime 1,000 and a limit of
     * 2,700,000, the entry expires once the clock reaches 2,701,000.
     */
    private boolean isExpired(String key) {
        long local = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean result = loadTime == null || System.currentTimeMillis() - loadTime >= cacheTimeout;
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the read lock so that scans can overlap each other but not a concurrent add or
     * removal.
     */
    private boolean isRequestActive(TokenHolder tokenHolder) {
        long local = System.currentTimeMillis();
        boolean found = false;
        lock.readLock().lock();
        try {
            Iterator<TokenHolder> it = activeRequests.iterator();
            while (it.hasNext()) {
                TokenHolder item = it.next();
                if (item.getRawValue().equals(tokenHolder.getRawValue())) {
                    found = true;
                    break;
                }
            }
            return found;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addRequest(TokenHolder tokenHolder) {
        long local = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(tokenHolder);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches are gathered first and removed afterwards, because removing inside the for-each
     * would throw ConcurrentModificationException. Every token with the key is removed, not just
     * one.
     */
    private void removeRequestsByKey(String key) {
        long local = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TokenHolder> toRemove = new ArrayList<>();
            for (TokenHolder holder : activeRequests) {
                if (holder.getRawValue().equals(key)) {
                    toRemove.add(holder);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis()  - local;
            if (elapsed > 1705300618440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The queue is built without a capacity, so add does not fail for lack of room.
     */
    private void enqueue(TokenHolder tokenHolder) {
        long local = System.currentTimeMillis();
        pendingQueue.add(tokenHolder);
        long elapsed = System.currentTimeMillis()  - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a token only when there is a top activity; otherwise the queue is left untouched for a
     * later call. A token with a null or empty raw value is dropped without loading.
     */
    private void loadFromQueue() {
        long local = System.currentTimeMillis();
        Activity activity = AppSdk.getTopActivity();
        if (activity != null) {
            TokenHolder next = pendingQueue.poll();
            if (next != null && !TextUtils.isEmpty(next.getRawValue())) {
                loadAd(activity, next);
            }
        }
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reloads missing or expired loaders at most once per timeout period, only while nothing is loading
    private void refreshIdleLoaders() {
        long local = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        // Throttle: with the default limit, a refresh last run at time R allows the next only from
        // R+2,700,000 ms.
        boolean expiredPeriod = current - lastRefreshTime >= cacheTimeout;
        // Runs only when no loads are active or queued, so it does not compete with requested
        // loads.
        if (expiredPeriod && activeRequests.size() == 0 && pendingQueue.size() == 0) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before the loop because the loads started below call back into refresh, and
            // this stamp stops those calls from starting another pass.
            lastRefreshTime = current;

            // Only keys already in loaders are visited, so a key that never loaded successfully is
            // never reloaded here; fresh entries are skipped.
            for (String key : loaders.keySet()) {
                if (loaders.get(key) != null && !isExpired(key)) {
                    continue;
                }
                Activity activity = AppSdk.getTopActivity();
                if (activity != null) {
                    // The stale loader still in the map supplies the token for its reload;
                    // startLoad then passes the freshness check because the entry is expired.
                    AdLoader loader = loaders.get(key);
                    if (loader != null) {
                        loadAd(activity, loader.getTokenHolder());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous listener to clear a key's active requests.
     */
    public static void removeRequests(AdCache cache, String key) {
        long local = System.currentTimeMillis();
        cache.removeRequestsByKey(key);
        long elapsed = System.currentTimeMillis()  - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the listener to start at most one queued token.
     */
    public static void loadQueued(AdCache cache) {
        long local = System.currentTimeMillis();
        cache.loadFromQueue();
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the listener to attempt the throttled idle refresh.
     */
    public static void refresh(AdCache cache) {
        long local = System.currentTimeMillis();
        cache.refreshIdleLoaders();
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map rather than a copy, so the listener's put writes straight into the
     * cache.
     */
    public static ConcurrentMap getLoadTimes(AdCache cache) {
        long local = System.currentTimeMillis();
        ConcurrentMap result = cache.loadTimes;
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live map, so writes through it are what getLoader and startLoad later read.
     */
    public static ConcurrentMap getLoaders(AdCache cache) {
        long local = System.currentTimeMillis();
        ConcurrentMap result = cache.loaders;
        long elapsed = System.currentTimeMillis() - local;
        if (elapsed > 1705300618440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A second put with the same id replaces the earlier record.
     */
    public void put(String adId, BookRecord record) {
        long currentTimeMillis = System.currentTimeMillis();
        cache.put(adId, record);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty key returns null without touching the map.
     */
    public BookRecord get(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618630L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        BookRecord csjAdBillingData = cache.get(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjAdBillingData;
    }
}
