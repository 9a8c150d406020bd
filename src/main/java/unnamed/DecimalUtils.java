/*
 * Arithmetic and formatting helpers that route doubles and numeric strings through BigDecimal, so
 * that sums, products and quotients avoid binary floating-point drift before being returned as a
 * double, a BigDecimal or a string. Double inputs first pass through Double.toString, which turns
 * 0.1 into exactly 0.1 rather than its binary expansion. Scaled variants reject a negative scale
 * and round half up, and the default-scale divisions delegate to them. Formatting methods build a
 * DecimalFormat from a pattern returned by StringDecoder.decode. No mutable state is shared, so
 * calls may come in any order.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * Scale used by divideDoublesDefault and divideStrings, because BigDecimal.divide without a
     * scale throws on non-terminating quotients such as 1/3.
     */
    private static final int defaultScale = 10;

    public static int randomInt(int min, int max) {
        if (max == min) {
            return max;
        }
        // Math.random lies in [0,1), so the product spans [0, max-min+1) and truncation yields an
        // inclusive range; for min 3 and max 5 the value lies in [3,6) and casts to 3, 4 or 5.
        return (int) (Math.random() * ((max - min) + 1) + min);
    }

    public static double multiplyDoublesScaled(double value1, double value2, int decimals) {
        // Double.toString gives the shortest decimal form, so 0.1 * 3 yields 0.3 here rather than
        // 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        // The exact product becomes a double first, and roundScaled then re-parses it through
        // Double.toString before rounding.
        return roundScaled(bd1.multiply(bd2).doubleValue(), decimals);
    }

    public static BigDecimal addDecimals(String val1, String val2) {
        BigDecimal value1 = new BigDecimal(val1);
        BigDecimal value2 = new BigDecimal(val2);
        return value1.add(value2);
    }

    public static double multiplyDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.multiply(bd2).doubleValue();
    }

    public static String formatNumber(String i) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
            return decimalFormat.format(Double.parseDouble(i));
        } catch (NumberFormatException e) {
            return i;
        }
    }

    public static String subtractScaled(String val1, String val2, int decimals) throws IllegalAccessException {
        if (decimals < 0) {
            // IllegalAccessException is checked, so callers of this method and addScaled must
            // catch or declare it, unlike the IllegalArgumentException thrown by the other scaled
            // methods.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            BigDecimal value1 = new BigDecimal(val1);
            BigDecimal value2 = new BigDecimal(val2);
            // HALF_UP at two places turns a difference of 1.005 into "1.01".
            return value1.subtract(value2).setScale(decimals, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static String addScaled(String val1, String val2, int decimals) throws IllegalAccessException {
        if (decimals < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            BigDecimal value1 = new BigDecimal(val1);
            BigDecimal value2 = new BigDecimal(val2);
            return value1.add(value2).setScale(decimals, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static String multiplyScaled(String a, String b, int decimals) {
        if (decimals < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        BigDecimal value1 = new BigDecimal(a);
        BigDecimal value2 = new BigDecimal(b);
        return value1.multiply(value2).setScale(decimals, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double divideDoublesScaled(double value1, double value2, int decimals) {
        if (decimals < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        // A zero divisor throws ArithmeticException; 1 / 3 at two places gives 0.33.
        return bd1.divide(bd2, decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundScaled(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // Parsing via the string keeps 2.675 as 2.675, so it rounds to 2.68, whereas new
        // BigDecimal(2.675) would hold 2.67499… and round to 2.67.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static int randomUpTo(int limit) {
        // Bounds are inclusive, so limit 2 gives 0, 1 or 2.
        return randomInt(0, limit);
    }

    public static double addDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.add(bd2).doubleValue();
    }

    public static boolean isGreaterThan(String p1, String p2) {
        // compareTo ignores scale, so "2.0" compared with "2" is not greater.
        return (new BigDecimal(p1)).compareTo(new BigDecimal(p2)) > 0;
    }

    public static double divideDoublesDefault(double value1, double value2) {
        return divideDoublesScaled(value1, value2, defaultScale);
    }

    public static String roundString(String value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        BigDecimal bd = new BigDecimal(value);
        // BigDecimal.toString switches to exponent notation when the adjusted exponent is below
        // -6, so very small values can come back as, for example, "1.000E-7".
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    public static String divideStringsScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return (new BigDecimal(a)).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal subtractDecimals(String val1, String val2) {
        BigDecimal value1 = new BigDecimal(val1);
        BigDecimal value2 = new BigDecimal(val2);
        return value1.subtract(value2);
    }

    public static String remainderStringsScaled(String numer, String denom, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The remainder takes the dividend's sign, so "-7" and "3" at two places give "-1.00".
        return (new BigDecimal(numer)).remainder(new BigDecimal(denom)).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double subtractDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.subtract(bd2).doubleValue();
    }

    public static BigDecimal multiplyDecimals(String val1, String val2) {
        BigDecimal v1 = new BigDecimal(val1);
        BigDecimal v2 = new BigDecimal(val2);
        return v1.multiply(v2);
    }

    public static String divideStrings(String a, String b) {
        return divideStringsScaled(a, b, defaultScale);
    }

    public static String formatDouble(double num) {
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
        return formatter.format(num);
    }

    public static String formatAbbreviated(long number) {
        if (number <= 0) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        } else if (number < 10_000) {
            return String.valueOf(number);
        } else {
            // Numbers from 10,000 upward are expressed in units of ten thousand, so 12345 becomes
            // 1.2345.
            double val = number / 10000.0;
            // Unlike the other methods, this constructor takes the exact binary value, so 10050
            // gives 1.00499… and rounds to 1.0 rather than 1.1.
            BigDecimal bd = new BigDecimal(val).setScale(1, BigDecimal.ROUND_HALF_UP);
            BigDecimal bd2 = bd;
            // doubleValue prints the one-decimal result, such as "1.2", before the decoded suffix
            // is appended.
            return bd2.doubleValue() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    public static BigDecimal remainderDecimalsScaled(BigDecimal val1, BigDecimal val2, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Same remainder-then-round rule as remainderStringsScaled, but on BigDecimal inputs.
        return val1.remainder(val2).setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatValue(double d) {
        return formatDouble(d);
    }

    public static String formatSum(String val1, String val2) {
        BigDecimal value1 = new BigDecimal(val1);
        BigDecimal value2 = new BigDecimal(val2);
        // The sum is exact, but it is converted to a double before formatting, so digits beyond
        // double precision are lost.
        return (new DecimalFormat(StringDecoder.decode(new byte[]{},new byte[]{}))).format(((value1.add(value2)).doubleValue()));
    }
}
