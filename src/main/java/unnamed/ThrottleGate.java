/*
 * Contract for request throttling: callers report when a request starts and ends, and ask
 * checkLimit whether another may run, getting an int result code.
 */
package unnamed;

public interface ThrottleGate {
  static final String TAG = StringDecoder.decode(
      new byte[] {},
      new byte[] {});
  void recordStart(String action, String prefix, String dataKey);
  void recordEnd(String action, String prefix, String dataKey, int limitedCount, String lastReqKey);
  int checkLimit(String action, String prefix, String dataKey, boolean condition, boolean canReload);
}
