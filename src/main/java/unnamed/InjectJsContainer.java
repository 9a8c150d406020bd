/*
 * Gives JS plugins the Activity they run in, and nothing more.
 */
package unnamed;

import android.app.Activity;

/** The screen that hosts a QuanWebView and its JS plugins. */
public interface InjectJsContainer {
    Activity getActivity();
}
