/*
 * Holds fixed settings: a debug flag and a version code, both inlined into callers at compile
 * time, plus three strings decoded by StringDecoder at class initialization.
 */
package unnamed;

/**
 * @classNmae:LibraryConfig
 */
public final class LibraryConfig {


    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1000200;

    public static final String VALUE_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String VALUE_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});


}
