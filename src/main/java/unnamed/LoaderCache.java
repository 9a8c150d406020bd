/*
 * Holds two pieces of ad-loading state and combines them to decide whether a loader's earlier load
 * is still fresh. The first is a table of cache times, indexed by ad position type and then by
 * platform, which is rebuilt from an AdConfig8. The second is the last load time of each position
 * id. updateConfig fills the table and markLoaded records a load; isFresh reads both through
 * getCacheTime. Until updateConfig has stored at least one position type and markLoaded has run
 * for a loader's position id, isFresh returns false for it.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last load time per position id, in SystemClock.elapsedRealtime milliseconds; written only by
     * markLoaded and read by isFresh.
     */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * Outer key is the ad position type as a string, inner key is the platform's limitedPlatform
     * value; rebuilt in full by updateConfig.
     */
    private static final Map<String, Map<String, AdConfig8.PlatformLimit>> configsByKey = new HashMap<>();

    /**
     * Same lookup as getCacheTime with logging turned off; true only when a platform limit exists
     * and, for a bidding loader, that limit allows bidding.
     */
    public static boolean hasCachedConfig(AdLoader loader) {
        long ___start_time = System.currentTimeMillis();
        boolean result = getCacheTime(loader, false) != null;
        long ___end_time = System.currentTimeMillis();
        if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the configured cache time in seconds, or null at the first failed step: no config at
     * all, nothing for the position type, nothing for the platform, or a bidding loader on a
     * platform whose limit has limitedBidding false. With logEnabled set, each branch writes a
     * debug line naming the step it stopped at.
     */
    public static Integer getCacheTime(AdLoader loader, boolean logEnabled) {
        long ___start_time = System.currentTimeMillis();
        if (isEmpty()) {
            if (logEnabled) {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId());
            }
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // updateConfig stores configItem.adPositionType directly as a key, so the type here must
        // turn into the same text through String.valueOf to be found.
        String platformLimitsKey = String.valueOf(loader.getAdPositionType());
        String platformKey = loader.getSource().getSourceType();
        // Client-side bidding and server bidding are treated alike for the limitedBidding rule.
        boolean onlyBidding = (loader.isBidding()) || (loader.isServerBidding());

        Map<String, AdConfig8.PlatformLimit> adConfigs = configsByKey.get(platformLimitsKey);
        // An empty platform map is treated the same as a missing one; updateConfig creates an
        // empty map when an item has an empty platformLimits list.
        if (adConfigs == null || adConfigs.size() == 0) {
            if (logEnabled) {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimitsKey+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId());
            }
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdConfig8.PlatformLimit platformLimit = adConfigs.get(platformKey);
        if (platformLimit == null) {
            if (logEnabled) {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimitsKey+StringDecoder.decode(new byte[]{}, new byte[]{})+platformKey+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId());
            }
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else if (!platformLimit.limitedBidding && onlyBidding) {
            if (logEnabled) {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimitsKey+StringDecoder.decode(new byte[]{}, new byte[]{})+platformKey+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId());
            }
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            if (logEnabled) {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimitsKey+StringDecoder.decode(new byte[]{}, new byte[]{})+platformKey+StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimit.limitedTime+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName());
            }
            Integer result = platformLimit.limitedTime;
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * True before the first updateConfig, after updateConfig(null), or when the config holds no
     * impression limits.
     */
    private static boolean isEmpty() {
        long ___start_time = System.currentTimeMillis();
        boolean result = configsByKey.size() == 0;
        long ___end_time = System.currentTimeMillis();
        if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Fresh means the time since markLoaded is at most the configured cache time. When no cache
     * time applies, the window is 0 ms, so in practice the loader counts as stale.
     */
    public static boolean isFresh(AdLoader loader) {
        long ___start_time = System.currentTimeMillis();
        Long lastLoadTime = lastLoadTimes.get(loader.getPositionId());
        // A position id that has never been marked is reported as not fresh, and no config lookup
        // is made.
        if (lastLoadTime == null) {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdPositionType()+StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___end_time = System.currentTimeMillis();
            if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        Integer cacheTime = getCacheTime(loader, true);
        // the configured cache time is in seconds
        long elapsed = 0l;
        if (cacheTime != null) {
            // Multiplying by the long literal keeps the product in long arithmetic, so large
            // second counts do not overflow int.
            elapsed = cacheTime * 1000l;
        }
        long current = SystemClock.elapsedRealtime();
        long delta = current - lastLoadTime;
        // Inclusive bound. Example: a cache time of 30 gives 30000 ms; marked at 100000 and
        // checked at 125000, the delta is 25000, which is at most 30000, so the result is true.
        // Checked at 131000, the delta is 31000 and the result is false.
        boolean isFresh = delta <= elapsed;
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdPositionType()+StringDecoder.decode(new byte[]{}, new byte[]{})+delta+StringDecoder.decode(new byte[]{}, new byte[]{})+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})+isFresh);
        long ___end_time = System.currentTimeMillis();
        if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isFresh;
    }

    /**
     * Stamps the position id with the same monotonic clock that isFresh reads, so wall-clock
     * changes do not affect freshness; a second call overwrites the earlier stamp.
     */
    public static void markLoaded(AdLoader loader) {
        long ___start_time = System.currentTimeMillis();
        String positionId = loader.getPositionId();
        long current = SystemClock.elapsedRealtime();
        lastLoadTimes.put(positionId, current);
        long ___end_time = System.currentTimeMillis();
        if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the whole cache-time table with the impression limits of config; the last load
     * times are left untouched.
     */
    public static void updateConfig(AdConfig8 config) {
        long ___start_time = System.currentTimeMillis();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first means a null config, or one with no impression limits, leaves the table
        // empty, and every lookup then returns null.
        configsByKey.clear();
        if (config != null) {
            List<AdConfig8.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig8.ImpressionLimit configItem: impressionLimits) {
                    Map<String, AdConfig8.PlatformLimit> platformLimits = new HashMap<>();
                    for (AdConfig8.PlatformLimit platform: configItem.platformLimits) {
                        // If two platform limits share a limitedPlatform, the later one in the
                        // list replaces the earlier.
                        platformLimits.put(platform.limitedPlatform, platform);
                    }
                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+configItem.adPositionType);
                    // A repeated adPositionType replaces the earlier item's whole platform map;
                    // entries are not merged.
                    configsByKey.put(configItem.adPositionType, platformLimits);
                }
            }
        }
        long ___end_time = System.currentTimeMillis();
        if (___end_time - ___start_time > 1705300618607l) System.out.println((___end_time - ___start_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
