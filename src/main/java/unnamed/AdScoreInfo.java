/*
 * Holds an int priority, a double score and a long expire time, all fixed in the constructor and
 * handed back unchanged by their getters; every field is a final primitive, so an instance never
 * changes once built.
 */
package unnamed;

public class AdScoreInfo {
    private final int priority;
    private final double score;
    /**
     * Stored exactly as passed in; nothing in this class compares it with the clock, so its units
     * and the moment it counts as passed are up to the callers.
     */
    private final long expireTime;

    public AdScoreInfo(int priority, double score, long expireTime) {
        this.priority = priority;
        this.score = score;
        this.expireTime = expireTime;
    }

    public int getPriority() {
        long startTime;
        startTime = System.currentTimeMillis();
        int pri = priority;
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618676L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pri;
    }

    public double getScore() {
        long startTime;
        startTime = System.currentTimeMillis();
        double sc = score;
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618676L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sc;
    }

    public long getExpireTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        long exp = expireTime;
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618676L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exp;
    }
}
