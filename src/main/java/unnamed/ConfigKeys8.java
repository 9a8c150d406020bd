/*
 * Holds one configuration key string, decoded when ConfigStringKeys is first initialized.
 */
package unnamed;

public interface ConfigKeys8 {

    interface ConfigStringKeys {
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
