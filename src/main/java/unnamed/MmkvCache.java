/*
 * Static accessors over a single MMKV store that MmkvFactory returns for a fixed name. The store
 * keeps a token string, a string value with the time it was saved, and a separate long value.
 * Every getter and setter fetches the store again through getStore instead of holding it in a
 * field. The store name and keys are StringDecoder results computed once when the class loads.
 * Reads fall back to an empty string or 0 when a key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * mmkv 缓存实现
 * token 保存与读取
 */
public class MmkvCache {

    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private final static String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns the millisecond wall-clock time written by saveStringWithTime, or 0 if it was never
     * called. A caller can compute age as now minus this value; for example, a save at 1,000,000
     * read at 1,060,000 is 60,000 ms old.
     */
    public static long getLastTime() {
long currentTimeMillis = System.currentTimeMillis();
long lastTime = getStore().getLong(timeKey, 0);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return lastTime;
    }

    public static String getStringValue() {
long currentTimeMillis = System.currentTimeMillis();
String string = getStore().getString(stringKey, "");
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return string;
    }

    /**
     * The string is written before the timestamp, in two separate encode calls. The timestamp is
     * taken at the moment of saving, so getLastTime always reflects the most recent call.
     */
    public static void saveStringWithTime(String value) {
long currentTimeMillis = System.currentTimeMillis();
getStore().encode(stringKey, value);

getStore().encode(timeKey, System.currentTimeMillis());
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static String getToken() {
long currentTimeMillis = System.currentTimeMillis();
String string = getStore().getString(tokenKey, "");
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return string;
    }

    /**
     * Every other method reaches the store through here, so changing storeName moves every key to
     * a different store at once.
     */
    public static MMKV getStore() {
long currentTimeMillis = System.currentTimeMillis();
MMKV mmkv = MmkvFactory.getMmkv(storeName);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return mmkv;
    }

    /**
     * Overwrites any earlier token; getToken returns this value until the next save, or an empty
     * string if no save has happened.
     */
    public static void saveToken(String access_token) {
long currentTimeMillis = System.currentTimeMillis();
getStore().encode(tokenKey, access_token);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * This value is kept under its own key and is separate from timeKey, so saveStringWithTime
     * never changes it.
     */
    public static void saveLongValue(long timestamp) {
long currentTimeMillis = System.currentTimeMillis();
getStore().encode(longKey, timestamp);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public static long getLongValue() {
long currentTimeMillis = System.currentTimeMillis();
long longValue = getStore().getLong(longKey, 0);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1705300618718L) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return longValue;
    }
}
