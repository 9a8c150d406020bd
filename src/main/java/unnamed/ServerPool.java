/*
 * Singleton that splits keyed video URLs into groups and hands them out. setExtras copies the map
 * and calls flushQueues, which rebuilds the groups and restarts the waiting rotation. The flush
 * methods preload group heads through VideoPreloader, and every access is synchronized on the
 * singleton.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The exam group's common videos (commonUrls), grouped by the first letter of their key: "A..." played after a right
 * answer, "B..." after a wrong one, "F..." on a timeout; every other key is a waiting video, played in turn between questions.
 */
public class ServerPool {
    private static final ServerPool INSTANCE = new ServerPool();
    /**
     * The last map passed to setExtras, kept so that flushQueues can rebuild the groups from it.
     */
    private final Map<String, String> extras = new HashMap<>();
    private final Map<Character, List<String>> queues = new HashMap<>();
    private final List<String> waitingUrls = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Index into waitingUrls for nextVideoUrl; it resets to 0 whenever the groups are rebuilt.
     */
    private int nextWaiting;

    public static ServerPool getInstance() {
        return INSTANCE;
    }

    public synchronized void setExtras(Map<String, String> commonUrls) {
        extras.clear();
        if (commonUrls != null) {
            extras.putAll(commonUrls);
        }
        flushQueues();
    }

    /** Rebuilds the video groups from the common urls. */
    public synchronized void flushQueues() {
        queues.clear();
        waitingUrls.clear();
        nextWaiting = 0;
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            String key = entry.getKey();
            String url = entry.getValue();
            // Entries with an empty key or URL are skipped, since the group comes from the key's
            // first character.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
                continue;
            }
            // Case is folded, so "a1" and "A1" join the same group, while a key such as "R1" or
            // "1" becomes a waiting video.
            char group = Character.toUpperCase(key.charAt(0));
            if (group == 'A' || group == 'B' || group == 'F') {
                List<String> list = queues.get(group);
                if (list == null) {
                    list = new ArrayList<>();
                    queues.put(group, list);
                }
                list.add(url);
            } else {
                waitingUrls.add(url);
            }
        }
    }

    /** Preloads the first waiting video. */
    public synchronized void flushFirst() {
        if (!waitingUrls.isEmpty()) {
            VideoPreloader.getInstance().preload(waitingUrls.get(0), 0);
        }
    }

    /** Preloads the first video of each result group. */
    public synchronized void flushHeads() {
        for (List<String> list : queues.values()) {
            if (!list.isEmpty()) {
                VideoPreloader.getInstance().preload(list.get(0), 0);
            }
        }
    }

    public synchronized String nextVideoUrl() {
        if (waitingUrls.isEmpty()) {
            return "";
        }
        // The modulo keeps the rotation in range: with three waiting URLs, calls return items 0,
        // 1, 2, 0 and so on.
        String url = waitingUrls.get(nextWaiting % waitingUrls.size());
        nextWaiting++;
        return url;
    }

    private synchronized String pick(char group) {
        List<String> list = queues.get(group);
        // A missing or empty group gives an empty string, not null; otherwise the pick is random,
        // so the same URL may come twice in a row.
        return list == null || list.isEmpty() ? "" : list.get(random.nextInt(list.size()));
    }

    public String pickActiveA() {
        return pick('A');
    }

    public String pickActiveB() {
        return pick('B');
    }

    public String pickActiveF() {
        return pick('F');
    }
}
