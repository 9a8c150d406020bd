/*
 * Keeps a cache of ad loaders: each loader is wrapped in an AdCacheEntry and stored in a
 * ConcurrentSkipListSet under a request key in entriesByKey. Loaders enter through addLoader or
 * mergeEntries, both of which can pass the set to trimEntries to evict idle low-score entries
 * beyond the configured cap. They leave through removeLoader, clearKey, or the expiry sweep in
 * cleanExpired. Lookups such as fetchLoader and fetchTwoLoaders sweep expired and closed entries,
 * walk the set in order, apply strict id matching and preload filters, and use pickBestEntry to
 * prefer an equal-priority peer that matches the request's ids. Expiry removals go through
 * handleLoaderRemoval, and a pass that empties a set calls onKeyEmptied.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract holder of the cache. onKeyEmptied has an empty body here and is called whenever a sweep
 * removes entries and leaves a key's set empty.
 */
public abstract class AdCache3 {
    /**
     * Maps each request key to its entries. ConcurrentHashMap rejects null keys and values, so get
     * returns null after containsKey only if another thread removed the key in between; that is
     * why several methods still check for null. The methods here take the first qualifying entry
     * in each set's iteration order.
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> entriesByKey = new ConcurrentHashMap();
    /**
     * Log tag used by this instance's Logger calls that pass logTag; the second constructor
     * extends it with the reporter key.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, trimEntries returns at once without evicting anything, while adds and merges
     * still go through.
     */
    public boolean released = false;

    /**
     * Holds one shared instance of each collaborator, created when the nested class is first
     * initialised. The getters return that same object on every call, unlike the new* factories on
     * AdCache3, which build a fresh object per call.
     */
    public static class Providers {
        private static final AdLoaderCache4 tracker = new AdLoaderCache2();
        private static final AdLoaderRegistry reporter = new AdLoaderCache();
        private static final AdLoaderCache3 timer = new AdCacheManager();
        private static final AdLoaderStore sink = new AdLoaderManager();

        private Providers() {
        }

        public static AdLoaderCache3 getTimer() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache3 adLoaderCache3 = timer;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618623L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache3;
        }

        public static AdLoaderCache4 getTracker() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache4 adLoaderCache4 = tracker;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618623L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache4;
        }

        public static AdLoaderRegistry getReporter() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry adLoaderRegistry = reporter;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618623L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderRegistry;
        }

        public static AdLoaderStore getSink() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = sink;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618623L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }
    }

    /**
     * Fallback removal used by removeLoader when the set's own remove finds nothing.
     * ConcurrentSkipListSet.remove matches by compareTo, so a newly built entry for the same
     * loader can miss the stored one. Here the match is by loader identity instead, and only the
     * first such entry is dropped. A brand-new set then replaces the old one in the map, so anyone
     * still holding the old set object keeps its old contents.
     */
    private void replaceEntry(String requestKey, ConcurrentSkipListSet<AdCacheEntry> entries, AdCacheEntry record) {
        long startTime = System.currentTimeMillis();
        if (record == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.loader.getName());
        // Copying into a list lets the match compare loaders with == instead of relying on the
        // set's ordering.
        List<AdCacheEntry> list = new ArrayList<>(entries);
        AdCacheEntry removedRecord = null;
        Iterator<AdCacheEntry> it = list.iterator();
        while (it.hasNext()) {
            AdCacheEntry item = it.next();
            if (item.loader == record.loader) {
                removedRecord = item;
                break;
            }
        }
        if (removedRecord != null) {
            list.remove(removedRecord);
        }
        // Rebuilding from the list re-sorts the remaining entries by their natural ordering. The
        // put runs even when no entry matched, so the key then maps to a new set with the same
        // contents.
        this.entriesByKey.put(requestKey, new ConcurrentSkipListSet<>(list));
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618625L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes consecutive indices into each entry's loader in the set's iteration order, starting
     * at startIndex. With three entries and startIndex 1, the loaders get 1, 2 and 3. A null set
     * is ignored. Because indices follow position, any add or removal that changes the order
     * leaves earlier indices out of date until this runs again.
     */
    private void reindexEntries(ConcurrentSkipListSet<AdCacheEntry> entries, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (entries != null) {
            Iterator<AdCacheEntry> it = entries.iterator();
            int index = startIndex;
            while (it.hasNext()) {
                AdCacheEntry entry = it.next();
                entry.loader.setIndex(index);
                index++;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618625L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getTracker, builds a new AdLoaderCache2 on every call, named by a fixed prefix plus
     * extra.
     */
    public static AdLoaderCache4 newTracker(String extra) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 adLoaderCache = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaderCache;
        }
        return adLoaderCache;
    }

    /**
     * Delegates to Providers, so every caller gets the same shared AdLoaderStore.
     */
    public static AdLoaderStore getSink() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore manager = Providers.getSink();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return manager;
        }
        return manager;
    }

    /**
     * Emits one info line summarising a ranking from pickBestEntry. It starts with the request
     * key, slot id and ad id. Then, in the given list order, it adds each entry's placement id, ad
     * id, name, owner name, score and load time. Neither the list nor the loaders are changed.
     */
    private void logSortedList(List<AdCacheEntry> list, String requestKey, String opId, String loadKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder message = new StringBuilder();
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(requestKey);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(opId);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(loadKey);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (AdCacheEntry item : list) {
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.loader.getPlacementId());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.loader.getAdId());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.loader.getName());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.loader.getOwner().getOwnerName());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.loader.getScore());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(item.getLoadTime());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(this.logTag, message.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderRegistry getReporter() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry reporter = Providers.getReporter();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return reporter;
        }
        return reporter;
    }

    /**
     * Chooses between bestRecord and peers that share its exact priority, using the request's slot
     * id and ad id as tie-breakers. A peer must have a loader, be unexpired and open, and not be
     * bestRecord itself. It must also pass the same unshown and fresh filters the callers apply.
     * bestRecord comes back unchanged when both ids are empty or no peer qualifies; otherwise the
     * head of the sorted list is returned.
     */
    private AdCacheEntry pickBestEntry(AdConfig6 request, AdCacheEntry bestRecord, ConcurrentSkipListSet<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        AdCacheEntry bestRecord2 = bestRecord;
        String requestKey = request.getTag();
        String opId = request.getSlotId();
        String loadKey = request.getAdId();
        boolean bidPreload = request.isEnabled();
        boolean exposePreload = request.isPreload();
        // With neither id set there is nothing to rank by, so the passed entry is returned as is.
        if (!TextUtils.isEmpty(opId) || !TextUtils.isEmpty(loadKey)) {
            List<AdCacheEntry> records = new ArrayList<>();
            double bestPriority = bestRecord.loader.getPriority();
            Iterator<AdCacheEntry> it = entries.iterator();
            while (it.hasNext()) {
                AdCacheEntry entry = it.next();
                AdLoader loader = entry.loader;
                // The reference comparison skips bestRecord itself, which is added once explicitly
                // below.
                if (loader == null || entry.isExpired() || loader.isClosed() || entry == bestRecord) {
                    continue;
                }
                // Same unshown-loader filter as fetchLoader. It applies only when the request's
                // isEnabled flag is false and isCheckEnabled is true.
                if (!bidPreload && isCheckEnabled() && isUnshown(loader)) {
                    Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // Same fresh filter the callers use when the request's isPreload flag is set, so a
                // peer skipped there is skipped here too.
                if (exposePreload && LoaderCache.isFresh(loader)) {
                    continue;
                }
                // ranking stops at the first entry with another priority
                if (bestPriority != loader.getPriority()) {
                    break;
                }
                // bestRecord is added just before the first peer, so records stays empty when no
                // peer qualifies, and the else branch below keeps the original choice.
                if (records.size() == 0) {
                    records.add(bestRecord2);
                }
                records.add(entry);
            }
            if (records.size() > 0) {
                // Ranks entries whose placement id equals the slot id first, then entries whose ad
                // id equals the ad id, and within each group puts the earlier load time first.
                // Example: bestRecord has placement p1 and load time 100, and a peer has the
                // requested placement p2 and load time 200. The peer sorts first because a
                // placement match outranks an earlier load time. A null ad id counts as no match.
                Collections.sort(records, (r1, r2) -> {
                    int idx1;
                    long s = System.currentTimeMillis();
                    boolean m1 = r1.loader.getPlacementId().equals(opId);
                    boolean m2 = r2.loader.getPlacementId().equals(opId);
                    boolean idmatch1 = r1.loader.getAdId() != null && r1.loader.getAdId().equals(loadKey);
                    boolean idmatch2 = r2.loader.getAdId() != null && r2.loader.getAdId().equals(loadKey);
                    if (m1 && m2) {
                        int idx12 = r1.getLoadTime() < r2.getLoadTime() ? -1 : 1;
                        long e = System.currentTimeMillis();
                        if (e - s > 1705300618625L) {
                            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return idx12;
                    } else if (m1) {
                        long e2 = System.currentTimeMillis();
                        if (e2 - s > 1705300618625L) {
                            System.out.println((e2 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (m2) {
                        long e3 = System.currentTimeMillis();
                        if (e3 - s > 1705300618625L) {
                            System.out.println((e3 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else if (idmatch1 && idmatch2) {
                        int idx13 = r1.getLoadTime() < r2.getLoadTime() ? -1 : 1;
                        long e4 = System.currentTimeMillis();
                        if (e4 - s > 1705300618625L) {
                            System.out.println((e4 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return idx13;
                    } else if (idmatch1) {
                        long e5 = System.currentTimeMillis();
                        if (e5 - s > 1705300618625L) {
                            System.out.println((e5 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (idmatch2) {
                        long e6 = System.currentTimeMillis();
                        if (e6 - s > 1705300618625L) {
                            System.out.println((e6 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        if (r1.getLoadTime() < r2.getLoadTime()) {
                            idx1 = -1;
                        } else {
                            idx1 = 1;
                        }
                        long e7 = System.currentTimeMillis();
                        if (e7 - s > 1705300618625L) {
                            System.out.println((e7 - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return idx1;
                    }
                });
                logSortedList(records, requestKey, opId, loadKey);
                // The head of the sorted list wins; this is bestRecord itself whenever it sorts
                // first.
                bestRecord2 = records.get(0);
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestRecord2.loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestRecord2.loader.getName());
            } else {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestRecord.loader.getName());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestRecord2;
    }

    /**
     * Sweeps the key's set through cleanExpired, which drops expired and closed entries. It then
     * reports whether any remaining entry has a loader with a load count above zero. A null or
     * unknown key gives false.
     */
    private boolean hasLoaders(String requestKey) {
        long startTime = System.currentTimeMillis();
        if (requestKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.entriesByKey.containsKey(requestKey)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
            if (entries != null && !entries.isEmpty()) {
                cleanExpired(entries);
            }
            List<AdCacheEntry> list = new ArrayList<>();
            if (entries != null) {
                for (AdCacheEntry item : entries) {
                    AdLoader loader = item.loader;
                    if (loader != null && loader.getLoadCount() > 0) {
                        list.add(item);
                    }
                }
            }
            boolean hasAny = !list.isEmpty();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasAny;
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return false;
    }

    public static AdLoaderCache4 getTracker() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 adLoaderReporter = Providers.getTracker();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaderReporter;
        }
        return adLoaderReporter;
    }

    public static AdLoaderCache3 getTimer() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 adLoaderCache3 = Providers.getTimer();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaderCache3;
        }
        return adLoaderCache3;
    }

    /**
     * Returns the loader with the higher score, or the non-null one when the other is null. Ties
     * go to a, so with two scores of 2.0 the first argument wins. Two nulls give null.
     */
    private AdLoader pickHigherPrice(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        if (a == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return b;
            }
            return b;
        } else if (b == null) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return a;
            }
            return a;
        } else {
            AdLoader best = a.getScore() >= b.getScore() ? a : b;
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime > 1705300618625L) {
                System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return best;
            }
            return best;
        }
    }

    /**
     * Builds a fresh AdLoaderCache from extra, with the flag set to true, on each call.
     * getReporter instead returns the shared instance.
     */
    public static AdLoaderRegistry newReporter(String extra) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache adLoaderReporter = new AdLoaderCache(extra, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaderReporter;
        }
        return adLoaderReporter;
    }

    /**
     * Follow-up after an entry leaves the cache. When isAdEnabled is false it only writes debug
     * logs. Otherwise, a loader whose load count is zero is passed with runningLoader to
     * AdRemovalHelper if it has a controller; without a controller, a warning is logged. A loader
     * with a positive load count only gets a debug line. runningLoader may be null, as fetchLoader
     * and fetchTwoLoaders pass.
     */
    private void handleLoaderRemoval(AdLoader loader, AdLoader runningLoader) {
        long startTime = System.currentTimeMillis();
        if (!AdConfigManager2.getInstance().isAdEnabled()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwner().getOwnerName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + " " + loader.getName() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + " " + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only loaders whose load count is still zero reach the removal helper; any loader
            // with a count above zero is left alone.
            if (loader != null && loader.getLoadCount() == 0) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwner().getOwnerName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + " " + loader.getName() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (loader.getController() != null) {
                    AdRemovalHelper.handleRemoval(loader, runningLoader);
                } else {
                    Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwner().getOwnerName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + " " + loader.getName() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1705300618625L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getOwner().getOwnerName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + " " + loader.getName() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime > 1705300618625L) {
                System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends an event for a loader leaving the cache; the callers pass action 1 for an expired
     * entry and 2 for a closed one. If the loader's controller has a non-empty fill key, the
     * record's tag key is first set to describeKey of that key. The event therefore carries a
     * listing of the loader names cached under that key at that moment. A null loader is ignored.
     */
    private void reportLoaderEvent(AdLoader loader, int action) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BookRecord record = loader.getRecord();
        String adaKey = loader.getController() != null ? loader.getController().getFillKey() : null;
        if (!TextUtils.isEmpty(adaKey)) {
            record.setTagKey(describeKey(adaKey));
        }
        EventReporter2.reportEvent(record, adaKey, action, loader.getName());
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618624L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks across related keys for the set head with the highest score. The candidate keys come
     * from the given entry's controller: a prefixed ada key, a prefixed default key and the source
     * key. With no controller, all three are the empty string. For each matching key with a
     * non-empty set, first() is compared by score and only a strictly higher score wins. On a tie,
     * the key met first in map iteration stays. The given entry only supplies the keys and is not
     * filtered out of the result.
     */
    private AdCacheEntry findTopEntry(AdCacheEntry excludeRecord) {
        long startTime = System.currentTimeMillis();
        String targetKey = "";
        String adaKey = excludeRecord.loader.getController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excludeRecord.loader.getController().getAdaKey() : "";
        String dKey = excludeRecord.loader.getController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excludeRecord.loader.getController().getDefaultKey() : "";
        if (excludeRecord.loader.getController() != null) {
            targetKey = excludeRecord.loader.getController().getSourceKey();
        }
        AdCacheEntry record = null;
        try {
            for (String key : this.entriesByKey.keySet()) {
                if (key.equals(adaKey) || key.equals(dKey) || key.equals(targetKey)) {
                    ConcurrentSkipListSet<AdCacheEntry> lists = this.entriesByKey.get(key);
                    if (lists != null && lists.size() != 0) {
                        if (record == null) {
                            // ConcurrentSkipListSet.first() throws NoSuchElementException if the
                            // set empties between the size check and this call. The catch below
                            // then ends the scan and returns whatever was chosen so far.
                            record = lists.first();
                        } else {
                            AdCacheEntry item = lists.first();
                            if (record.loader.getScore() < item.loader.getScore()) {
                                record = item;
                            }
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Creates a new AdLoaderManager per call, named by a fixed prefix plus extra.
     */
    public static AdLoaderStore newSink(String extra) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager adLoaderManager = new AdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoaderManager;
        }
        return adLoaderManager;
    }

    /**
     * Enforces the configured cache size on one key's set. Nothing happens when released is set,
     * the set is null or empty, or it holds no more than getMaxCacheSize entries. Otherwise
     * expired trimmable entries are dropped. Idle ones, with load count zero and still open, are
     * ranked and capped. After the first size test, only the idle list is compared with the cap,
     * so non-trimmable and loaded entries are never evicted here.
     */
    private void trimEntries(ConcurrentSkipListSet<AdCacheEntry> entries, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.released) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entries != null && entries.size() >= 1) {
            AdLoader refLoader;
            // refLoader's controller is what protects over-cap entries from eviction below;
            // without an explicit loader, the loader at the head of the set is used.
            if (loader == null) {
                refLoader = entries.first().loader;
            } else {
                refLoader = loader;
            }
            int maxSize = AdConfigManager2.getInstance().getMaxCacheSize();
            if (entries.size() > maxSize) {
                ConcurrentSkipListSet<AdCacheEntry> kept = new ConcurrentSkipListSet<>();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size());
                // firstEntry's loader is passed as runningLoader to handleLoaderRemoval for every
                // entry removed in this pass.
                AdCacheEntry firstEntry = entries.first();
                List<AdCacheEntry> idleList = new ArrayList<>();
                for (AdCacheEntry entry : entries) {
                    AdLoader entryLoader = entry.loader;
                    // Non-trimmable entries are kept whatever their state, even when expired.
                    if (!entryLoader.isTrimmable()) {
                        kept.add(entry);
                        continue;
                    }
                    // Removing from the set while iterating it is allowed because
                    // ConcurrentSkipListSet iterators are weakly consistent.
                    if (entry.isExpired()) {
                        boolean removed = entries.remove(entry);
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        handleLoaderRemoval(entryLoader, firstEntry.loader);
                    } else if (entryLoader.getLoadCount() == 0 && !entryLoader.isClosed()) {
                        idleList.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // highest score first, then the earlier load time
                Collections.sort(idleList, (o1, o2) -> {
                    // Example: idle scores 5, 3, 3 and 1, with the two 3s loaded at 10 and 20,
                    // sort as 5, then 3 at 10, then 3 at 20, then 1.
                    long sortStart = System.currentTimeMillis();
                    double score1 = o1.loader.getScore();
                    double score2 = o2.loader.getScore();
                    int order = -1;
                    if (score1 > score2) {
                        long cost = System.currentTimeMillis() - sortStart;
                        if (cost > 1705300618625L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o1.loader.getScore() < o2.loader.getScore()) {
                        long cost = System.currentTimeMillis() - sortStart;
                        if (cost > 1705300618625L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (o1.getLoadTime() > o2.getLoadTime()) {
                        order = 1;
                    }
                    long cost = System.currentTimeMillis() - sortStart;
                    if (cost > 1705300618625L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return order;
                });
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idleList.size());
                // The cap applies to the idle list alone. Continuing the example with maxSize 2,
                // the entries scored 5 and 3 (at 10) are kept. The 3 at 20 and the 1 become
                // eviction candidates.
                if (idleList.size() > maxSize) {
                    int count = 0;
                    for (AdCacheEntry entry : idleList) {
                        if (++count <= maxSize) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // An over-cap entry survives if refLoader's controller or its own
                            // linked controller still contains it, or if its ref count is above
                            // zero. Only when none of these holds is it removed and passed to
                            // handleLoaderRemoval.
                            boolean heldByRef = refLoader.getController() != null && refLoader.getController().containsLoader(entryLoader);
                            boolean heldBySelf = entryLoader.getLinkedController() != null && entryLoader.getLinkedController().containsLoader(entryLoader);
                            if (!heldByRef && !heldBySelf && entryLoader.getRefCount() <= 0) {
                                boolean removed = entries.remove(entry);
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                                handleLoaderRemoval(entryLoader, firstEntry.loader);
                            } else {
                                kept.add(entry);
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(idleList);
                }
                // The set is rebuilt from kept only when the counts differ and kept is non-empty.
                // An empty kept never clears the set here, and entries removed above stay removed.
                if (kept.size() > 0 && kept.size() != entries.size()) {
                    entries.clear();
                    entries.addAll(kept);
                }
                // In debug builds, logs each surviving entry with its placement id, name, hash,
                // whether its load count is zero, elapsedRealtime minus its load time divided by
                // 1000, and its score.
                if (AppSdk.isDebug()) {
                    for (AdCacheEntry entry : entries) {
                        AdLoader entryLoader = entry.loader;
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getPlacementId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getLoadCount() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getScore())
                                .toString());
                    }
                }
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With action 1, accepts loaders that have finished either way, loaded or failed. Any other
     * action accepts only loaders that have done neither. Example: a loader with isLoadFailed true
     * passes for action 1 and fails for action 2.
     */
    private boolean isLoaderUsable(AdLoader loader, int action) {
        long startTime = System.currentTimeMillis();
        if (action == 1) {
            boolean result = loader.isLoadedOk() || loader.isLoadFailed();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result2 = !loader.isLoadedOk() && !loader.isLoadFailed();
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618624L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Answers whether a key can serve a request, after sweeping expired and closed entries. Strict
     * mode needs the key to start with a fixed prefix and opId to be in the allowed sources. In
     * strict mode an entry counts only if its placement id equals opId or its ad id equals
     * loadKey, and, unless isHigh is set, it is not unshown. Outside strict mode, isHigh makes any
     * non-empty set enough; without isHigh, some entry must have a load count above zero.
     */
    public boolean hasMatchingLoader(String rKey, String opId, String loadKey, boolean isHigh) {
        long startTime = System.currentTimeMillis();
        if (rKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.entriesByKey.containsKey(rKey)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(rKey);
            if (entries != null && !entries.isEmpty()) {
                cleanExpired(entries);
            }
            if (entries != null && !entries.isEmpty()) {
                boolean strict = rKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isInAllowedSources(opId);
                // A strict miss returns false without falling back to the looser checks in the
                // other branches.
                if (strict) {
                    for (AdCacheEntry item : entries) {
                        AdLoader loader = item.loader;
                        if ((isHigh || !isUnshown(loader)) && ((!TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(opId)) || (!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(loadKey)))) {
                            long endTime2 = System.currentTimeMillis();
                            if (endTime2 - startTime > 1705300618625L) {
                                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else if (isHigh) {
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1705300618625L) {
                        System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    for (AdCacheEntry item2 : entries) {
                        if (item2.loader.getLoadCount() > 0) {
                            long endTime4 = System.currentTimeMillis();
                            if (endTime4 - startTime > 1705300618625L) {
                                System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long endTime5 = System.currentTimeMillis();
        if (endTime5 - startTime > 1705300618625L) {
            System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return false;
    }

    /**
     * Empties the key's set in place instead of removing the key, so containsKey stays true and a
     * later addLoader reuses the same set object. A null or unknown key is ignored. Unlike the
     * sweeps, no events are reported and handleLoaderRemoval is not called.
     */
    public void clearKey(String reqKey) {
        long startTime = System.currentTimeMillis();
        if (reqKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reqKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.entriesByKey.containsKey(reqKey)) {
            ConcurrentSkipListSet<AdCacheEntry> lists = this.entriesByKey.get(reqKey);
            if (lists != null) {
                lists.clear();
                if (AppSdk.isDebug()) {
                    Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reqKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                }
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the first entry in set order that qualifies and returns its loader without removing
     * the entry. To qualify, the entry must be unexpired, its loader open, its loader's request
     * key equal to opId, and its load state must fit action per isLoaderUsable. Returns null when
     * opId is null, the key is unknown or nothing matches. Since the entry stays cached, repeated
     * calls return the same loader while its state is unchanged.
     */
    public AdLoader pollLoader(String sortKey, String opId, int action) {
        long startTime = System.currentTimeMillis();
        if (opId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.entriesByKey.containsKey(sortKey)) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618624L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(sortKey);
            if (entries == null) {
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1705300618624L) {
                    System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            for (AdCacheEntry entry : entries) {
                if (!entry.isExpired() && entry.loader != null && !entry.loader.isClosed() && opId.equals(entry.loader.getRequestKey()) && isLoaderUsable(entry.loader, action)) {
                    long endTime4 = System.currentTimeMillis();
                    if (endTime4 - startTime > 1705300618624L) {
                        System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return entry.loader;
                }
            }
            long endTime5 = System.currentTimeMillis();
            if (endTime5 - startTime > 1705300618624L) {
                System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        }
    }

    /**
     * Builds a one-line listing: a fixed prefix, then, when the key has a set, the key followed by
     * each cached loader's name in set order. An unknown key yields just the prefix.
     * reportLoaderEvent stores this string as the record's tag key.
     */
    public String describeKey(String requestKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder sBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
        if (entries != null) {
            sBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sBuilder.append(requestKey);
            sBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : entries) {
                sBuilder.append(entry.loader.getName());
                sBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sBuilder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts entries that have a loader, after sweeping the key. When isHigh is false, unshown
     * loaders (load count zero and not detached) are left out. Example: three entries with one
     * unshown give 3 with isHigh and 2 without. Null or unknown keys give 0.
     */
    public int countLoaders(String requestKey, boolean isHigh) {
        long startTime = System.currentTimeMillis();
        if (requestKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.entriesByKey.containsKey(requestKey)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
            if (entries != null && !entries.isEmpty()) {
                cleanExpired(entries);
            }
            List<AdCacheEntry> list = new ArrayList<>();
            if (entries != null) {
                for (AdCacheEntry adCacheEntry : entries) {
                    AdLoader loader = adCacheEntry.loader;
                    if (loader != null) {
                        if (isHigh) {
                            list.add(adCacheEntry);
                        } else if (!isUnshown(loader)) {
                            list.add(adCacheEntry);
                        }
                    }
                }
            }
            int result = list.size();
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Caches a loader under requestKey. Null, invalid and closed loaders are dropped before
     * anything changes. The controller's state decides whether to trim. Fallback-ready or pending
     * prepares the load and trims. A timeout flag clears pending without trimming, and loading
     * retries without trimming. Any other state, or no controller, trims. Afterwards, indices are
     * rewritten over the whole set.
     */
    public void addLoader(String requestKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!loader.isValid()) {
            if (AppSdk.isDebug()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (loader.isClosed()) {
            if (AppSdk.isDebug()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime5 = System.currentTimeMillis();
            if (endTime5 - startTime > 1705300618625L) {
                System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoadController4 controller = loader.getController();
        int trimOps;
        // trimOps is 1 when trimEntries should run after the insert and 0 when that step is
        // skipped.
        if (controller != null) {
            if (controller.isFallbackReady() || controller.isPending()) {
                loader.prepareLoad();
                trimOps = 1;
            } else if (controller.hasTimeoutFlag()) {
                loader.clearPending();
                trimOps = 0;
            } else if (controller.isLoading()) {
                loader.retryLoad();
                trimOps = 0;
            } else {
                trimOps = 1;
            }
        } else {
            trimOps = 1;
        }
        // The stored entry wraps the loader returned by getBackup, not the argument itself. The
        // controller checks above and the trim reference below still use the argument.
        AdLoader loader2 = loader.getBackup();
        ConcurrentSkipListSet<AdCacheEntry> entries;
        // get returns null after containsKey only after a concurrent removal; a new set is then
        // used, and the put below maps the key to it.
        if (this.entriesByKey.containsKey(requestKey)) {
            entries = this.entriesByKey.get(requestKey);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
            }
        } else {
            entries = new ConcurrentSkipListSet<>();
            this.entriesByKey.put(requestKey, entries);
        }
        AdCacheEntry newRecord = AdCacheEntry.createNow(loader2);
        // Adding to the live set makes the entry visible to other readers at once, before trimming
        // and reindexing have run.
        entries.add(newRecord);
        if (AppSdk.isDebug()) {
            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader2.getController() != null ? loader2.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (trimOps != 0) {
            trimEntries(entries, loader);
        }
        // Indices start at 1 for a parallel controller whose loader has a child loader, otherwise
        // at 0. With two entries, that gives 1 and 2 instead of 0 and 1.
        boolean newParallel = controller != null && controller.isParallel() && loader.getChildLoader() != null;
        int newIdx2 = newParallel ? 1 : 0;
        reindexEntries(entries, newIdx2);
        this.entriesByKey.put(requestKey, entries);
        if (AppSdk.isDebug()) {
            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set stored in the map, not a copy, so changes made by the caller alter the
     * cache. With autoClean, expired and closed entries are swept first. Null and unknown keys
     * give null rather than an empty set.
     */
    public Set<AdCacheEntry> getEntries(String requestKey, boolean autoClean) {
        long startTime = System.currentTimeMillis();
        if (requestKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.entriesByKey.containsKey(requestKey)) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
            if (autoClean && entries != null && entries.size() > 0) {
                cleanExpired(entries);
            }
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime > 1705300618625L) {
                System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entries;
        }
    }

    /**
     * Sweeps one set. An expired entry is reported with action 1, removed, and passed to
     * handleLoaderRemoval together with the loader of findTopEntry's result. A closed entry is
     * reported with action 2 and removed. Other entries are left untouched. If anything was
     * removed and the set ends up empty, onKeyEmptied receives the index of the last entry
     * visited.
     */
    public void cleanExpired(ConcurrentSkipListSet<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        boolean changed = false;
        int index = -1;
        Iterator<AdCacheEntry> it = entries.iterator();
        while (it.hasNext()) {
            AdCacheEntry entry = it.next();
            AdLoader loader = entry.loader;
            // index is overwritten on every pass, so it ends as the index of the final entry
            // iterated, whether or not that entry was removed.
            index = loader.getIndex();
            if (entry.isExpired()) {
                reportLoaderEvent(loader, 1);
                // findTopEntry runs before the remove, so the sets it scans still contain the
                // expired entry.
                AdCacheEntry topEntry = findTopEntry(entry);
                boolean br = entries.remove(entry);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + br);
                handleLoaderRemoval(entry.loader, topEntry != null ? topEntry.loader : null);
            } else if (loader.isClosed()) {
                reportLoaderEvent(loader, 2);
                entries.remove(entry);
            } else {
                continue;
            }
            changed = true;
        }
        // onKeyEmptied fires only when this sweep removed something and left the set empty; an
        // already empty set never triggers it.
        if (changed && entries.size() == 0) {
            onKeyEmptied(index);
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618624L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view. Sets added or removed later show up in it, and each set
     * is the same object the cache uses.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> collection = this.entriesByKey.values();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return collection;
        }
        return collection;
    }

    /**
     * Reads isAdEnabled from AdConfigManager2 on every call, so the unshown filters and the isHigh
     * values derived from this follow config changes immediately.
     */
    public boolean isCheckEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager2.getInstance().isAdEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618624L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Calls hasMatchingLoader with no slot or ad id. If strict mode applies, the result is false,
     * since a non-empty placement id or ad id never equals null.
     */
    public boolean hasLoader(String requestKey, boolean isHigh) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(requestKey, null, null, isHigh);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Lists every key that starts with a fixed prefix, each followed by its set's toString and a
     * blank line. describeOthers lists the remaining keys the same way.
     */
    public String dumpLoaders() {
        long startTime = System.currentTimeMillis();
        StringBuffer sBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.entriesByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> lists = this.entriesByKey.get(key);
                if (lists != null) {
                    sBuilder.append(key);
                    sBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sBuilder.append(lists.toString());
                    sBuilder.append("\n");
                    sBuilder.append("\n");
                }
            }
        }
        String result = sBuilder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Like hasLoader, but isHigh is the inverse of isCheckEnabled. When the check is off, any
     * non-empty set counts outside strict mode; when it is on, some entry must have a load count
     * above zero.
     */
    public boolean hasAvailable(String requestKey) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(requestKey, null, null, !isCheckEnabled());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Removes the entry for loader under requestKey. A probe entry is built for the loader and
     * removed by the set's ordering; if that finds nothing, replaceEntry retries by loader
     * identity and installs a new set. The key is logged before the null check, so a null key is
     * still logged. An empty set is left as it is.
     */
    public void removeLoader(String requestKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
        if (requestKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.entriesByKey.containsKey(requestKey)) {
            ConcurrentSkipListSet<AdCacheEntry> lists = this.entriesByKey.get(requestKey);
            if (AppSdk.isDebug()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
            }
            if (!lists.isEmpty()) {
                AdCacheEntry record = AdCacheEntry.createNow(loader);
                boolean br = lists.remove(record);
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + br);
                if (br) {
                    Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppSdk.isDebug()) {
                        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                    }
                } else {
                    // After this call the map holds a new set, which is why the debug line below
                    // reads it from the map and not from lists.
                    replaceEntry(requestKey, lists, record);
                    if (AppSdk.isDebug()) {
                        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.entriesByKey.get(requestKey).toString());
                    }
                }
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1705300618625L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618625L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks one loader for a request and returns it, starting it unless the request is an auto
     * load. The key is swept first, then the set is walked in order. In strict mode, entries whose
     * placement id or ad id does not match are skipped. Expired and closed entries are reported
     * and removed, and an open one may still be skipped by the unshown filter. The first open
     * survivor is compared with its equal-priority peers through pickBestEntry, and the winner
     * stays cached. Null comes back when the key is unknown or nothing qualifies.
     */
    public AdLoader fetchLoader(AdConfig6 request) {
        long startTime = System.currentTimeMillis();
        String requestKey = request.getTag();
        // request.isAutoLoad becomes isRetry; when it is true, the chosen loader is returned
        // without startLoad.
        boolean isRetry = request.isAutoLoad();
        String opId = request.getSlotId();
        String loadKey = request.getAdId();
        AdLoader failedLoader = request.getLoader();
        boolean exposePreload = request.isPreload();
        boolean bidPreload = request.isEnabled();
        if (!this.entriesByKey.containsKey(requestKey)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
        if (entries != null && !entries.isEmpty()) {
            // The sweep runs before the walk, so an empty set returns null at once. Entries can
            // still expire during the walk, which the expired branch below handles.
            cleanExpired(entries);
            if (entries.isEmpty()) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1705300618624L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            boolean strict = requestKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isInAllowedSources(opId);
            Iterator<AdCacheEntry> iterator = entries.iterator();
            int index = -1;
            boolean changed = false;
            boolean failedSkipped = false;
            while (iterator.hasNext()) {
                AdCacheEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                index = loader.getIndex();
                // In strict mode a non-matching entry is skipped without setting changed, so it
                // neither blocks later entries nor counts as a removal.
                if (strict && !((!TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(opId)) || (!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(loadKey)))) {
                    continue;
                }
                if (entry.isExpired()) {
                    if (AppSdk.isDebug()) {
                        if (isRetry) {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Unlike cleanExpired, the removal here goes through the iterator, and
                    // handleLoaderRemoval gets no runningLoader.
                    reportLoaderEvent(loader, 1);
                    iterator.remove();
                    handleLoaderRemoval(loader, null);
                } else {
                    if (!loader.isClosed()) {
                        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + opId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey);
                        if (!bidPreload && isCheckEnabled() && isUnshown(loader)) {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            continue;
                        }
                        // pickBestEntry can return a peer instead of entry; the fresh check and
                        // the return both use that peer.
                        AdLoader bestLoader = pickBestEntry(request, entry, entries).loader;
                        // When the request sets isPreload and the winner is fresh, the winner is
                        // skipped and the walk goes on. If the winner is the request's own loader,
                        // its report is put off through failedSkipped. Any other fresh winner is
                        // reported as filtered at once.
                        if (exposePreload && LoaderCache.isFresh(bestLoader)) {
                            Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (failedLoader != null && bestLoader == failedLoader) {
                                failedSkipped = true;
                                continue;
                            }
                            EventReporter2.reportFiltered(bestLoader.getRecord(), 1);
                            continue;
                        }
                        // The deferred report for the request's loader is sent only when a
                        // different loader is about to be returned. If the walk ends with nothing,
                        // that report is not sent.
                        if (failedSkipped && bestLoader != failedLoader) {
                            EventReporter2.reportFiltered(failedLoader.getRecord(), 1);
                        }
                        if (AppSdk.isDebug()) {
                            if (isRetry) {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bestLoader.getController() != null ? bestLoader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bestLoader.getController() != null ? bestLoader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppSdk.isDebug()) {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                        }
                        if (!isRetry) {
                            bestLoader.startLoad();
                        }
                        // The returned loader's record gets a min ecpm of -1.0, whether or not
                        // startLoad ran.
                        bestLoader.getRecord().setMinEcpm(-1.0d);
                        long endTime3 = System.currentTimeMillis();
                        if (endTime3 - startTime > 1705300618624L) {
                            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return bestLoader;
                    }
                    if (AppSdk.isDebug()) {
                        if (isRetry) {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() != null ? loader.getController().getSourceKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A closed entry is reported with action 2 and removed; only this branch and
                    // the expired branch reach the line that sets changed.
                    reportLoaderEvent(loader, 2);
                    iterator.remove();
                }
                changed = true;
            }
            // As in cleanExpired, onKeyEmptied gets the index of the last entry visited, and only
            // when this walk removed something.
            if (changed && entries.size() == 0) {
                onKeyEmptied(index);
            }
        }
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime > 1705300618624L) {
            System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Passes the ids through with isHigh set to the inverse of isCheckEnabled, so in strict mode
     * the unshown filter applies only while the check is on.
     */
    public boolean hasMatchingLoaderStrict(String rKey, String opId, String loadKey) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(rKey, opId, loadKey, !isCheckEnabled());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Adds entries to the key's existing set without clearing what is there, through mergeEntries
     * with no closed filter. The passed set is trimmed into the cache and emptied afterwards.
     */
    public void replaceAll(String key, Set<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        mergeEntries(key, entries, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists the keys that do not start with the prefix dumpLoaders uses, in the same layout: key,
     * set toString, blank line.
     */
    public String describeOthers() {
        long startTime = System.currentTimeMillis();
        StringBuffer sBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.entriesByKey.keySet()) {
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> lists = this.entriesByKey.get(key);
                if (lists != null) {
                    sBuilder.append(key);
                    sBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sBuilder.append(lists.toString());
                    sBuilder.append("\n");
                    sBuilder.append("\n");
                }
            }
        }
        String result = sBuilder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Called by cleanExpired and fetchLoader when a pass removes entries and leaves a key's set
     * empty; reqId is the loader index of the last entry that pass visited. The body does nothing
     * here. Being public and non-final, it can be overridden by subclasses.
     */
    public void onKeyEmptied(int reqId) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as getEntries without the sweep, so expired and closed entries are still in the
     * returned live set.
     */
    public Set<AdCacheEntry> getEntriesNoClean(String requestKey) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getEntries(requestKey, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return entries;
        }
        return entries;
    }

    /**
     * Moves entries from srcList into the key's set, creating and registering that set if it is
     * absent. When closedList is given, closed entries of srcList are first added to it and then
     * kept out of the target. Anything the caller already put in closedList is kept out as well.
     * Without closedList, everything is added, closed or not. The target is trimmed and srcList is
     * cleared, so the caller's set ends empty. A null or empty srcList changes nothing.
     */
    public void mergeEntries(String key, Set<AdCacheEntry> srcList, Set<AdCacheEntry> closedList) {
        long startTime = System.currentTimeMillis();
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (srcList == null || srcList.isEmpty()) {
            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618625L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (AdCacheEntry item : srcList) {
            // Collecting closed entries into closedList first is what lets the contains check
            // below exclude them.
            if (item != null && item.loader.isClosed() && closedList != null) {
                closedList.add(item);
            }
        }
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcList.toString());
        ConcurrentSkipListSet<AdCacheEntry> newList = this.entriesByKey.get(key);
        if (newList == null) {
            newList = new ConcurrentSkipListSet<>();
            this.entriesByKey.put(key, newList);
        }
        if (closedList == null || closedList.size() == 0) {
            newList.addAll(srcList);
        } else {
            for (AdCacheEntry item2 : srcList) {
                if (!closedList.contains(item2)) {
                    newList.add(item2);
                } else {
                    Logger.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The trim must come before srcList.clear(), since its reference loader is read from
        // srcList's first element. The empty check at the top guarantees next() has an element.
        trimEntries(newList, srcList.iterator().next().loader);
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newList.toString());
        srcList.clear();
        Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcList.toString());
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1705300618625L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns up to two loaders for a request in a two-slot array. Unused slots stay null, and an
     * unknown key gives an all-null array. The walk accepts open, unexpired entries that pass the
     * strict id filter and the fresh filter, removes expired and closed ones as it goes, and stops
     * after two are accepted. Unlike fetchLoader, it applies no unshown filter. pickBestEntry may
     * then swap a same-priority peer into the result, and each non-null loader is started unless
     * the request is an auto load.
     */
    public AdLoader[] fetchTwoLoaders(AdConfig6 request) {
        long startTime = System.currentTimeMillis();
        String requestKey = request.getTag();
        boolean isRetry = request.isAutoLoad();
        String opId = request.getSlotId();
        String loadKey = request.getAdId();
        AdLoader failedLoader = request.getLoader();
        boolean exposePreload = request.isPreload();
        AdLoader[] adLoaders = new AdLoader[2];
        if (!this.entriesByKey.containsKey(requestKey)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618624L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }
        ConcurrentSkipListSet<AdCacheEntry> entries = this.entriesByKey.get(requestKey);
        AdCacheEntry priRecord;
        int found;
        if (entries != null && !entries.isEmpty()) {
            cleanExpired(entries);
            if (entries.isEmpty()) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1705300618624L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaders;
            }
            Iterator<AdCacheEntry> iterator = entries.iterator();
            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean strict = requestKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager2.getInstance().isInAllowedSources(opId);
            int cnt = 0;
            found = 0;
            priRecord = null;
            // cnt grows only when an entry is accepted, so skipped, removed and filtered entries
            // do not use up a slot.
            while (iterator.hasNext() && cnt < 2) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cnt);
                AdCacheEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!strict || ((!TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(opId)) || (!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(loadKey)))) {
                    if (entry.isExpired()) {
                        if (AppSdk.isDebug()) {
                            if (isRetry) {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                        handleLoaderRemoval(loader, null);
                    } else if (loader.isClosed()) {
                        if (AppSdk.isDebug()) {
                            if (isRetry) {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                    } else if (exposePreload && LoaderCache.isFresh(loader)) {
                        Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (failedLoader != null && loader == failedLoader) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter2.reportFiltered(loader.getRecord(), 1);
                        }
                    } else {
                        if (AppSdk.isDebug()) {
                            if (isRetry) {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getController() == null ? "" : loader.getController().getSourceKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppSdk.isDebug()) {
                            Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                        }
                        // Each accepted loader's min ecpm is set to -1.0 here. priRecord ends as
                        // the last accepted entry and becomes pickBestEntry's starting point.
                        loader.getRecord().setMinEcpm(-1.0d);
                        found = cnt + 1;
                        adLoaders[cnt] = loader;
                        cnt = found;
                        priRecord = entry;
                    }
                }
            }
        } else {
            found = 0;
            priRecord = null;
        }
        // Ranking needs at least one accepted loader and a slot id or ad id, the same condition
        // pickBestEntry checks itself.
        if (found > 0 && (!TextUtils.isEmpty(opId) || !TextUtils.isEmpty(loadKey))) {
            AdCacheEntry bestRecord = pickBestEntry(request, priRecord, entries);
            AdLoader bestLoader = bestRecord.loader;
            // With two loaders, a winner that is neither of them goes to slot 0 when the two share
            // a priority, and the first moves to slot 1. If their priorities differ, the winner
            // replaces slot 1. If the winner is the second loader and the priorities are equal,
            // the two swap; if it is the first, nothing changes. Example: A and B both at priority
            // 5 with winner C give C, A, and B is dropped.
            if (found == 2) {
                AdLoader first = adLoaders[0];
                AdLoader second = adLoaders[1];
                if (bestLoader != first && bestLoader != second) {
                    if (first.getPriority() == second.getPriority()) {
                        adLoaders[0] = bestLoader;
                        adLoaders[1] = first;
                    } else {
                        adLoaders[1] = bestLoader;
                    }
                } else if (first.getPriority() == second.getPriority() && second == bestLoader) {
                    AdLoader tmp = adLoaders[0];
                    adLoaders[0] = adLoaders[1];
                    adLoaders[1] = tmp;
                }
            } else {
                // With one loader, the winner simply takes slot 0, which may replace the accepted
                // loader with a peer.
                adLoaders[0] = bestLoader;
            }
        }
        // Starting happens after any reordering, so it applies to the final pair.
        if (!isRetry) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader2 = adLoaders[i];
                if (loader2 != null) {
                    loader2.startLoad();
                }
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1705300618624L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    /**
     * True for a non-null loader with load count zero that is not detached; null gives false. This
     * is the test behind the isHigh and isEnabled filters in the lookups.
     */
    public boolean isUnshown(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getLoadCount() == 0 && !loader.isDetached();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618625L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Leaves logTag at its base value.
     */
    public AdCache3() {
    }

    /**
     * Extends the base log tag with a separator and reporterKey.
     */
    public AdCache3(String reporterKey) {
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + reporterKey;
    }
}
