/*
 * Stores the RequestCallback passed to init in a static field, replacing any earlier one.
 */
package unnamed;

/** Holds the app's log printer (set at start by AppInitializer2). */
public class CCManager {
    private static RequestCallback printer;

    public static void init(RequestCallback callback) {
        printer = callback;
    }
}
