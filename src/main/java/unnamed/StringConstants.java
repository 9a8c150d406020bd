/*
 * Holds string constants, each produced by StringDecoder.decode when the interface is first
 * initialized. There are three keys and a root value at the top level, and eight values in the
 * nested Entries interface.
 */
package unnamed;

public interface StringConstants {
    static final String KEY_ONE = StringDecoder.decode(new byte[]{},new byte[]{});

    static final String KEY_TWO =  StringDecoder.decode(new byte[]{},new byte[]{});

    static final String KEY_THREE =  StringDecoder.decode(new byte[]{},new byte[]{});

    String rootValue = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Fields in an interface are implicitly public, static and final, so each of these values is
     * decoded once when Entries is initialized and cannot be reassigned.
     */
    interface Entries {
        String firstEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String thirdEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String fourthEntry = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String fifthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String sixthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String seventhEntry = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String eighthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
