/*
 * Holds fixed build settings: a debug flag, a version code and ten strings, each made by
 * StringDecoder.decode when the class is initialized.
 */
package unnamed;

/**
 * @classNmae:AppConfig2
 */
public final class AppConfig2 {

    /**
     * DEBUG and VERSION_CODE are compile-time constants, so callers get copies of their values at
     * compile time and must be rebuilt after a change.
     */
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 5010200;

    /**
     * Because the initializer calls a method, these fields are not inlined as constants; each is
     * computed once when the class is initialized.
     */
    public static final String VALUE_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
