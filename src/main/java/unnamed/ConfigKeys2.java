/*
 * Holds four string constants, each built at class load by StringDecoder.decode from a pair of
 * byte arrays.
 */
package unnamed;

public interface ConfigKeys2 {
    String TAG_MAIN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String TAG_BACKUP = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String TAG_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{

    });
    String TAG_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{

    });
}
