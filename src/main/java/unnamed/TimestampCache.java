/*
 * Keeps, per string key, the latest System.currentTimeMillis() value recorded, in one process-wide
 * instance created lazily by getInstance. Callers stamp a key with recordTime and read it back
 * with getTime, which returns 0 when there is no record.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile TimestampCache instance;

    /**
     * ConcurrentHashMap lets threads record and read without extra locking; it rejects null keys,
     * which is why both methods check for null first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        TimestampCache result = instance;
        
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705300618450L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void recordTime(String key) {
        long startTime = System.currentTimeMillis();
        if (key != null) {
            // A repeated key overwrites the earlier time, so only the latest call is kept.
            timestamps.put(key, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705300618450L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTime(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1705300618450L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        Long time = timestamps.get(key);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705300618450L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 0 is returned both for a null key and for a key never recorded, so callers cannot tell
        // these cases apart.
        return time != null ? time : 0;
    }
}
