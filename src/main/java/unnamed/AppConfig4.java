/*
 * Holds fixed application constants: three strings produced by StringDecoder when the class
 * initializes, a numeric version code and a debug switch set to false.
 */
package unnamed;

public final class AppConfig4 {

    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 5010200;

    public static final boolean DEBUG = false;

    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
