/*
 * Holds two string constants, decoded when the Keys interface is initialized.
 */
package unnamed;

public class KeyHolder {

    public interface Keys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
