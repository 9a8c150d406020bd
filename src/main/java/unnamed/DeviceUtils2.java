/*
 * Every cutout check goes through getCutout, which reads a view's root window insets and returns
 * null below API 28 or before the insets exist. hasCutout and hasNotchCompat use the activity's
 * decor view. getStatusBarHeight is independent of the rest and reads the system dimension.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** Display-cutout (notch) queries through the platform's DisplayCutout (API 28+). */
public class DeviceUtils2 {

    public static boolean supportsDisplayCutout() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean hasCutout(Activity activity) {
        return activity != null && viewHasCutout(activity.getWindow().getDecorView());
    }

    public static boolean hasNotchCompat(Activity activity) {
        return hasCutout(activity);
    }

    public static boolean viewHasCutout(View view) {
        return getCutout(view) != null;
    }

    /** Width and height of the cutout's bounding box, {0, 0} without one. */
    public static int[] getCutoutSize(Context context) {
        int[] size = new int[]{0, 0};
        // A context that is not an Activity, such as the application context, always gets {0, 0}.
        if (context instanceof Activity) {
            DisplayCutout cutout = getCutout(((Activity) context).getWindow().getDecorView());
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                // Only the first bounding rect counts; a rect 120 wide and 80 high gives {120,
                // 80}.
                Rect rect = cutout.getBoundingRects().get(0);
                size[0] = rect.width();
                size[1] = rect.height();
            }
        }
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which gives a height of 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static DisplayCutout getCutout(View view) {
        if (!supportsDisplayCutout() || view == null) {
            return null;
        }
        // getRootWindowInsets is null while the view is detached, so a call made before the decor
        // view is attached reports no cutout.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
