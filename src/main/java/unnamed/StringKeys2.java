/*
 * Declares a single constant, Keys.valueKey, which is decoded once when Keys is initialized.
 */
package unnamed;

public interface StringKeys2 {


    interface Keys {

        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
