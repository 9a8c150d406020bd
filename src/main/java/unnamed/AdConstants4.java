/*
 * Holds the DEBUG and VERSION_CODE compile-time constants, plus three strings that
 * StringDecoder.decode computes when the class initializes, so those three are not compile-time
 * constants.
 */
package unnamed;

public final class AdConstants4 {



    /** 是否是DEBUG模式 */
    public static final boolean DEBUG = false;
    /** 版本号 */
    public static final int VERSION_CODE = 3010103;

    public static final String CONFIG_VALUE_1 =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_2 =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_3 =  StringDecoder.decode(new byte[]{}, new byte[]{});
}
