/*
 * Each helper ignores its arguments, takes two back-to-back time readings and prints their
 * difference only when it exceeds a fixed threshold; returnEmptyWithTiming then returns "".
 */
package unnamed;

import android.content.Context;

public class TimingUtils {

    public static void logElapsedTime(Context context, String eventName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1705300619511L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String returnEmptyWithTiming(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1705300619511L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

}
