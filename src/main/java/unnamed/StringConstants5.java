/*
 * Holds one shared tag string, decoded once when initialized.
 */
package unnamed;

public interface StringConstants5 {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
