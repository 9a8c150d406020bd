/*
 * Groups string keys; Keys holds one, decoded when Keys is first initialized.
 */
package unnamed;

/**
 * @classNmae:AppStrings
 */
public interface AppStrings {

    interface Keys {
        String KEY_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
