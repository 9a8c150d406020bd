/*
 * On construction, adds a plain View as tall as the status bar to the window's decor view;
 * setTintColor paints that view.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the area under a translucent status bar (KitKat) with a view of the status bar's height. */
public class StatusBarTintHelper {
    private final View tintView;

    public StatusBarTintHelper(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        tintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils2.getStatusBarHeight(activity)));
        // The decor view is a FrameLayout, so the view sits at its top-left over the content, and
        // building the helper twice adds two views.
        decor.addView(tintView);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    /** Light status bar: dark icons where the platform has them (API 23+). */
    public void setLightStatus(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = tintView.getRootView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes: it is OR-ed in or masked out, and the other
            // visibility flags are kept.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
