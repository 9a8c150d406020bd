/*
 * Holds string keys, each produced once by StringDecoder.decode when the class is first
 * initialized. AdSlotLoader imports them statically and uses KEY_LOG_TAG, KEY_LOG_PREFIX and
 * KEY_PLACEMENT_ID. Because the values come from a method call, they are not compile-time
 * constants, so they are not inlined into other classes and cannot serve as switch case labels.
 */
package unnamed;

public class StringConstants2 {
    /**
     * If decode throws for any field, class initialization fails with ExceptionInInitializerError,
     * and every later use of the class fails too.
     */
    public static final String KEY_ID = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_NAME = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_VALUE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_EXTRA = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_OWNER = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_TITLE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_SUBTITLE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_INDEX = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_BODY = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_ACTIVE = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Tag passed to Logger.warn and Logger.debug in AdSlotLoader.
     */
    public static final String KEY_LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Prepended to the debug message written when tryLoadAd starts a new attempt.
     */
    public static final String KEY_LOG_PREFIX = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_ENABLED = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_MODE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_HANDLER = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_IS_ACTIVE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_REPORT = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_DEADLINE = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Key under which AdSlotLoader reports both the load state and the stored result to its ad
     * source.
     */
    public static final String KEY_PLACEMENT_ID = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_READY = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_FILLED = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_LOADER_LIST = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_HAS_STRATEGY = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_EXHAUSTED = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_FALLBACK = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_TRACE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_SKIP_CACHE = StringDecoder.decode(new byte[0], new byte[0]);
}
