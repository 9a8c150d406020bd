/*
 * Produces random identifiers. generateId hashes a string built from the Android ID, a random
 * UUID, the wall-clock milliseconds and the elapsed-realtime nanoseconds. randomInt returns a
 * nine-digit number from a Random seeded with nanoTime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 随机ID生成器
 *
 */
public final class IdGenerator {

    /**
     * 随机ID生成器
     */
    public static String generateId() {
        long start = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any failure reading the Android ID is swallowed and leaves it empty, so an ID is
            // still produced from the UUID and clock values.
            androidId = DeviceInfo2.getAndroidId(
                    ModuleRegistry.get(AppConfig.class).getApplication());
        } catch (Exception e) {
            // Ignore
        }
        String timestampStr = androidId + UUID.randomUUID().toString() + System.currentTimeMillis();
        timestampStr += SystemClock.elapsedRealtimeNanos();
        // The returned ID is the HashUtil.digestHex output of the concatenation, not the raw
        // string.
        String id = HashUtil.digestHex(timestampStr);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 随机整数生成器
     */
    public static int randomInt() {
        long start = System.currentTimeMillis();
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) yields 0 to 899999998, so the result spans 100000000 to 999999998.
        // For example, a draw of 0 gives 100000000, so the value always has nine digits.
        int value = 100000000 + random.nextInt(899999999);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
