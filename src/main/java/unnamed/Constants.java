/*
 * Holds one string constant, Keys.KEY, which is decoded once when the interface is initialised.
 */
package unnamed;

/**
 * 常量类
 *
 */
public interface Constants {

    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    }


}
