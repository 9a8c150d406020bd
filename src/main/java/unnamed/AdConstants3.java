/*
 * Holds a debug flag fixed at false and two preference key strings that StringDecoder builds from
 * byte arrays.
 */
package unnamed;

public final class AdConstants3 {
    public static final boolean DEBUG = false;
    public static final String PREF_KEY_ONE = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String PREF_KEY_TWO = StringDecoder.decode(new byte[0], new byte[0]);
}
