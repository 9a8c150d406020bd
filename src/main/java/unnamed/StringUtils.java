/*
 * Static helpers that format numbers with the Chinese locale, check emptiness and equality in a
 * null-safe way, close streams quietly, count digits, mask numbers that are too long, and clamp
 * values to a range.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class StringUtils {

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null is ignored. An IOException from close is printed, not thrown, so the caller cannot tell
     * the close failed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses floor(log10) + 1. For example, 1 and 9 give 1, 10 gives 2, and 999 gives 3 (log10 is
     * about 2.9996). Zero and negatives give 0.
     */
    public static int digitCount(int number) {
        if (number <= 0) {
            return 0;
        } else {
            return (int) (Math.log10(number) + 1);
        }
    }

    /**
     * Same rule as digitCount, applied to longs. Zero and negatives give 0.
     */
    public static int digitCountLong(long number) {
        if (number <= 0) {
            return 0;
        } else {
            return (int) (Math.log10(number) + 1);
        }
    }


    public static boolean equals(Object a, Object b) {
        // True when both are the same reference, including both null. Otherwise it uses
        // a.equals(b), so a null a with a non-null b gives false.
        return (a == b) || (a != null && a.equals(b));
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    /**
     * When input has more digits than digitsToKeep, returns digitsToKeep copies of one decoded
     * string plus a second decoded string, in place of the number. Example: 12345 with 3 gives
     * three copies plus the suffix. Otherwise it returns the number in decimal. Zero and negatives
     * count as 0 digits, so they are returned as they are whenever digitsToKeep is 0 or more.
     */
    public static String truncateWithPlaceholder(int input, int digitsToKeep) {
        if (digitCount(input) > digitsToKeep) {
            StringBuilder placeholderBuilder = new StringBuilder();
            for (int i = 1; i <= digitsToKeep; i++) {
                placeholderBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            placeholderBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return placeholderBuilder.toString();
        } else {
            return String.valueOf(input);
        }
    }

    /**
     * 数据边界限制
     */
    public static int clamp(int value, int from, int to) {
        // The lower bound is checked first. Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0,
        // 10) gives 0.
        if (value < from) {
            return from;
        } else if (value > to) {
            return to;
        } else {
            return value;
        }
    }

    /**
     * NaN fails both comparisons, so it is returned unchanged rather than clamped.
     */
    public static float clampFloat(float value, float from, float to) {
        if (value < from) {
            return from;
        } else if (value > to) {
            return to;
        } else {
            return value;
        }
    }

}
