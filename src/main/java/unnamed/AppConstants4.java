/*
 * Holds app-wide constants: a debug flag fixed to false, an integer ad timeout code, and three
 * configuration keys that StringDecoder builds when the class loads.
 */
package unnamed;

/**
 * App常量
 */
public final class AppConstants4 {

    public static final boolean DEBUG_MODE = false;

    public static final int AD_TIMEOUT_CODE = 30002;

    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
