/*
 * Picks a cached ad loader for an ad position, to replace or back up the loader currently in use.
 * Four caches under AdCache3 (reporter, tracker, sink and timer) are queried, each only when its
 * own switch for the position is on, with lookup keys taken from the AdLoadController4. The best
 * candidate is weighed against the current loader by price, and on equal price by the state rank
 * from getPriority. loadBestAd returns one winner or null, loadBestAdPair also returns a
 * runner-up, loadAd is loadBestAd with consumption on, and listCachedAds only lists what the
 * caches hold. The class keeps no state of its own; all shared state lives in the caches and
 * managers it calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    // 返回  10.未加载  9.已加载未使用  8.已展示  7.已关闭  6.已过期  0.其他  -1.无loader
    private static int getPriority(@Nullable AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isDisplayed = adLoader.isDisplayed();
        boolean isClosed = adLoader.isClosed();
        boolean isExpired = adLoader.isExpired();
        boolean isLoaded = adLoader.isLoaded();
        // True only for a loaded loader that is not yet displayed, closed or expired, meaning it
        // is still waiting to be used.
        boolean needConsume = isLoaded && !isDisplayed && !isClosed && !isExpired;
        int priority = 0;
        // The checks run in a fixed order, so the first match wins. An unloaded loader ranks 10
        // even if its other flags are set, and a loaded loader that is both displayed and closed
        // ranks 8, not 7.
        if (!adLoader.isLoaded()) {
            priority = 10;
        } else if (needConsume) {
            priority = 9;
        } else if (isDisplayed) {
            priority = 8;
        } else if (isClosed) {
            priority = 7;
        } else if (isExpired) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns whichever loader has the higher getPrice(), or the non-null one if the other is
     * null, and null if both are. On equal prices the first argument wins, so the nesting in
     * loadBestAd decides precedence on ties.
     */
    private static AdLoader pickHigherPrice(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader1;
        }
        if (adLoader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        if (adLoader1.getPrice() >= adLoader2.getPrice()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    /**
     * Wraps each entry's loader in an AdInfo2 and appends it to adInfoList in the set's iteration
     * order. A null or empty set leaves the list unchanged, and a null loader inside an entry is
     * not filtered out.
     */
    private static void addCachedLoaders(List<AdInfo2> adInfoList, Set<AdCacheEntry> cacheEntries) {
        long startTime = System.currentTimeMillis();
        if (cacheEntries == null || cacheEntries.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdCacheEntry cacheEntry : cacheEntries) {
            AdLoader adLoader = cacheEntry.loader;
            AdInfo2 adInfo = new AdInfo2(adLoader);
            adInfoList.add(adInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps every non-null loader in an AdLoaderPriority and adds it to target. A null array is
     * ignored. A single AdLoader argument is boxed into a one-element array, so a null current
     * loader is skipped rather than returned early. When target is a TreeSet, an element that
     * compares equal to one already present is not added.
     */
    private static void addLoaders(Collection<AdLoaderPriority> target, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader adLoader : adLoaders) {
            if (adLoader != null) {
                AdLoaderPriority lp = new AdLoaderPriority(adLoader);
                target.add(lp);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached loader that should replace currentAdLoader, or null when the current one
     * should stay or nothing is cached. Unless onlyReserve is true, the returned loader is
     * consumed before it is returned.
     */
    public static AdLoader loadBestAd(String positionId, AdLoadController4 adLoadController, AdLoader currentAdLoader, boolean requireExactlyNew, boolean onlyReserve) {
        long startTime = System.currentTimeMillis();
        // A missing current loader is priced at -1, so any candidate priced at 0 or more passes
        // the lower-price check below.
        double currentPrice = currentAdLoader != null ? currentAdLoader.getPrice() : -1;
        PositionConfigBean positionConfigBean = PositionConfigCache.getPositionConfig(positionId);
        String vAdPosId = adLoadController.getEffectivePositionId();
        final String ecpmText = adLoadController.getEcpm();
        final String priorityText = adLoadController.getPriorityString();
        final String loadCountText = adLoadController.getLoadCountText();
        String tag = adLoadController.getLogTag();

        // Each of the four lookups follows the same pattern: a gate for the position, then one
        // cache query. A closed gate leaves that candidate null, so it never wins in
        // pickHigherPrice.
        AdLoader ecpmCacheLoader3 = null;
        if (HighEcpmPositionManager.getInstance().checkPositionAllowed(positionId, positionConfigBean)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ecpmCacheLoader3 = AdCache3.getTracker().findLoader(ecpmText, currentAdLoader, requireExactlyNew, true);
            if (ecpmCacheLoader3 != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCacheLoader3.getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCacheLoader3.getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The timer cache is keyed by the priority text plus positionId and the controller's
        // request id, unlike the other caches, which each take a single key.
        AdLoader timerCacheLoader1 = null;
        if (AdConfigManager2.isCacheEnabled()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            timerCacheLoader1 = AdCache3.getTimer().findLoaderByType(priorityText, positionId, adLoadController.getRequestId2(), currentAdLoader, requireExactlyNew, true);
            if (timerCacheLoader1 != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timerCacheLoader1.getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timerCacheLoader1.getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing position config disables this source outright. The reporter cache is keyed by
        // the controller's effective position id.
        AdLoader reporterCacheLoader = null;
        if (positionConfigBean != null && positionConfigBean.isEnableCache()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reporterCacheLoader = AdCache3.getReporter().findLoader(vAdPosId, currentAdLoader, requireExactlyNew, true);
            if (reporterCacheLoader != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reporterCacheLoader.getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reporterCacheLoader.getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The sink lookup takes one fewer flag than the other three findLoader calls.
        AdLoader sinkCacheLoader2 = null;
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfigBean)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sinkCacheLoader2 = AdCache3.getSink().findLoader(loadCountText, currentAdLoader, requireExactlyNew);
            if (sinkCacheLoader2 != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkCacheLoader2.getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkCacheLoader2.getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Nesting makes tie precedence reporter, then tracker, then sink, then timer. For example,
        // with reporter 5.0, tracker 5.0, sink 7.0 and timer null, the inner call gives sink, the
        // middle one gives sink (7.0 > 5.0) and the outer one gives sink.
        AdLoader bestAdLoader = pickHigherPrice(reporterCacheLoader
                , pickHigherPrice(ecpmCacheLoader3
                , pickHigherPrice(sinkCacheLoader2, timerCacheLoader1)));

        if (bestAdLoader != null) {
            // A cache may hand back the loader already in use; replacing it with itself would be
            // pointless, so null tells the caller to keep it.
            if (bestAdLoader == currentAdLoader) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618617L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestPrice = bestAdLoader.getPrice();
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            // When an exact replacement is required and the current loader is still fresh per
            // LoaderCache, the price and state comparisons are skipped, so the best candidate wins
            // even if it is cheaper.
            if (requireExactlyNew && currentAdLoader != null && LoaderCache.isFresh(currentAdLoader)) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            } else {
                // A cheaper candidate never replaces the current loader. For example, best 2.5
                // against current 3.0 returns null.
                if (bestPrice < currentPrice) {
                    Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618617L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // On equal price the state rank breaks the tie, and the current loader keeps its
                // place unless the candidate ranks strictly higher. For example, at 3.0 each, a
                // current loaded-but-unused loader (9) loses to an unloaded candidate (10), but a
                // current unloaded loader (10) keeps its place against a loaded-but-unused
                // candidate (9).
                if (bestPrice == currentPrice) {
                    int newLevel = getPriority(bestAdLoader);
                    int oldLevel = getPriority(currentAdLoader);
                    if (oldLevel >= newLevel) {
                        Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618617L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // With onlyReserve the caller gets the loader without consuming it, so it stays
            // available for a later call.
            if (!onlyReserve) {
                bestAdLoader.consume();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestAdLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like loadBestAd, but returns a two-slot array. Slot 0 holds the chosen loader (consumed
     * unless onlyReserve) or null. Slot 1 holds a runner-up to fall back on. The array itself is
     * never null.
     */
    public static AdLoader[] loadBestAdPair(String positionId, AdLoadController4 adLoadController, AdLoader currentAdLoader, boolean requireExactlyNew, boolean onlyReserve) {
        long startTime = System.currentTimeMillis();
        double currentPrice = currentAdLoader != null ? currentAdLoader.getPrice() : -1;
        PositionConfigBean positionConfigBean = PositionConfigCache.getPositionConfig(positionId);
        String vAdPosId = adLoadController.getEffectivePositionId();
        final String ecpmText = adLoadController.getEcpm();
        final String priorityText = adLoadController.getPriorityString();
        final String loadCountText = adLoadController.getLoadCountText();
        String tag = adLoadController.getLogTag();

        AdLoader[] ecpmCacheLoaders = null;
        if (HighEcpmPositionManager.getInstance().checkPositionAllowed(positionId, positionConfigBean)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // These lookups return arrays of candidates, and only element 0 is checked for
            // logging. Every non-null element is later put into the ordered set.
            ecpmCacheLoaders = AdCache3.getTracker().findLoaders(ecpmText, currentAdLoader, requireExactlyNew);
            if (ecpmCacheLoaders != null && ecpmCacheLoaders[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCacheLoaders[0].getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCacheLoaders[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] timerCacheLoaders = null;
        if (AdConfigManager2.isCacheEnabled()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            timerCacheLoaders = AdCache3.getTimer().findLoadersByType(priorityText, positionId, adLoadController.getRequestId2(), currentAdLoader, requireExactlyNew);
            if (timerCacheLoaders != null && timerCacheLoaders[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timerCacheLoaders[0].getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timerCacheLoaders[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] reporterCacheLoaders = null;
        if (positionConfigBean != null && positionConfigBean.isEnableCache()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reporterCacheLoaders = AdCache3.getReporter().findLoaders(vAdPosId, currentAdLoader, requireExactlyNew);
            if (reporterCacheLoaders != null && reporterCacheLoaders[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reporterCacheLoaders[0].getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reporterCacheLoaders[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] sinkCacheLoaders = null;
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfigBean)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sinkCacheLoaders = AdCache3.getSink().findLoaders(loadCountText, currentAdLoader, requireExactlyNew);
            if (sinkCacheLoaders != null && sinkCacheLoaders[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkCacheLoaders[0].getAdId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkCacheLoaders[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader bestAdLoader = null;
        AdLoader secondAdLoader = null;
        {

            // The set orders candidates by AdLoaderPriority's own comparison instead of by
            // pickHigherPrice, so every candidate from all four caches is ranked together.
            NavigableSet<AdLoaderPriority> ans = new TreeSet<>();
            addLoaders(ans, reporterCacheLoaders);
            addLoaders(ans, ecpmCacheLoaders);
            addLoaders(ans, sinkCacheLoaders);
            addLoaders(ans, timerCacheLoaders);

            // The best is taken before the current loader is added, so it can only equal the
            // current loader if a cache returned that loader itself.
            AdLoaderPriority first = (!ans.isEmpty()) ? ans.first() : null;
            bestAdLoader = first != null ? first.adLoader : null;

            // 加入当前loader后取排在最优之后的一个
            addLoaders(ans, currentAdLoader);
            // After the current loader joins, the runner-up is the next element strictly after the
            // best. That may be the current loader itself, and it is null when nothing follows the
            // best.
            AdLoaderPriority second = (first != null && !ans.isEmpty()) ? ans.higher(first) : null;
            secondAdLoader = second != null ? second.adLoader : null;

        }

        // Slot 0 stays null on every early return, and slot 1 starts as the runner-up found above.
        AdLoader[] bestAdLoaderPair = new AdLoader[2];
        bestAdLoaderPair[0] = null;
        bestAdLoaderPair[1] = secondAdLoader;

        if (bestAdLoader != null) {
            // The current loader is kept, and the caller still gets the runner-up in slot 1.
            if (bestAdLoader == currentAdLoader) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618617L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bestAdLoaderPair;
            }
            double bestPrice = bestAdLoader.getPrice();
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            if (requireExactlyNew && currentAdLoader != null && LoaderCache.isFresh(currentAdLoader)) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            } else {
                if (bestPrice < currentPrice) {
                    Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A cheaper best is not chosen but is offered as the fallback in slot 1,
                    // overwriting the runner-up.
                    bestAdLoaderPair[1] = bestAdLoader;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618617L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return bestAdLoaderPair;
                }
                if (bestPrice == currentPrice) {
                    int newLevel = getPriority(bestAdLoader);
                    int oldLevel = getPriority(currentAdLoader);
                    if (oldLevel >= newLevel) {
                        Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618617L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return bestAdLoaderPair;
                    }
                }
            }
            if (!onlyReserve) {
                bestAdLoader.consume();
            }
            // The runner-up in slot 1 is left unchanged when the best is accepted.
            bestAdLoaderPair[0] = bestAdLoader;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestAdLoaderPair;
    }

    /**
     * Lists the cached loaders of all enabled caches for a position, wrapped as AdInfo2 and sorted
     * by ValueComparator. Nothing is consumed or compared with a current loader. The list is
     * empty, never null, when nothing is enabled or cached.
     */
    public static List<AdInfo2> listCachedAds(@NonNull String positionId,int adScene) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = PositionConfigCache.getPositionConfig(positionId);
        String vAdPosId = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;
        // Falls back to positionId when the config is missing or has an empty virtual id, so the
        // reporter cache always gets a non-empty key.
        String vAdPosId2 = TextUtils.isEmpty(vAdPosId) ? positionId : vAdPosId;
        // The tracker, sink and timer caches are all keyed by the same scene number as text. For
        // example, adScene 3 gives "3" for all three.
        final String requestId2_scene = String.valueOf(adScene);
        final String priority = String.valueOf(adScene);
        final String batchValue = String.valueOf(adScene);

        List<AdInfo2> adInfoList = new ArrayList<>();

        boolean isEcpmEnabled = HighEcpmPositionManager.getInstance().checkPositionAllowed(positionId, positionConfigBean);
        boolean isTimerEnabled = AdConfigManager2.isCacheEnabled();
        boolean isReporterEnabled = positionConfigBean != null && positionConfigBean.isEnableCache();
        boolean isBatchAllowed = BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfigBean);
        // The gates match those in loadBestAd. Entries are appended in the order reporter,
        // tracker, sink, timer.
        if (isReporterEnabled) {
            Set<AdCacheEntry> cacheEntries = AdCache3.getReporter().getCachedEntries(vAdPosId2, true);
            addCachedLoaders(adInfoList, cacheEntries);
        }
        if (isEcpmEnabled) {
            Set<AdCacheEntry> cacheEntries = AdCache3.getTracker().getCachedEntries(requestId2_scene, true);
            addCachedLoaders(adInfoList, cacheEntries);
        }
        if (isBatchAllowed) {
            Set<AdCacheEntry> cacheEntries = AdCache3.getSink().getCachedEntries(batchValue, true);
            addCachedLoaders(adInfoList, cacheEntries);
        }
        if (isTimerEnabled) {
            Set<AdCacheEntry> cacheEntries = AdCache3.getTimer().getCachedEntries(priority, true);
            addCachedLoaders(adInfoList, cacheEntries);
        }

        // Collections.sort is stable, so entries that ValueComparator ranks equal keep the cache
        // order in which they were appended.
        Collections.sort(adInfoList, new ValueComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoList;
    }

    /**
     * Always passes onlyReserve as false, so any loader it returns has already been consumed.
     */
    public static AdLoader loadAd(String positionId, AdLoadController4 controller, AdLoader currentAdLoader, boolean requireExactlyNew) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = loadBestAd(positionId, controller, currentAdLoader, requireExactlyNew, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
