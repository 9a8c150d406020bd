/*
 * Adapts windows to display cutouts in two separate ways. On API 28 and above it sets the
 * short-edges cutout mode through window attributes. On API 26 and 27 it calls a window method by
 * reflection with layout flags, but only after a brand match and a system value read by
 * reflection. applyNotchSupport runs both; their API checks do not overlap, so at most one changes
 * a given window. The status bar height is read once and then cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */

public class NotchUtils {

    /**
     * These are OR-ed into one bitmask in applyOreoNotchFlags: 0x100 | 0x200 gives 0x300.
     */
    public static final int FLAG_LAYOUT_IN_SCREEN = 0x00000100;
    public static final int FLAG_LAYOUT_NO_LIMITS = 0x00000200;
    public static final int FLAG_FULLSCREEN = 0x00000400;


    /**
     * -1 means not read yet; the first successful read is kept for the rest of the process, shared
     * by all activities.
     */
    private static int statusBarHeight = -1;

    /**
     * 刘海屏应用适配，Android 9.0 以上生效
     */
    public static void enableCutoutShortEdges(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Editing the returned params has no effect until they are written back with
            // setAttributes.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 刘海屏应用适配，Android 9.0 以上生效
     */
    public static void enableCutoutShortEdgesForActivity(Activity activity) {
        enableCutoutShortEdges(activity.getWindow());
    }

    /*
     * 通过反射调用静态方法读取字符串，失败时返回默认值
     */
    private static String invokeStaticStringMethod(String name, String defaultValue) {
        try {

            Class classType = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class[] paramTypes = {String.class, String.class};
            Method getValueMethod =
                    classType.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), paramTypes);
            Object[] args = {name, defaultValue};
            // For a static method the receiver passed to invoke is ignored. Any reflection
            // failure, such as a missing class or method, ends in the catch and yields
            // defaultValue.
            return (String) getValueMethod.invoke(classType, args);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /*
     * 刘海屏全面屏适配
     *
     * @param window 需要设置的窗口
     */
    public static void applyNotchWorkaround(Window window) {
        // Delegates only to the API 26/27 path. The API 28 cutout mode is applied by
        // applyNotchSupport or the enableCutoutShortEdges methods.
        applyOreoNotchFlags(window);
    }

    /*
     * Android 8.0/8.1 特定机型刘海屏处理
     *
     * @param window 需要设置的窗口
     */
    public static void applyOreoNotchFlags(Window window) {
        int apiLevel = Build.VERSION.SDK_INT;
        // Only API 26 and 27 qualify. Each later check must also pass: the brand, then the
        // reflected system value.
        if (apiLevel == Build.VERSION_CODES.O || apiLevel == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (invokeStaticStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // The method is looked up by name with a single int parameter. If it is
                        // absent or the call fails, the exception is printed and the window is
                        // left as it was.
                        Method method =
                                Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        int flag = FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_NO_LIMITS;
                        method.invoke(window, flag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    /*
     * 刘海屏全面屏适配
     *
     * @param activity 需要设置的 activity
     */
    public static void applyActivityNotchWorkaround(Activity activity) {
        applyOreoNotchFlags(activity.getWindow());
    }

    /*
     *  适配刘海屏，Android 9.0 以上生效，并做 Android 8.0/8.1 特定机型处理
     *
     * @param activity 需要设置的 activity
     */
    public static void applyNotchSupport(Activity activity) {
        // Order does not matter here because the two calls act on disjoint API levels.
        enableCutoutShortEdgesForActivity(activity);
        applyActivityNotchWorkaround(activity);
    }


    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 and leaves the cached value unset, so a later call can still
        // fill it.
        if (activity == null) {
            return 0;
        }
        if (statusBarHeight == -1) {
            statusBarHeight = DeviceUtils2.getStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    public static boolean hasNotch(Activity activity) {
        return DeviceUtils2.hasNotchCompat(activity);
    }
}
