/*
 * Compile-time debug and version-code constants, plus three strings computed once by StringDecoder
 * when the class is initialized.
 */
package unnamed;

public final class AppConstants6 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30014;

    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
