/*
 * Holds two shared constants: a label decoded from bytes when the class loads, and the integer
 * version code 1008.
 */
package unnamed;

public class AdConstants2 {
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 1008;
}
