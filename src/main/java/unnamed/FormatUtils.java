/*
 * Static, stateless helpers that turn numbers into display strings, plus a few numeric checks.
 * Doubles are formatted through format strings, and byte counts become human-readable sizes in
 * 1024-based steps up to terabytes. Other helpers round a double to one decimal place, take the
 * maximum of an int array and test whether a string is made only of digits. No method keeps state
 * between calls, and none depends on another.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    public static String formatDouble(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618694L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    // Scales by 1024 per unit step; rounding mode 4 is BigDecimal.ROUND_HALF_UP.
    public static String formatBytes(double bytes, int scale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each step divides the previous unit by 1024. The first unit whose value is below 1 picks
        // the branch, so the value shown is the one from the step before.
        double kilobytes = bytes / 1024.0d;
        // Values below 1024 bytes are not rounded: the double is concatenated as is, so 512 gives
        // "512.0" plus the suffix. Negative input always lands here, because its kilobyte value is
        // below 1.
        if (kilobytes < 1.0d) {
            String format = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618694L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
        double megabytes = kilobytes / 1024.0d;
        if (megabytes < 1.0d) {
            // Double.toString gives the shortest decimal form before rounding, so 1536 bytes at
            // scale 2 becomes kilobytes 1.5 and then "1.50". Megabytes here is about 0.00146,
            // below 1, which is why this branch is taken.
            String format2 = new BigDecimal(Double.toString(kilobytes)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1705300618694L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format2;
        }
        double gigabytes = megabytes / 1024.0d;
        if (gigabytes < 1.0d) {
            String format3 = new BigDecimal(Double.toString(megabytes)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1705300618694L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format3;
        }
        double terabytes = gigabytes / 1024.0d;
        if (terabytes < 1.0d) {
            String format4 = new BigDecimal(Double.toString(gigabytes)).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1705300618694L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format4;
        }
        // Anything of 1024 terabytes or more also ends here, so the largest unit is terabytes.
        // This branch builds the BigDecimal from the double itself, not from Double.toString, so
        // it rounds the exact binary value.
        String format5 = new BigDecimal(terabytes).setScale(scale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1705300618694L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format5;
    }

    public static double roundToOneDecimal(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so half-up rounding can go down.
        // 0.25 is exact and gives 0.3, but 0.15 is stored as 0.1499999… and gives 0.1.
        double rounded = new BigDecimal(value).setScale(1, 4).doubleValue();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618694L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rounded;
    }

    public static int findMax(int[] values) {
        long currentTimeMillis = System.currentTimeMillis();
        // Seeds the maximum with the first element. An empty array therefore throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618694L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Built the same way as formatDouble but with its own format string, so changing one does not
     * change the other.
     */
    public static String formatDoubleAsString(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618694L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static boolean isNumeric(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618694L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string skips the loop and returns true. Character.isDigit accepts any Unicode
        // decimal digit, not only ASCII 0–9, and rejects signs, spaces and decimal points.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1705300618694L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1705300618694L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A third method built like formatDouble, with its own separately decoded format string.
     */
    public static String formatDoubleValue(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618694L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
}
