/*
 * Holds shared constants: a numeric config id, a debug flag, and three string keys decoded once
 * when the class is initialized.
 */
package unnamed;

public final class SdkConstants {

    public static final int CONFIG_ID = 30001;
    public static final boolean DEBUG = false;

    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
