/*
 * Holds static constants: a false debug flag and an integer version, which are compile-time
 * constants copied into callers, plus three strings computed by StringDecoder when the class
 * initializes.
 */
package unnamed;

public final class AppConstants3 {

    public final static boolean DEBUG_MODE  = false;
    public final static String SETTING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String SETTING_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String SETTING_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public  final static int CODE_VERSION  = 30014;

}
