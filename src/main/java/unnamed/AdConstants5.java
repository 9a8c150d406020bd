/*
 * Holds static build constants: a debug flag fixed to false, three prefix strings decoded at class
 * load and a numeric version code.
 */
package unnamed;

/**
 * 常量
 *
 */
public final class AdConstants5 {
    /**
     * 是否debug状态
     */
    public static final boolean DEBUG = false;
    public static final String PREFIX_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 版本
     */
    public static final int VERSION_CODE = 5010014;
}
