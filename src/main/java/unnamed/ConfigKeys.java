package unnamed;

/**
 * Build configuration values of the app (what the build script fills in). The product's own values are not known
 * here, so each holds a neutral value of the type its callers read.
 */
public class ConfigKeys {
    /** Version code reported to crash reporting. */
    public static final int VERSION_CODE = 1;
    /** SDK version sent with requests. */
    public static final int SDK_VERSION = 1;
    /** Default channel id when the package carries none. */
    public static final int DEFAULT_CHANNEL = 0;
    /** Replaces a stored value of 0. */
    public static final int DEFAULT_VALUE = 1;
    /** Product id. */
    public static final int setting01 = 0;
    public static final String IDENTITY_PREFIX = "";
    public static final String UMENG_PUSH_SECRET = "";
    public static final String ROOT_DIR = "app";
    public static final String FILE_TAG = "";
    public static final String BUILD_TAG = "";
    public static final String alternateSourceTag = "";
    /** Build environment name. */
    public static final String setting35 = "";
    /** Time in the background (ms) after which a return to the app counts as a new visit. */
    public static final long setting28 = 30_000L;
    /** Server address of the release build (none here; test mode reads SettingsManager2). */
    public static final String setting39 = "";
    public static final String setting40 = "";
    public static final String setting56 = "";
    /** Activity class-name marker and the helper class asked about such activities (none in this build). */
    public static final String setting61 = "\u0000";
    public static final String setting57 = "";
}
