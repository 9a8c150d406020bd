/*
 * Holds a debug flag fixed at false and two string constants decoded once at class initialization.
 */
package unnamed;

public final class AppConstants5 {
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_TOKEN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECONDARY_TOKEN = StringDecoder.decode(new byte[]{},new byte[]{});
}
