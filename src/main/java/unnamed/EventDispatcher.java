/*
 * Process-wide fan-out over an ordered list of ThrottleGate instances: a SlidingWindowThrottle
 * first, then a DailyDeduplicator. queryFirst asks the gates in that order and returns the first
 * positive count. dispatchUpdate and broadcastEvent pass start and end records to every gate, and
 * dispatchConfig sends each gate only the settings for its type. Every method times its own work
 * and prints the duration only above a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly built instance.
     */
    private static volatile EventDispatcher instance;
    /**
     * The list order sets priority in queryFirst, because the first gate with a positive answer
     * wins.
     */
    private ArrayList<ThrottleGate> items = new ArrayList<>();

    public EventDispatcher() {
        items.add(new SlidingWindowThrottle());
        items.add(new DailyDeduplicator());
    }

    public static EventDispatcher getInstance() {
        long z = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        // Same timing pattern as the other methods: the elapsed milliseconds are printed only
        // above the fixed threshold.
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the first positive count in list order, or 0 when no gate objects. Example: if the
     * sliding window returns 0 and the deduplicator returns 2, the result is 2; if the sliding
     * window returns 1, the deduplicator is never asked.
     */
    public int queryFirst(String categoryId, String pageId, String actionId, boolean isFirstItem, boolean skipDedup) {
        long z = System.currentTimeMillis();
        for (ThrottleGate adapter : items) {
            int count = adapter.checkLimit(categoryId, pageId, actionId, isFirstItem, skipDedup);
            // Zero and negative values both count as no limit, so a negative return never stops
            // the loop.
            if (count > 0) {
                long x = System.currentTimeMillis() - z;
                if (x > 1705300618572L) {
                    System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Every gate gets the end record; unlike queryFirst, there is no early exit.
     */
    public void broadcastEvent(String categoryId, String pageId, String actionId, int status, String extraData) {
        long z = System.currentTimeMillis();
        for (ThrottleGate adapter : items) {
            adapter.recordEnd(categoryId, pageId, actionId, status, extraData);
        }
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gates are routed by runtime type: the window limits go only to SlidingWindowThrottle, and
     * the sample percent and rules go only to DailyDeduplicator. A gate of any other type gets
     * nothing.
     */
    public void dispatchConfig(int maxPerWindow, int windowSeconds, int samplePercent, List<String> rules) {
        long z = System.currentTimeMillis();
        for (ThrottleGate adapter : items) {
            if (adapter instanceof SlidingWindowThrottle) {
                ((SlidingWindowThrottle) adapter).setLimits(maxPerWindow, windowSeconds);
            } else if (adapter instanceof DailyDeduplicator) {
                ((DailyDeduplicator) adapter).configure(samplePercent, rules);
            }
        }
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the start for every gate, paired with the end record sent by broadcastEvent.
     */
    public void dispatchUpdate(String categoryId, String pageId, String actionId) {
        long z = System.currentTimeMillis();
        for (ThrottleGate adapter : items) {
            adapter.recordStart(categoryId, pageId, actionId);
        }
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logMessage(String tag, String message) {
        long z = System.currentTimeMillis();
        // The tag is appended to a fixed prefix, so all dispatcher log lines share that prefix.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, message);
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618572L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
