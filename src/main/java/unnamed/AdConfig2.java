/*
 * Declares one interface constant, computed by StringDecoder.decode from two byte arrays.
 */
package unnamed;

public interface AdConfig2 {
    String unused = StringDecoder.decode(new byte[]{}, new byte[]{});
}
