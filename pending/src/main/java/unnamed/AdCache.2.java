package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCache {

  private static volatile AdCache instance;
  private LinkedTreeMap<String, BookRecord> cache = new LinkedTreeMap();

  public static AdCache getInstance() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      if (instance == null) {
        synchronized (AdCache.class) {
          if (instance == null) {
            instance = new AdCache();
          }
        }
      }
    } finally {
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1705300618630L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return instance;
  }

  public void put(String adId, BookRecord record) {
    long currentTimeMillis = System.currentTimeMillis();
    cache.put(adId, record);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618630L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public BookRecord get(String key) {
    long currentTimeMillis = System.currentTimeMillis();
    if (TextUtils.isEmpty(key)) {
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1705300618630L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    BookRecord csjAdBillingData = cache.get(key);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618630L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return csjAdBillingData;
  }
}
