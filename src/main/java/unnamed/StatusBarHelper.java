/*
 * Switches an Activity's status bar between light and dark icon modes and sets its colour. It
 * prefers Activity methods looked up by reflection and falls back to window layout fields and
 * decor view visibility bits. The static initializer resolves two Activity methods, one
 * LayoutParams field and one View flag constant once. A failed lookup leaves its field null or the
 * flag 0, and the public entry points check those fields to choose a path. When no colour method
 * exists, setStatusBarColorCompat uses getLuminance to choose light or dark mode.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * Read from a View constant in the static block. It stays 0 if that lookup fails, and then
     * applyLightStatusBarFlag leaves the visibility bits unchanged.
     */
    private static int lightStatusBarFlag = 0;

    private static Method setLightStatusBarMethod = null;
    private static Method setStatusBarColorMethod = null;

    private static Field layoutFlagsField = null;

    static {
        // Each lookup has its own try block, so one missing member does not stop the others from
        // resolving.
        try {
            setStatusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            setLightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // The constant is static, hence the null receiver passed to getInt.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置layoutFlag, 仅在值发生改变时更新Window属性
     */
    private static void setLayoutFlag(Window window, int statusBarColor) {
        // Writes the given value into the reflected LayoutParams field. setAttributes is called
        // only when the value differs, so an unchanged value causes no window update. With no
        // field resolved, nothing happens.
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (null != layoutFlagsField) {
            try {
                int layoutFlags = layoutFlagsField.getInt(attributes);
                if (layoutFlags != statusBarColor) {
                    layoutFlagsField.set(attributes, statusBarColor);
                    window.setAttributes(attributes);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断颜色亮度是否低于给定值
     */
    public static boolean isColorBelowLuminance(int color, int luminance) {
        // Example: pure black 0xFF000000 has luminance 0, so against a limit of 50 it counts as
        // below.
        return getLuminance(color) < luminance;
    }

    /**
     * 给状态栏view设置浅色模式的flag
     */
    private static void applyLightStatusBarFlag(View view, boolean result) {
        // Sets or clears lightStatusBarFlag in the view's system UI visibility bits, and writes
        // them back only if they changed.
        int systemUiVisibility = view.getSystemUiVisibility();
        int vis = systemUiVisibility;
        if (result) {
            vis |= lightStatusBarFlag;
        } else {
            vis &= ~lightStatusBarFlag;
        }
        if (vis != systemUiVisibility) {
            view.setSystemUiVisibility(vis);
        }
    }

    /**
     * 反射给WindowManager.LayoutParams设置指定的flag成员
     *
     * @param layoutParams LayoutParams对象
     * @param flagName     要设置flag的属性名
     * @param value        设置为true表示添加flag, false表示去掉flag
     * @return flags发生改变返回true, 反之返回false
     */
    private static boolean setFlagByReflection(WindowManager.LayoutParams layoutParams, String flagName, boolean value) {
        // getDeclaredField searches only the runtime class itself, so both fields must be declared
        // there and not inherited. Any exception is printed and the method returns false.
        try {
            // 反射获取对应flag的值
            Field flagField = layoutParams.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            int flagValue = flagField.getInt(layoutParams);

            // 反射获取现有flags的值
            Field flagsField = layoutParams.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagsField.setAccessible(true);
            int flags = flagsField.getInt(layoutParams);

            int newFlags = flags;
            // 指定value为true的话就添加flag, 反之则去掉
            if (value) {
                // Example: flags 0x1 with flagValue 0x4 becomes 0x5 when adding. Removing 0x4 from
                // 0x1 leaves 0x1, so nothing is written and false is returned.
                newFlags |= flagValue;
            } else {
                newFlags &= ~flagValue;
            }

            // 只有在flags值发生改变时才修改
            if (flags != newFlags) {
                // 将新的flags值注入到LayoutParams
                flagsField.setInt(layoutParams, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 给Activity状态栏设置浅色模式
     *
     * @param activity 目标Activity
     * @param isLight  true表示设置为浅色模式, false为深色
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // Passes true as the fallback switch, so the window path runs whenever the Activity method
        // is missing.
        setLightStatusBarCompat(activity, isLight, true);
    }

    /**
     * 给Activity状态栏设置浅色模式
     *
     * @param useFallBackMethod 是否使用兜底设置方式
     */
    private static void setLightStatusBarCompat(Activity activity, boolean isLight, boolean useFallBackMethod) {
        // When the reflected Activity method exists it is the only path, and the method returns
        // even if the invocation throws. Otherwise the window path runs only if useFallBackMethod
        // is true.
        if (null != setLightStatusBarMethod) {
            try {
                setLightStatusBarMethod.invoke(activity, isLight);
            } catch (IllegalAccessException iA) {
                iA.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }
        if (useFallBackMethod) {
            Window window = activity.getWindow();
            setStatusBarLightMode(window, isLight);
        }
    }

    /**
     * 设置状态栏文字和图标的浅色模式
     */
    public static void setStatusBarLightMode(Window window, boolean isLightMode) {
        // Below API 23 the named flag is toggled on the LayoutParams by reflection. From API 23
        // on, the decor view's visibility bits change and the layout field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            setFlagByReflection(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), isLightMode);
        } else {
            View decorView = window.getDecorView();
            if (null != decorView) {
                applyLightStatusBarFlag(decorView, isLightMode);
                setLayoutFlag(window, 0);
            }
        }
    }

    public static void setStatusBarColor(Window window, int statusBarColor) {
        // Stores the colour in the reflected layout field. Then, on API 23 and later, it sets the
        // light status bar bit whatever the colour is. Any exception is printed and swallowed.
        try {
            setLayoutFlag(window, statusBarColor);
            if (Build.VERSION.SDK_INT > 22) {
                applyLightStatusBarFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏字体图标颜色(兼容模式)
     *
     * @param activity       目标Activity
     * @param statusBarColor 状态栏颜色
     */
    public static void setStatusBarColorCompat(Activity activity, int statusBarColor) {
        // A resolved Activity colour method handles the whole request. Otherwise light mode is
        // chosen when the colour's luminance is below 50.
        if (null != setStatusBarColorMethod) {
            try {
                setStatusBarColorMethod.invoke(activity, statusBarColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            boolean result = isColorBelowLuminance(statusBarColor, 50);
            if (null != layoutFlagsField) {
                // Passing result as useFallBackMethod means that, without the Activity light
                // method, the window path runs only when result is true.
                setLightStatusBarCompat(activity, result, result);
                setStatusBarColor(activity.getWindow(), statusBarColor);
            } else {
                setLightStatusBar(activity, result);
            }
        }
    }

    /**
     * 获取颜色的亮度
     */
    public static int getLuminance(int color) {
        // Weights red 38, green 75 and blue 15, which sum to 128, then shifts right by 7 to divide
        // by 128, giving 0 to 255 with alpha masked off. Example: 0xFFFFFFFF gives 255, and pure
        // red 0xFFFF0000 gives 255*38>>7 = 75.
        return (((color & 0x00FF0000) >> 16) * 38 + ((color & 0x0000FF00) >> 8) * 75 + (color & 0x000000FF) * 15) >> 7;
    }

}
