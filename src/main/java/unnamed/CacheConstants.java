/*
 * Collects cache settings as static final fields: header names, file and directory names, keys,
 * mode and action names, on/off flags and numeric limits. Some strings are set directly, and the
 * rest are computed by StringDecoder.decode when the class initializes. The class has no methods
 * and no mutable state, so it only supplies values that other classes read by name.
 */
package unnamed;

/**
 * Final, and every field is static, so callers read CacheConstants.X directly without creating an
 * instance.
 */
public final class CacheConstants {
    /**
     * Fields set to null or by a method call are not compile-time constants, so callers read them
     * from this class at run time.
     */
    public static final String CACHE_URL_PREFIX = null;
    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes, and the L keeps the product a long. As a
     * primitive constant it is copied into callers at compile time, so callers must be recompiled
     * after it changes.
     */
    public static final long CACHE_EXPIRE_MS = 10 * 60 * 1000L;
    public static final String HEADER_ETAG = null;
    public static final String HEADER_LAST_MODIFIED = null;
    public static final String HEADER_CACHE_CONTROL = null;
    public static final String HEADER_PRAGMA = null;
    public static final String HEADER_VARY = null;
    /**
     * DEBUG_LOG, ENABLE_MEMORY_CACHE and ENABLE_DISK_CACHE are constant booleans that are inlined
     * like CACHE_EXPIRE_MS, so any branch that tests them is fixed when the caller is compiled.
     */
    public static final boolean DEBUG_LOG = false;
    public static final String HEADER_EXPIRES = null;
    public static final String CACHE_DIR = null;
    public static final String CACHE_INDEX_NAME = null;
    public static final String CACHE_TEMP_SUFFIX = null;
    public static final String CACHE_LOCK_NAME = null;
    public static final boolean ENABLE_MEMORY_CACHE = false;
    public static final String CACHE_VERSION = null;
    public static final String CACHE_MANIFEST_NAME = null;
    public static final String CACHE_META_SUFFIX = null;
    public static final String CACHE_BACKUP_NAME = null;
    public static final String CACHE_HOST = null;
    public static final String CACHE_PORT = null;
    public static final String CACHE_SCHEME = null;
    public static final String CACHE_QUERY_KEY = null;
    public static final String CACHE_PATH_KEY = null;
    public static final String CACHE_SIZE_KEY = null;
    public static final String CACHE_TIME_KEY = null;
    public static final boolean ENABLE_DISK_CACHE = false;
    public static final String CACHE_HIT_KEY = null;
    public static final int MAX_CACHE_ENTRIES = 100;
    public static final String CACHE_MISS_KEY = null;
    public static final String CACHE_ERROR_KEY = null;
    public static final String CACHE_LOG_TAG = null;
    public static final String CACHE_WRITE_MODE = null;
    public static final String CACHE_READ_MODE = null;
    public static final String CACHE_CLEAR_MODE = null;
    public static final String CACHE_GET_ACTION = null;
    public static final String CACHE_PUT_ACTION = null;
    public static final String CACHE_REMOVE_ACTION = null;
    public static final String CACHE_ASSET_ACTION = null;
    public static final String CACHE_FILE_PREFIX = null;
    public static final String CACHE_DATA_PREFIX = null;
    public static final String CACHE_BODY_SUFFIX = null;
    public static final String CACHE_HEAD_SUFFIX = null;
    public static final String CACHE_META_PREFIX = null;
    public static final String CACHE_ENTRY_SEPARATOR = null;
    public static final String CACHE_PATH_SEPARATOR = null;
    public static final String CACHE_STORE_NAME = null;
    public static final String CACHE_SNAPSHOT_NAME = null;
    public static final String CACHE_JOURNAL_NAME = null;
    public static final String CACHE_TEMP_DIR = null;
    /**
     * Each decode call runs once, in declaration order, during class initialization. If one
     * throws, initialization fails and every later use of CacheConstants fails with it.
     */
    public static final String CACHE_IMAGE_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_VIDEO_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_SCRIPT_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_STYLE_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_FONT_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MIME_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODING_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String HEADER_USER_AGENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String HEADER_ACCEPT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String HEADER_ACCEPT_ENCODING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String HEADER_CONTENT_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String HEADER_CONTENT_LENGTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_VERSION_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_URL_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CACHE_TYPE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_TAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Integer and Long values are boxed at class initialization, so these three fields are not
     * compile-time constants, unlike MAX_CACHE_ENTRIES. Using them as numbers unboxes them.
     */
    public static final Integer MAX_CACHE_BYTES = 2500000;
    public static final Long CACHE_CHECK_INTERVAL_MS = 0L;
    public static final Integer CACHE_VERSION_CODE = 212;
}
