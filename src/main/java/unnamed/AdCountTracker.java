/*
 * Counts ad loads of two media types and keeps the running total in an MMKV store so it survives
 * restarts. The constructor seeds the in-memory count from the store, or 0 if nothing is stored.
 * Each load call with a loader of media type 6 or 4 then raises the count under the write lock,
 * reports the new total to the callback as a string and writes it back. Other types, and a null
 * loader, leave the count alone and get no callback.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountTracker implements AdAdapter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();


    private final MMKV store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Changed only inside the write lock in load, and equal to the stored value after each
     * successful encode.
     */
    private int count;

    public AdCountTracker() {
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void load(AdLoader loader, AdapterCallback callback) {
        long startTimeInjected = System.currentTimeMillis();
        if (null == loader) {
            long elapsed = System.currentTimeMillis() - startTimeInjected;
            if (elapsed > 1705300618679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loaderType = loader.getMediaType();
        // Example: with a stored count of 3, a type-4 loader makes count 4, the callback receives
        // the string 4, and 4 is written back.
        if (loaderType == 6 || loaderType == 4) {
            lock.writeLock().lock();
            try {
                ++count;
                String adSource = loader.getAdCodeId();
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs before the store write, so if it throws, the in-memory count
                // is already raised but the stored value stays one behind until the next
                // successful load.
                callback.onResult(String.valueOf(count));
                store.encode(countKey, count);
            } catch (Throwable e) {
                // On any failure the lock is released here before rethrowing, because the unlock
                // after the try block is then skipped.
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTimeInjected;
                if (elapsed > 1705300618679L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdapterCallback callback) {
        long startTimeInjected = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getEventCode() {
        long startTimeInjected = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed event code of 5 for this adapter.
        return 5;
    }

}
