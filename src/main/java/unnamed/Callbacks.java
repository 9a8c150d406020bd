/*
 * Non-instantiable holder for the nested callback interfaces; it has no state.
 */
package unnamed;

/**
 * Callbacks of the account refresh.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** Told whether the remote config behind a login answer could be loaded. */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
