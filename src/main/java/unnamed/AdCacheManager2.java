/*
 * Builds a fresh view of cached ads keyed by position type and answers queries against it. A
 * composite loader asks two store loaders, each of which walks its store's sorted queues and picks
 * at most one entry per queue that passes a shared filter chain (cache age, per-position eCPM
 * floor, validity). The composite then merges their maps so the higher eCPM wins for each position
 * type. loadAd reads one position type from a query-mode load and posts the answer to the main
 * thread. refreshCache runs a refresh-mode load that also drops displayed entries and gives the
 * whole map to the listener on the calling thread. Both entry points rebuild the map from the
 * stores on each call, and no map is kept between calls.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Instances hold no mutable state: the filter chain, composite loader and listener are fixed at
 * construction and shared by both entry points.
 */
public class AdCacheManager2 {
   public static final int MILLIS_PER_SECOND = 1000;
   /**
    * Matches the literal 10-minute fallback that ExpiryFilter uses when no frequency settings are
    * available.
    */
   public static final int DEFAULT_CACHE_MINUTES = 10;
   /**
    * Equals 60 * MILLIS_PER_SECOND; ExpiryFilter multiplies configured minutes by the same
    * literal, so 10 minutes becomes 600000 ms.
    */
   public static final int MILLIS_PER_MINUTE = 60000;
   private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Head of the chain; each store loader receives this same instance, so every store judges
    * entries by identical rules.
    */
   private final EntryFilter filter;
   /**
    * Merges both stores' results; the tie rules live in CompositeLoader.mergeEntry.
    */
   private final CacheLoader loader;
   /**
    * May be null, in which case refreshCache still performs the full load but reports it to no
    * one.
    */
   private final CacheListener listener;

   public AdCacheManager2(CacheListener cacheListener) {
      this.listener = cacheListener;
      // Each filter consults the filter it wraps before applying its own check
      this.filter = new ValidityFilter(new PriceFloorFilter(new ExpiryFilter((EntryFilter) null)));
      // Loaders run in array order, secondary first, so on an equal eCPM the primary store's entry
      // is the candidate weighed against the secondary's existing one.
      this.loader = new CompositeLoader(new CacheLoader[]{new SecondaryStoreLoader(), new PrimaryStoreLoader()});
   }

   /**
    * Logs the map through logEntries without changing it; every composite load calls this on its
    * merged result.
    */
   public static void dumpCache(HashMap<Integer, AdCacheEntry> entries) {
      long start = System.currentTimeMillis();
      logEntries(entries);
      long cost = System.currentTimeMillis() - start;
      if (cost > 1705300618447L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Writes one debug line per entry with its source type, position id and eCPM, labelled by
    * loading kind; an empty map produces one separate line instead.
    */
   private static void logEntries(HashMap<Integer, AdCacheEntry> entries) {
      long start = System.currentTimeMillis();
      if (entries.size() > 0) {
         Iterator keyIterator = entries.keySet().iterator();

         while (true) {
            if (!keyIterator.hasNext()) {
               break;
            }

            Integer integer = (Integer) keyIterator.next();
            AdCacheEntry entry = entries.get(integer);
            AdLoader adLoader;
            // Keys mapped to null, and entries without a loader, are skipped without logging.
            if (entry != null) {
               adLoader = entry.adLoader;
            } else {
               adLoader = null;
            }

            if (adLoader != null) {
               String type;
               // Bidding is checked first, so a loader that is both bidding and preloaded gets the
               // bidding label.
               if (adLoader.isBidding()) {
                  type = StringDecoder.decode(new byte[]{}, new byte[]{});
               } else if (adLoader.isPreloaded()) {
                  type = StringDecoder.decode(new byte[]{}, new byte[]{});
               } else {
                  type = StringDecoder.decode(new byte[]{}, new byte[]{});
               }

               Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            }
         }
      } else {
         Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long cost = System.currentTimeMillis() - start;
      if (cost > 1705300618447L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Answers for one position type: runs a full query-mode load, in which displayed entries are
    * kept and equal eCPM ties go to the newer entry, then posts the answer to the main thread
    * through HandlerUtils. The callback receives null when no entry for placeKey passed the
    * filters.
    */
   @WorkerThread
   public void loadAd(final int placeKey, final AdCacheListener releaseFlag) {
      long start = System.currentTimeMillis();
      // The whole map is built even though only one key is read; placeKey must be a position type,
      // because the store loaders key their results by getPositionType.
      final AdCacheEntry entry = this.loader.load(this.filter, false).get(placeKey);
      if (entry == null) {
         Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
         HandlerUtils.postToMain(
                 new Runnable() {
                    public void run() {
                       long runStart = System.currentTimeMillis();
                       releaseFlag.onResult((AdScoreInfo) null);
                       long cost = System.currentTimeMillis() - runStart;
                       if (cost > 1705300618447L) {
                          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }

                    }
                 }
         );
      } else {
         HandlerUtils.postToMain(new Runnable() {
            public void run() {
               long runStart = System.currentTimeMillis();
               // Position type, eCPM and remaining cache time are all read when the task runs, so
               // they reflect the entry's state after any wait in the main queue.
               releaseFlag.onResult(new AdScoreInfo(entry.adLoader.getPositionType(), entry.adLoader.getEcpm(), entry.getRemainingTime()));
               long runCost = System.currentTimeMillis() - runStart;
               if (runCost > 1705300618447L) {
                  System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         });
      }

      long cost = System.currentTimeMillis() - start;
      if (cost > 1705300618447L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Runs a refresh-mode load, in which displayed marks win ties and marked entries are then
    * removed, and hands the full map to the listener synchronously on this thread.
    */
   @WorkerThread
   public void refreshCache() {
      long start = System.currentTimeMillis();
      HashMap<Integer, AdCacheEntry> result = this.loader.load(this.filter, true);
      if (this.listener != null) {
         // CompositeLoader returns a new map on every call, but the interface allows null, so this
         // guarantees the listener a non-null map.
         if (result == null) {
            result = new HashMap();
         }

         this.listener.onCacheRefreshed(result);
      }

      long cost = System.currentTimeMillis() - start;
      if (cost > 1705300618447L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Fans a load out to each wrapped loader with the same filter and flag, then folds the results
    * into one map keyed by position type. In refresh mode it also strips entries marked displayed.
    */
   public static final class CompositeLoader implements CacheLoader {
      private final List<CacheLoader> loaders;

      private CompositeLoader(CacheLoader... cacheLoaders) {
         // Arrays.asList gives a fixed-size list backed by the array; loaders are run in this
         // order.
         this.loaders = Arrays.asList(cacheLoaders);
      }

      /**
       * Works in two passes: keys of displayed entries are gathered first and removed afterwards.
       * Calling remove on the HashMap while iterating its entry set would throw
       * ConcurrentModificationException. A null or empty map is left untouched.
       */
      private void removeDisplayed(HashMap<Integer, AdCacheEntry> entries) {
         long start = System.currentTimeMillis();
         if (entries != null && entries.size() > 0) {
            ArrayList displayedKeys = new ArrayList();
            Iterator entryIterator = entries.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry mapEntry = (Map.Entry) entryIterator.next();
               if (((AdCacheEntry) mapEntry.getValue()).getDisplayed()) {
                  displayedKeys.add((Integer) mapEntry.getKey());
               }
            }

            if (displayedKeys.size() > 0) {
               Iterator keyIterator = displayedKeys.iterator();

               while (keyIterator.hasNext()) {
                  Integer key = (Integer) keyIterator.next();
                  AdCacheEntry removed = entries.remove(key);
                  // Each removed entry is logged with its source type, position id and eCPM before
                  // it is discarded.
                  if (removed != null) {
                     AdLoader adLoader = removed.adLoader;
                     String type;
                     if (adLoader.isBidding()) {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                     } else if (adLoader.isPreloaded()) {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                     } else {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                     }

                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            }
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      // Keeps the entry with the higher eCPM per key; ties are resolved by the flag
      private void mergeEntry(HashMap<Integer, AdCacheEntry> entries, Integer key, AdCacheEntry candidate, boolean flag) {
         long start = System.currentTimeMillis();
         // Example: with an existing eCPM of 5.0, a candidate of 8.0 gives compare 1 and replaces
         // it; a candidate of 3.0 gives -1 and the existing entry stays.
         if (!entries.containsKey(key)) {
            entries.put(key, candidate);
         } else {
            // An existing slot that holds null or a loader-less entry counts as eCPM 0.0, so any
            // candidate with a positive eCPM takes it.
            double existingEcpm = 0.0D;
            int compare;
            AdCacheEntry existing = entries.get(key);
            if (existing != null && existing.adLoader != null) {
               existingEcpm = existing.adLoader.getEcpm();
            }

            compare = Double.compare(candidate.adLoader.getEcpm(), existingEcpm);
            if (compare > 0) {
               entries.put(key, candidate);
            } else if (compare == 0) {
               // In refresh mode the existing entry is kept but inherits a displayed mark from
               // either side. The mark is set on the same object its store's queue holds, and
               // removeDisplayed then drops that position.
               if (flag) {
                  if (existing.getDisplayed() || candidate.getDisplayed()) {
                     existing.setDisplayed(true);
                  }
               } else if (existing.getLoadTime() < candidate.getLoadTime()) {
                  entries.put(key, candidate);
               }
            }
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Every loader is asked even if an earlier one returned entries, and null results are
       * skipped. The merged map is always a new, non-null map owned by the caller.
       */
      @Override
      public HashMap<Integer, AdCacheEntry> load(EntryFilter filter, boolean flag) {
         long start = System.currentTimeMillis();
         HashMap merged = new HashMap();
         Iterator loaderIterator = this.loaders.iterator();

         while (loaderIterator.hasNext()) {
            HashMap loaded = ((CacheLoader) loaderIterator.next()).load(filter, flag);
            if (loaded != null) {
               Iterator entryIterator = loaded.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry mapEntry = (Map.Entry) entryIterator.next();
                  this.mergeEntry(merged, (Integer) mapEntry.getKey(), (AdCacheEntry) mapEntry.getValue(), flag);
               }
            }
         }

         // Removal runs only after all merging, so a displayed mark propagated by a tie in
         // mergeEntry is honoured; removing per loader would miss it.
         if (flag) {
            this.removeDisplayed(merged);
         }

         dumpCache(merged);
         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return merged;
      }
   }

   /**
    * Rejects entries whose eCPM is below the floor configured for their position type. A position
    * type with no configured floor, or missing settings, is rejected too.
    */
   public static final class PriceFloorFilter extends BaseFilter {
      public PriceFloorFilter(EntryFilter nextFilter) {
         super(nextFilter);
      }

      @Override
      public boolean accept(AdCacheEntry entry) {
         long start = System.currentTimeMillis();
         boolean accepted;
         if (this.next != null && !this.next.accept(entry)) {
            accepted = false;
         } else {
            accepted = true;
         }

         if (accepted) {
            AdLoader adLoader = entry.adLoader;
            int positionType = adLoader.getPositionType();
            double ecpm = adLoader.getEcpm();
            List configs;
            // getSettings reads the shared config cache on each call, so a settings update applies
            // to the next entry checked.
            if (this.getSettings() != null) {
               configs = this.getSettings().highPriceUnShowRecycleFields;
            } else {
               configs = null;
            }

            boolean matched;
            if (configs != null) {
               Iterator configIterator = configs.iterator();

               while (true) {
                  if (!configIterator.hasNext()) {
                     matched = false;
                     break;
                  }

                  // The first config whose position type matches decides and ends the search, so
                  // later configs for the same type are ignored. Example: a floor of 50.0 accepts
                  // an eCPM of 50.0 and rejects 49.9.
                  AdConfig8.EcpmConfig config = (AdConfig8.EcpmConfig) configIterator.next();
                  if (positionType == config.positionType) {
                     if (ecpm >= config.ecpm) {
                        accepted = true;
                     } else {
                        accepted = false;
                     }

                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                     matched = true;
                     break;
                  }
               }
            } else {
               matched = false;
            }

            // Reached when the config list is null, empty or has no entry for this position type.
            if (!matched) {
               Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
               accepted = false;
            }
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return accepted;
      }
   }

   /**
    * Rejects any entry that reports itself expired. Otherwise it requires the configured hold time
    * to have passed since load, falling back to 10 minutes when settings are missing.
    */
   public static final class ExpiryFilter extends BaseFilter {
      public ExpiryFilter(EntryFilter nextFilter) {
         super(nextFilter);
      }

      @Override
      public boolean accept(AdCacheEntry entry) {
         long start = System.currentTimeMillis();
         boolean accepted;
         if (this.next != null && !this.next.accept(entry)) {
            accepted = false;
         } else {
            accepted = true;
         }

         if (accepted) {
            int cacheMinutes;
            if (this.getSettings() != null) {
               cacheMinutes = this.getSettings().highPriceCacheTime;
            } else {
               cacheMinutes = 10;
            }

            long loadTime = entry.getLoadTime();
            // loadTime must use the SystemClock.elapsedRealtime time base, which keeps counting
            // through deep sleep and ignores wall-clock changes.
            long elapsed = SystemClock.elapsedRealtime() - loadTime;
            int positionType = entry.adLoader.getPositionType();
            String positionId = entry.adLoader.getPositionId();
            // The entry's own expiry check comes first and rejects it however long it has been
            // held.
            if (entry.isExpired()) {
               Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
               accepted = false;
            } else {
               // Accept only entries that have been cached for at least the configured minutes
               if (elapsed >= (long) cacheMinutes * 60000L) {
                  // With 10 minutes the bound is 600000 ms: an entry held 540000 ms (9 minutes) is
                  // rejected, and one held 600000 ms is accepted.
                  accepted = true;
               } else {
                  accepted = false;
               }

               // Elapsed time is logged in whole seconds; integer division drops the remainder, so
               // 59999 ms logs as 59.
               Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618446L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return accepted;
      }
   }

   /**
    * Passes only entries whose loader does not report itself invalid.
    */
   public static final class ValidityFilter extends BaseFilter {
      public ValidityFilter(EntryFilter nextFilter) {
         super(nextFilter);
      }

      @Override
      public boolean accept(AdCacheEntry entry) {
         long start = System.currentTimeMillis();
         boolean accepted;
         if (this.next != null && !this.next.accept(entry)) {
            accepted = false;
         } else {
            accepted = true;
         }

         if (accepted) {
            // true ^ x is the negation of x, so accepted is true exactly when isInvalid returns
            // false.
            accepted = true ^ entry.adLoader.isInvalid();
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return accepted;
      }
   }

   /**
    * Supplies the chaining field and the settings lookup shared by the three filters; next may be
    * null to end the chain.
    */
   public abstract static class BaseFilter implements EntryFilter {
      public EntryFilter next;

      public BaseFilter(EntryFilter nextFilter) {
         this.next = nextFilter;
      }

      /**
       * Returns null when the config cache has no records; ExpiryFilter then uses its 10-minute
       * default and PriceFloorFilter rejects the entry.
       */
      public AdConfig8.AdReqFreqConfig getSettings() {
         long start = System.currentTimeMillis();
         AdConfig8.AdReqFreqConfig settings;
         if (PositionConfigCache.getAdSourceRecords() != null) {
            settings = PositionConfigCache.getAdSourceRecords().adReqFreqConfig;
         } else {
            settings = null;
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return settings;
      }
   }

   /**
    * Results are keyed by position type. A true flag is the refresh mode used by refreshCache, and
    * false is the query mode used by loadAd.
    */
   public interface CacheLoader {
      HashMap<Integer, AdCacheEntry> load(EntryFilter filter, boolean flag);
   }

   /**
    * Returns whether an entry may be offered; BaseFilter implementations chain through their next
    * field.
    */
   public interface EntryFilter {
      boolean accept(AdCacheEntry entry);
   }

   /**
    * Reads the store returned by AdCache3.getTimer(), with the same selection rules as
    * SecondaryStoreLoader.
    */
   public static final class PrimaryStoreLoader implements CacheLoader {
      private PrimaryStoreLoader() {
      }

      @Override
      public HashMap<Integer, AdCacheEntry> load(EntryFilter filter, boolean flag) {
         long start = System.currentTimeMillis();
         // Each element is a SortedSet of entries, so within a queue entries are tried in that
         // set's order.
         Collection queues = AdCache3.getTimer().getPriorityQueues();
         if (queues.size() == 0) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         HashMap result = new HashMap();
         Iterator queueIterator = queues.iterator();

         while (queueIterator.hasNext()) {
            Iterator entryIterator = ((SortedSet) queueIterator.next()).iterator();

            while (entryIterator.hasNext()) {
               AdCacheEntry entry = (AdCacheEntry) entryIterator.next();
               // Only the first entry in a queue that passes the filter is considered; both
               // branches below break, so later entries in that queue are never tried.
               if (filter.accept(entry)) {
                  AdLoader adLoader = entry.adLoader;
                  int positionType = adLoader.getPositionType();
                  // In refresh mode a displayed entry overwrites any entry already picked for its
                  // position type from an earlier queue, so the mark reaches the merge and can be
                  // removed there.
                  if (flag && entry.getDisplayed()) {
                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     result.put(positionType, entry);
                     break;
                  }

                  // Otherwise the first queue to supply a position type keeps it. Later queues
                  // with the same type are ignored here, unlike the eCPM comparison
                  // CompositeLoader makes across stores.
                  if (result.get(positionType) == null) {
                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                     result.put(positionType, entry);
                  }
                  break;
               }
            }
         }

         // Only logs the picks; the map is returned unchanged.
         if (result.size() > 0) {
            Iterator keyIterator = result.keySet().iterator();

            while (true) {
               if (!keyIterator.hasNext()) {
                  break;
               }

               Integer key = (Integer) keyIterator.next();
               AdCacheEntry entry = (AdCacheEntry) result.get(key);
               AdLoader adLoader;
               if (entry != null) {
                  adLoader = entry.adLoader;
               } else {
                  adLoader = null;
               }

               if (adLoader != null) {
                  Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
               }
            }
         } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618446L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Applies PrimaryStoreLoader's selection rules to the store returned by AdCache3.getTracker().
    */
   public static final class SecondaryStoreLoader implements CacheLoader {
      private SecondaryStoreLoader() {
      }

      @Override
      public HashMap<Integer, AdCacheEntry> load(EntryFilter filter, boolean flag) {
         long start = System.currentTimeMillis();
         Collection queues = AdCache3.getTracker().getPriorityQueues();
         if (queues.size() == 0) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         HashMap result = new HashMap();
         Iterator queueIterator = queues.iterator();

         while (queueIterator.hasNext()) {
            Iterator entryIterator = ((SortedSet) queueIterator.next()).iterator();

            while (entryIterator.hasNext()) {
               AdCacheEntry entry = (AdCacheEntry) entryIterator.next();
               // The first accepted entry in each queue ends that queue's scan, as in
               // PrimaryStoreLoader.
               if (filter.accept(entry)) {
                  AdLoader adLoader = entry.adLoader;
                  int positionType = adLoader.getPositionType();
                  // A displayed entry in refresh mode replaces an earlier pick for the same
                  // position type.
                  if (flag && entry.getDisplayed()) {
                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     result.put(positionType, entry);
                     break;
                  }

                  if (result.get(positionType) == null) {
                     Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                     result.put(positionType, entry);
                  }
                  break;
               }
            }
         }

         if (result.size() > 0) {
            Iterator keyIterator = result.keySet().iterator();

            while (true) {
               if (!keyIterator.hasNext()) {
                  break;
               }

               Integer key = (Integer) keyIterator.next();
               AdCacheEntry entry = (AdCacheEntry) result.get(key);
               AdLoader adLoader;
               if (entry != null) {
                  adLoader = entry.adLoader;
               } else {
                  adLoader = null;
               }

               if (adLoader != null) {
                  Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
               }
            }
         } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long cost = System.currentTimeMillis() - start;
         if (cost > 1705300618446L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The map may be empty but is never null; CompositeLoader still checks for null.
         return result;
      }
   }
}
