/*
 * Detaches a view from its parent so it can be added elsewhere; a null view, or a parent that is
 * not a ViewGroup, is left as it is.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Takes an in-page view off the page (out of its parent), so that it can be shown again or is gone. */
public final class PageHelper {
    private PageHelper() {
    }

    public static void reset(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
