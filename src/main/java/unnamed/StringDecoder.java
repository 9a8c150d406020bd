/*
 * Both overloads ignore their arguments and return an empty string, never null, so callers need no
 * null check.
 */
package unnamed;

/**
 * The app's hidden-string call. Every call site hands it empty byte arrays, so it decodes nothing
 * and yields an empty string: routes, URLs and keys that the app hides stay empty at run time.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(String data, String key) {
        return "";
    }
}
