/*
 * Groups fixed values under four nested interfaces: four int state codes and three sets of
 * strings. Each string is produced by StringDecoder.decode when its nested interface is first
 * initialized, rather than written as a literal.
 */
package unnamed;

public interface ConfigKeys11 {

    /**
     * The four codes are distinct ints from 1 to 4, declared out of numeric order; their values,
     * not their order here, are what count.
     */
    interface StateCodes {
        int STATE_THREE = 3;
        int STATE_TWO   = 2;
        int STATE_ONE   = 1;
        int STATE_FOUR  = 4;
    }

    /**
     * Like every interface field, these are implicitly public static final, so each is computed
     * once and shared by all readers.
     */
    interface HeaderStrings {
        String TITLE_HEADER    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOOTER_HEADER   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUBTITLE_HEADER = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Touching any one of these fields initializes the whole interface, which runs all fifteen
     * decode calls at that point.
     */
    interface MessageStrings {
        String ENTRY_TITLE  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_BODY   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_TAG    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_ID     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_DATE   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_HOST   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_PATH   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_QUERY  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_HASH   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_PORT   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_USER   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_TYPE   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_SIZE   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ENTRY_MIME   = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These three fields follow the same pattern: decoded once when this interface is first used.
     */
    interface TagStrings {
        String TAG_FIRST  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_THIRD  = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
