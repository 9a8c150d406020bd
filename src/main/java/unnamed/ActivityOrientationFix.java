/*
 * Clears an activity's requested screen orientation, but only on API level 26 and only when a
 * reflective check reports its window style as translucent or floating. fixOrientation runs that
 * check first and, if it passes, rewrites the screenOrientation of the ActivityInfo held in a
 * private Activity field. Both reflective steps catch every exception, print its stack trace and
 * fall back to doing nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {

    /**
     * Reads a static int[] styleable array by reflection, obtains the activity's styled attributes
     * with it and passes them to a static ActivityInfo method; any exception yields false, so the
     * orientation is left untouched.
     */
    private static boolean isTranslucent(Activity activity) {
        try {
            int[] R_Styleable_Window = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(R_Styleable_Window);
            Method getActivityOptionsMethod = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            getActivityOptionsMethod.setAccessible(true);
            boolean isTranslucentOrFloating = (boolean) getActivityOptionsMethod.invoke(null, typedArray);
            getActivityOptionsMethod.setAccessible(false);
            return isTranslucentOrFloating;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void fixOrientation(Activity activity) {
        // Both conditions must hold, and the && keeps the reflective check from running at all on
        // other API levels.
        if (Build.VERSION.SDK_INT == 26 && isTranslucent(activity)) {
            clearScreenOrientation(activity);
        }
    }

    private static boolean clearScreenOrientation(Activity activity) {
        try {
            // Reads a private Activity field by reflection and sets its ActivityInfo's
            // screenOrientation to -1, which is SCREEN_ORIENTATION_UNSPECIFIED; fixOrientation
            // ignores the boolean result.
            Field declaredField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            ((ActivityInfo) declaredField.get(activity)).screenOrientation = -1;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
