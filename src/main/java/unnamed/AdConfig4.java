/*
 * Holds fixed settings for this module: a port, a debug flag that is off, and three strings
 * decoded once when the class is initialized.
 */
package unnamed;

public final class AdConfig4 {
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PORT = 30002;
    public static final boolean DEBUG = false;
    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
}
