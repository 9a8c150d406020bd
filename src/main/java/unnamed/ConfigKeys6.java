/*
 * Holds two public string constants, each computed by StringDecoder.decode when the class loads.
 */
package unnamed;

public class ConfigKeys6 {
    public static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
}
