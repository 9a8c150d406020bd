/*
 * Null-tolerant view helpers: hide uses GONE, so a hidden view also gives up its layout space, and
 * removeFromParent leaves the work to ViewUtils.
 */
package unnamed;

import android.view.View;

public class ViewVisibility {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void removeFromParent(View view) {
        ViewUtils.removeFromParent(view);
    }
}
