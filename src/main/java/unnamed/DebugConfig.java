/*
 * Compile-time constants and getters: the four is methods all return DEBUG, so they always agree,
 * and getPlaceholderUrl always returns an empty string.
 */
package unnamed;

/** Build-time debug switches of the app (release build: debug off, environment 0 = production). */
public class DebugConfig {
    /**
     * Because DEBUG is static final, the compiler can drop code guarded by it when it is false.
     */
    public static final boolean DEBUG = false;
    public static final int ENVIRONMENT = 0;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isEnabled() {
        return DEBUG;
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static int getEnvironment() {
        return ENVIRONMENT;
    }

    public static String getPlaceholderUrl() {
        return "";
    }
}
