/*
 * Process-wide tallies per key in one static map; both methods lock the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 按加载器 key 计数（展示、补位次数）
 */
public class AdShowCounter {
    private static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void increase(String key, int delta) {
        Integer count = counts.get(key);
        // A missing key starts at 0, and get also reads 0 for it.
        counts.put(key, (count == null ? 0 : count) + delta);
    }

    public static synchronized int get(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
