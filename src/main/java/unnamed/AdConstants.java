/*
 * Holds shared constants: string keys decoded once through StringDecoder when the class first
 * loads, and a set of integer error codes. Nothing here is computed after class initialisation, so
 * every reader sees the same values.
 */
package unnamed;

public class AdConstants {
    /**
     * Each key is produced by a StringDecoder.decode call during static initialisation, so a
     * decode failure would surface when the class first loads. The field names are ordinal and
     * carry no meaning of their own.
     */
    public static final String STRING_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The error codes are plain compile-time constants, so Java inlines them into callers. Only
     * the first one is negative; the rest are positive three-digit values.
     */
    public static final int ERROR_CODE_NEG_500 = -500;
    public static final int ERROR_CODE_503 = 503;
    public static final int ERROR_CODE_506 = 506;
    public static final int ERROR_CODE_507 = 507;
    public static final int ERROR_CODE_515 = 515;
    public static final int ERROR_CODE_701 = 701;
}
