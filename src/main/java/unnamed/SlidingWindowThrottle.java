/*
 * Limits how many tracked requests may run within a sliding time window. recordStart puts a key
 * built from its first two arguments into an in-flight set; recordEnd removes it and, only if it
 * was present, appends a completion timestamp. checkLimit drops timestamps older than the window
 * and blocks once completions in the window plus in-flight requests reach maxCount. Until
 * setLimits is called with two positive values, nothing is tracked and checkLimit allows
 * everything.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowThrottle implements ThrottleGate {
  private int windowSeconds = 0;
  private int maxCount = 0;
  /**
   * Keys of requests started but not yet ended; as a set, repeated starts with the same key count
   * once.
   */
  private Set requestKeys = new HashSet();
  /**
   * Completion times in elapsedRealtime milliseconds, appended in increasing order so the oldest
   * sits at the head.
   */
  private LinkedList<Long> timestamps = new LinkedList<>();
  private boolean enabled = false;

  /**
   * recordStart and recordEnd must pass the same pair for the end to match its start.
   */
  private String buildKey(String prefix, String data) {
    long startTime = System.currentTimeMillis();
    String result = prefix + StringDecoder.decode(
        new byte[] {}, new byte[] {}) + data;
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
    return result;
  }

  private void evictExpired() {
    long startTime = System.currentTimeMillis();
    while (true) {
      Long firstTimestamp = this.timestamps.peekFirst();
      // Stops at the first timestamp still inside the window; since the list is ordered, all later
      // ones are newer. Example: window 60 s and head recorded 61,000 ms ago, so it is polled and
      // the next one checked.
      if (firstTimestamp == null || SystemClock.elapsedRealtime() - firstTimestamp < this.windowSeconds * 1000) {
        break;
      }
      this.timestamps.poll();
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }

  @Override
  public void recordStart(String action, String prefix, String type) {
    long startTime = System.currentTimeMillis();
    // Only requests whose third argument matches the decoded type are tracked; others are ignored.
    if (this.enabled &&
        StringDecoder.decode(
            new byte[] {},
            new byte[] {}).equals(type)) {
      this.requestKeys.add(buildKey(action, prefix));
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }

  @Override
  public void recordEnd(String action, String prefix, String type, int statusCode, String message) {
    long startTime = System.currentTimeMillis();
    if (this.enabled &&
        StringDecoder.decode(
            new byte[] {},
            new byte[] {}).equals(type) &&
        this.requestKeys.remove(buildKey(action, prefix))) {
      this.timestamps.offer(SystemClock.elapsedRealtime());
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }

  @Override
  public int checkLimit(String action, String prefix, String type, boolean isMounted, boolean isAdded) {
    long startTime = System.currentTimeMillis();
    // 0 lets the request through; 6 is the only blocking result.
    if (!this.enabled) {
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1705300618573L) {
        System.out.println(
            duration +
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return 0;
    }
    // Only one decoded value of the second argument is limited; any other value passes.
    if (!StringDecoder.decode(
        new byte[] {},
        new byte[] {}).equals(prefix)) {
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1705300618573L) {
        System.out.println(
            duration +
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return 0;
    }
    // When isMounted is true the request is allowed without counting.
    if (isMounted) {
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1705300618573L) {
        System.out.println(
            duration +
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return 0;
    }
    // Expired entries must go before counting, or old completions would keep blocking.
    evictExpired();
    // In-flight requests count toward the limit as well as finished ones.
    int currentCount = this.timestamps.size() + this.requestKeys.size();
    StringBuffer logMsg = new StringBuffer(StringDecoder.decode(
        new byte[] {},
        new byte[] {})).append(action).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(this.timestamps.size()).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(this.requestKeys.size()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Example: maxCount 3 with two completions in the window and one in flight gives 3, which is
    // not below 3, so 6 is returned.
    if (currentCount < this.maxCount) {
      EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}), logMsg.toString());
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1705300618573L) {
        System.out.println(
            duration +
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return 0;
    }
    logMsg.append(StringDecoder.decode(
        new byte[] {},
        new byte[] {}));
    EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}), logMsg.toString());
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
    return 6;
  }

  public void setLimits(int windowSeconds, int maxCount) {
    long startTime = System.currentTimeMillis();
    this.windowSeconds = windowSeconds;
    this.maxCount = maxCount;
    // A zero or negative value for either limit disables the throttle, e.g. setLimits(0, 5) makes
    // checkLimit return 0; existing keys and timestamps are kept, not cleared.
    this.enabled = windowSeconds > 0 && maxCount > 0;
    EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + windowSeconds + StringDecoder.decode(
        new byte[] {},
        new byte[] {}) + maxCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.enabled ? StringDecoder.decode(new byte[] {-44, -120, -71, -42, -95, -100}, new byte[] {}) : StringDecoder.decode(new byte[] {-44, -79, -118, -38, -90, -98}, new byte[] {})) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618573L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }
}
