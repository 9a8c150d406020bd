/*
 * Deduplicates ad requests per MatchInfo. A key built from owner plus testName is checked against
 * a persistent MMKV flag store and an in-memory pending list before ApiService is asked to
 * request. A successful response writes the key as true into the store, so later calls skip it.
 * Success and error both drop the key from the pending list, so a failed request can be tried
 * again. The single shared instance means every caller sees one pending list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdRequestTracker {


  /**
   * Name of the MMKV store, looked up through MmkvManager on every access rather than held as a
   * handle.
   */
  private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Keys are added here by loadAd and removed by the response callbacks; the copy-on-write list
   * allows reads while another thread modifies it.
   */
  private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
   * to other threads.
   */
  private static volatile AdRequestTracker instance;

  private AdRequestTracker() {}

  public static AdRequestTracker getInstance() {
    if (instance == null) {
      synchronized (AdRequestTracker.class) {
        if (instance == null) {
          instance = new AdRequestTracker();
        }
      }
    }
    return instance;
  }

  // Skips keys already stored as done or still in flight.
  public void loadAd(MatchInfo matchInfo) {
    // Owner and testName are joined with no separator, so owner "ab" with testName "c" and owner
    // "a" with testName "bc" both give key "abc" and share one entry.
    String key = matchInfo.owner + matchInfo.testName;
    try {
      MMKV kv = MmkvManager.getInstance().get(storeName);
      // A null store counts as no record, so the request goes ahead.
      if (kv != null && kv.decodeBool(key)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
        return;
      }

      if (pendingKeys.contains(key)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
        return;
      }

      // The key is marked pending before the request is issued, so a second call arriving before
      // the response is skipped.
      pendingKeys.add(key);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      ApiService.getInstance().request(matchInfo,
          object -> onLoadSuccess(key, matchInfo, object),
          error -> onLoadError(matchInfo, key, error));
    } catch (Exception e) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
      // If the lookup or the request dispatch throws, the key is released so a later call can
      // retry.
      pendingKeys.remove(key);
    }
  }

  private void onLoadSuccess(String keyName, MatchInfo matchInfo, JSONObject response) {
    MMKV kv = MmkvManager.getInstance().get(storeName);
    if (kv != null) {
      // The persisted flag makes the store check in loadAd skip this key in later calls, including
      // after a process restart.
      kv.encode(keyName, true);
    }
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    pendingKeys.remove(keyName);
  }

  private void onLoadError(MatchInfo matchInfo, String keyName,
      VolleyError e) {
    StringDecoder.decode(new byte[]{}, new byte[]{});
    String msg =
        StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
    // Nothing is written to the store on error, so only the pending entry is cleared and the key
    // may be requested again.
    pendingKeys.remove(keyName);
  }
}
