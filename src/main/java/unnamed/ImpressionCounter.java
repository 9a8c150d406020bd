/*
 * Counts ad impressions and persists the running total in an MMKV store so it survives restarts.
 * The constructor loads the saved total once, and init is the only method that changes it. Each
 * counted call increments the total under a write lock, reports it through the callback and writes
 * it back. When a registered UserService reports a last time more than 24 hours old, init returns
 * without counting or calling back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImpressionCounter implements AdAdapter {
  private static final String KEY_LAST_TIME =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});
  private static final String KEY_COUNT_TAG =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});
  private static final String KEY_COUNT =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});
  private int showCount;
  private final ReadWriteLock countLock = new ReentrantReadWriteLock();
  private final MMKV store;

  public ImpressionCounter() {
    this.store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Starts from the stored value, or 0 when nothing has been saved under that key yet.
    this.showCount = this.store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
  }

  @Override
  public void load(AdLoader adLoader, AdAdapter.AdapterCallback adapterCallback) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618678L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }

  @Override
  public void init(AdAdapter.AdapterCallback adapterCallback) {
    long startTime = System.currentTimeMillis();
    UserService userService = ModuleRegistry.get(UserService.class);
    // Without a registered UserService the age check is skipped and every init call counts.
    if (userService != null) {
      long remoteTime = userService.getLastTime();
      long diff = System.currentTimeMillis() - remoteTime;
      long millis24h = 24 * 60 * 60 * 1000L;
      // millis24h is 86,400,000; if getLastTime returns 0, diff is roughly the current epoch time,
      // far above that, so the call is not counted.
      if (diff > millis24h) {
        // 时间过去24时不计数
        Logger.debug(
            KEY_LAST_TIME,
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618678L) {
          System.out.println(
              duration +
                  StringDecoder.decode(
                      new byte[] {},
                      new byte[] {}));
        }
        // The callback is not invoked on this path, so the caller gets no result for this call.
        return;
      }
    }
    // The write lock makes increment, callback and save one step, so concurrent calls each get and
    // persist a distinct count; the callback runs while the lock is held.
    this.countLock.writeLock().lock();
    try {
      this.showCount++;
      Logger.debug(
          KEY_LAST_TIME,
          StringDecoder.decode(
              new byte[] {}, new byte[] {})
              +
              this.showCount);
      adapterCallback.onResult(String.valueOf(this.showCount));
      // Saved after the callback; if the callback throws, finally still releases the lock, but the
      // in-memory increment is not persisted.
      this.store.encode(KEY_COUNT, this.showCount);
    } finally {
      this.countLock.writeLock().unlock();
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1705300618678L) {
        System.out.println(
            duration +
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }
  }

  @Override
  public int getEventCode() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300618678L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
    return 0x272e;
  }
}
