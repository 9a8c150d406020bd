/*
 * Keeps a long time value in memory, backed by SharedPrefsHelper, and reports a fixed 30000 ms
 * interval. getCachedValue rereads the stored value only when the in-memory one is more than 30
 * seconds behind the current time. setCachedValue writes the new value to storage and memory
 * together.
 */
package unnamed;

public class RefreshIntervalCache {

    private long lastRefreshTime = 0;
    private final SharedPrefsHelper sharedPrefs = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * The interval is 30000 milliseconds, which is 30 seconds.
     */
    private static final int minDelay = 30000;

    public long getInterval() {
        long startTimeMillis = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618787L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minDelay;
    }

    public  long getCachedValue() {
        long startTimeMillis = System.currentTimeMillis();
        // The check compares the current time with the cached value itself, not with when it was
        // read. For example, with lastRefreshTime at 0 the difference is far above 30000, so
        // storage is read. If the stored value is also older than 30 seconds, every call reads
        // again.
        if (System.currentTimeMillis() - lastRefreshTime > minDelay) {
            // 取完更新内存中的值
            lastRefreshTime = sharedPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = lastRefreshTime;
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618787L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public  void setCachedValue(long json) {
        long startTimeMillis = System.currentTimeMillis();
        sharedPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Updating memory here means the next getCachedValue returns this value without a read, as
        // long as it lies within 30 seconds of the current time.
        lastRefreshTime = json;
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618787L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
