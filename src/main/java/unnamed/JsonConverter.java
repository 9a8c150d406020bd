/*
 * Static helpers that coerce loosely typed values to Double, Boolean, Long, Integer or String,
 * returning null instead of throwing when a value cannot be converted. Separate helpers build
 * JSONException messages from decoded text, the value and its runtime class.
 */
package unnamed;

import org.json.JSONException;

public class JsonConverter {
    /**
     * Exact Double is returned as is, other Number types are widened, strings are parsed, and
     * anything else, including null, yields null.
     */
    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf((String) obj);
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Matches are case-insensitive against two decoded literals; any other string yields
            // null rather than a default.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.FALSE;
            }
            return null;
        }
        return null;
    }

    /**
     * Never returns normally: it always throws, and the caller can write "throw typeMismatch(...)"
     * to satisfy the compiler. A null actual value gives a shorter message without a class name.
     */
    public static JSONException typeMismatch(Object obj, Object obj2, String str) throws JSONException {
        if (obj2 == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    public static double checkDouble(double d) throws JSONException {
        // NaN and both infinities are rejected; every finite value, including zero and negatives,
        // passes through.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return Long.valueOf(((Number) obj).longValue());
        }
        if (obj instanceof String) {
            try {
                // Strings are parsed as double and then truncated, so "3.9" gives 3, "1e3" gives
                // 1000, a value too large for long clamps to Long.MAX_VALUE, and "NaN" gives 0.
                return Long.valueOf((long) Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    public static String toStringOrNull(Object obj) {
        // Only null maps to null; any other non-string uses String.valueOf, so Integer 5 becomes
        // "5".
        return obj instanceof String ? (String) obj : obj != null ? String.valueOf(obj) : null;
    }

    /**
     * Like typeMismatch it always throws, with a fixed message when the value is null.
     */
    public static JSONException nullOrTypeError(Object obj, String str) throws JSONException {
        if (obj == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    public static Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            // Narrowing a Long uses intValue, which wraps, so 4294967297L becomes 1.
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof String) {
            try {
                // The double-to-int cast clamps rather than wraps: "1e10" gives Integer.MAX_VALUE
                // and "2.7" gives 2.
                return Integer.valueOf((int) Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }
}
