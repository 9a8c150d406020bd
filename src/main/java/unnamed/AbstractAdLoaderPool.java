/*
 * Keeps a capacity-limited set of ad loaders behind a read-write lock and implements the AdCache2
 * add, remove, size and capacity operations. tryAdd compares the lock-free currentSize against
 * maxSize. Only when the count is below it does tryAdd post the loader's onAddedToCache to the
 * main thread and insert under the write lock. remove takes the write lock and size takes the read
 * lock. Removal first tries the exact instance and then falls back to removeMatching. Messages go
 * through log, which builds its tag once from the first loader it sees, and each method prints its
 * own elapsed time only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdLoaderPool implements AdCache2 {
    /**
     * Capacity checked by tryAdd. It stays 0 until setMaxSize runs, and at 0 every tryAdd is
     * rejected because any count is >= 0.
     */
    public int maxSize;
    /**
     * Filled in lazily by log on first use and kept from then on.
     */
    public String logTag;
    /**
     * Guarded by lock in size, remove and tryAdd. Duplicates are decided by HashSet equality.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Removes the first loader with the same source and position when the instance itself is not in the set.
    private void removeMatching(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<AdLoader> it = this.loaders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdLoader next = it.next();
            // A match needs both the source id and the position id to be equal. Only one entry is
            // removed even when several match, and which one depends on HashSet iteration order.
            if (next.getSourceId().equals(adLoader.getSourceId()) && next.getPositionId().equals(adLoader.getPositionId())) {
                it.remove();
                break;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618640L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdCache2
    public int size() {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618640L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // unnamed.AdCache2
    public void remove(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Removing the exact element is tried first. The id-based scan runs only when the set
            // held no equal element, and it still runs under the write lock, so adds made through
            // this class cannot change the set mid-iteration.
            if (!this.loaders.remove(adLoader)) {
                removeMatching(adLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618640L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // unnamed.AdCache2
    public boolean tryAdd(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = currentSize();
        // With maxSize 3, a count of 2 passes and the loader is added, while a count of 3 logs and
        // returns false without touching the set. The count is read before the write lock is
        // taken.
        if (count >= this.maxSize) {
            log(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618640L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The main-thread callback is queued before the insert. It is queued even when the set
        // already holds an equal loader; in that case add leaves the size unchanged, but true is
        // still returned.
        HandlerUtils.postToMain(adLoader::onAddedToCache);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(adLoader);
        } catch (Throwable th) {
            this.lock.writeLock().unlock();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1705300618640L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        this.lock.writeLock().unlock();
        // The logged count is the value read before insertion, so for a new loader it is one less
        // than the new size.
        log(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705300618640L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the size without taking the lock.
    public int currentSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int size = this.loaders.size();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618640L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void log(AdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and empty alike, so the tag is built from the first loader
        // logged and later loaders reuse it.
        if (TextUtils.isEmpty(this.logTag)) {
            this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogName();
        }
        Logger.debug(this.logTag, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618640L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdCache2
    public void setMaxSize(int maxSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.maxSize = maxSize;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618640L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
