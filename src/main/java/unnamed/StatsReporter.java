/*
 * A BaseAdLoader2 subclass whose position id is a fixed decoded name passed through
 * encryptWithApiKey. loadAd and flush hand straight to the superclass, wrapped in the same
 * elapsed-time check used elsewhere.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class StatsReporter extends BaseAdLoader2 {
  /**
   * Decoded once when the class loads and shared by all instances.
   */
  private static final String eventName = StringDecoder.decode(new byte[] {}, new byte[] {});

  public StatsReporter(Context context) {
    super(context);
  }

  @Override
  public String getAdPositionId() {
    long start_time = System.currentTimeMillis();
    // The name is encrypted again on every call; the result is not cached.
    String result = encryptWithApiKey(eventName);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618900L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public void loadAd(JSONObject ad) {
    long start_time = System.currentTimeMillis();
    super.loadAd(ad);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618900L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void flush() {
    long start_time = System.currentTimeMillis();
    super.flush();
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618900L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
