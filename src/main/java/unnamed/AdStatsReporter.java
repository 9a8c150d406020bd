/*
 * A single shared instance keeps the latest count reported under each key and logs every report at
 * debug level. Later reports replace rather than add to a count, and unknown keys read as 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载过程中的计数（候选广告数等）
 */
public class AdStatsReporter {
    public static final String CANDIDATE_COUNT = "candidate_count";
    private static final AdStatsReporter instance = new AdStatsReporter();
    private final Map<String, Integer> counts = new HashMap<>();

    public static AdStatsReporter getInstance() {
        return instance;
    }

    public synchronized void reportCount(String key, int count) {
        counts.put(key, count);
        Logger.debug("YG.AdStats", key + " " + count);
    }

    public synchronized int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
