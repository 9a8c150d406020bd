/*
 * Plain counters and a long timestamp, all zero until they are read from JSON or set.
 */
package unnamed;

/** Visit counts that DailyCounterStore keeps (stored as JSON). */
public class VisitRecord {
    public int todayCount;
    public int totalCount;
    public long lastVisitTime;
}
