/*
 * Holds one string constant, decoded once when the nested Keys interface is first initialised.
 */
package unnamed;

public interface ConfigKeys10 {
    
    interface Keys {

        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
