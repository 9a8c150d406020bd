/*
 * Holds static constants: three signing strings computed once at class load through
 * StringDecoder.decode, plus a fixed debug flag and version code.
 */
package unnamed;

public final class AppConstants2 {

    public static final String SIGN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIGN_SECRET = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SIGN_SALT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30014;
}
