/*
 * Configures an Activity window's status bar: its color or translucency, its layout around a
 * display cutout, light-bar (dark icon) mode, and its height. detectAndSetDarkMode tries the
 * light-bar strategies in a fixed order and stores the first that works in the static mode field.
 * Later calls to detectAndSetDarkMode reuse that mode, and applyDarkMode uses it to undo the
 * setting. The status bar height is resolved once and cached in a static field. All shared state
 * is static and unsynchronized, so these methods are meant for the UI thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils3 {

    /**
     * MODE_NONE means no strategy has been recorded; detectAndSetDarkMode replaces it with the
     * first strategy that succeeds.
     */
    private static final int MODE_NONE = 0;

    private static final int MODE_WINDOW_METHOD = 1;

    private static final int MODE_LAYOUT_FIELD = 2;

    private static final int MODE_M = 3;

    /**
     * Fallback height in dp, and the base that statusBarHeightRatio multiplies.
     */
    private static final int DEFAULT_HEIGHT_DP = 25;

    /**
     * -1 means not yet resolved; any other value, including 0, is treated as cached by
     * getStatusBarHeight.
     */
    private static int statusBarHeight = -1;

    /**
     * Set only when a matching int field is found, so a null result is looked up again on every
     * call.
     */
    private static Integer cachedFlagValue = null;

    private static int mode = MODE_NONE;

    public static float statusBarAlpha = -1f;

    // 状态栏高度换算系数，未设置时为 -1
    public static float statusBarHeightRatio = -1f;

    /**
     * Insets are null until the decor is attached, which is why applyDisplayCutoutMode waits for
     * attachment before calling this; without a reported cutout the mode is left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void setDisplayCutoutMode(Window window, View decor) {
        if (decor.getRootWindowInsets() != null && decor.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * Turns light-bar mode off by passing false to the recorded strategy. Returns false for a null
     * activity and true when no strategy has been recorded.
     */
    public static boolean applyDarkMode(Activity activity) {
        if (null == activity) {
            return false;
        }

        if (mode == MODE_NONE) {
            return true;
        }

        if (mode == MODE_WINDOW_METHOD) {
            return setDarkModeByWindowMethod(activity.getWindow(), false);
        }

        if (mode == MODE_LAYOUT_FIELD) {
            return setDarkModeByLayoutField(activity.getWindow(), false);
        }

        if (mode == MODE_M) {
            return setAndroidMDarkMode(activity.getWindow(), false);
        }

        return true;
    }

    /**
     * Reads a static int flag by reflection and calls a two-int method on the window's runtime
     * class: (flag, flag) when dark, (0, flag) otherwise. Any reflection failure is swallowed and
     * gives false.
     */
    public static boolean setDarkModeByWindowMethod(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                Class<?> flagClass = Class
                        .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field field = flagClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int darkFlag = field.getInt(flagClass);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class, int.class);
                if (dark) {
                    method.invoke(window, darkFlag, darkFlag);
                } else {
                    method.invoke(window, 0, darkFlag);
                }
                result = true;
            } catch (Exception e) {
                // 不支持时返回 false
            }
        }
        return result;
    }

    /**
     * Copies a flag into systemUiFlags only if all of its bits are set on the decor now. For
     * example, with FULLSCREEN set on the decor and systemUiFlags = LIGHT_STATUS_BAR, the result
     * is LIGHT_STATUS_BAR | FULLSCREEN; otherwise the input is returned unchanged.
     */
    public static int withFlagIfSet(Window window, int systemUiFlags, int flag) {
        return (window.getDecorView().getSystemUiVisibility() & flag) == flag
                ? systemUiFlags | flag
                : systemUiFlags;
    }

    private static boolean isStatusBarSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        // On devices matched by the brand check, changes are allowed only from API 26.
        return !RomDetector.brandContainsMarker() || Build.VERSION.SDK_INT >= 26;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (!isStatusBarSupported()) {
            return;
        }

        if (DeviceUtils2.supportsDisplayCutout()) {
            applyDisplayCutoutMode(window);
        }

        // These devices get only the translucent flag and return early, so the color is never
        // applied to them.
        if (RomDetector.isLegacyVersionDevice()
                || (RomDetector.hasSystemProperty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flag = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            // setSystemUiVisibility replaces the whole flag set, so an earlier light-bar flag is
            // cleared here; the dark-mode methods must run after this call.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // On M and later, except on the devices isNotSpecialDevice rules out, the color
            // argument is ignored and the bar is made transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isNotSpecialDevice()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(flag);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(flag);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Applies the system UI route first, then reads a static int from one LayoutParams field and
     * sets or clears that bit in another. For example, old 0b0100 and dark bit 0b0001 give 0b0101
     * when dark and 0b0100 otherwise. The result reflects only the reflective part.
     */
    public static boolean setDarkModeByLayoutField(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // 先用系统方式设置，再通过 LayoutParams 字段设置
            setAndroidMDarkMode(window, dark);

            try {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                int darkFlag;

                Field field = WindowManager.LayoutParams.class
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field targetField = WindowManager.LayoutParams.class
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));

                field.setAccessible(true);
                targetField.setAccessible(true);

                darkFlag = field.getInt(null);
                int oldFlag = targetField.getInt(layoutParams);

                int newFlag;
                if (dark) {
                    newFlag = oldFlag | darkFlag;
                } else {
                    newFlag = oldFlag & ~darkFlag;
                }

                targetField.setInt(layoutParams, newFlag);
                // Writing the params back is what makes the window apply the changed field.
                window.setAttributes(layoutParams);
                result = true;
            } catch (Exception e) {
                // 不支持时返回 false
            }

        }
        return result;
    }

    /**
     * Returns false for a null activity, on a matched model, and below KitKat. A recorded mode is
     * used directly. Otherwise it tries the window method on supported ROMs, then the layout
     * field, then plain M flags, and records the first success.
     */
    public static boolean detectAndSetDarkMode(Activity activity) {
        if (null == activity) {
            return false;
        }

        if (RomDetector.isModelMatch()) {
            return false;
        }

        // 显式设定的模式
        int declaredModel = mode;

        if (declaredModel != MODE_NONE) {
            // 显式设定了的直接设定，不能继续往下走
            return setDarkModeByType(activity, declaredModel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isDarkModeSupported() && setDarkModeByWindowMethod(activity.getWindow(), true)) {
                mode = MODE_WINDOW_METHOD;
                return true;
            }

            // This also applies the M flags as a side effect, even when its reflective part fails.
            if (setDarkModeByLayoutField(activity.getWindow(), true)) {
                mode = MODE_LAYOUT_FIELD;
                return true;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setAndroidMDarkMode(activity.getWindow(), true);
                mode = MODE_M;
                return true;
            }
        }

        return false;
    }

    /**
     * Resolved on the first call and cached, so later calls ignore their context and any later
     * ratio change.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    public static void setActivityTranslucent(Activity activity) {
        setWindowTranslucent(activity.getWindow());
    }

    /**
     * Gates the window-method strategy. One property match counts only below M.
     */
    private static boolean isDarkModeSupported() {
        if (RomDetector.isPropertyMatchFour() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return RomDetector.isPropertyMatchFive()
                || RomDetector.isPropertyMatchOne()
                || RomDetector.isPropertyMatchThree()
                || RomDetector.isPropertyMatchTwo();
    }

    /**
     * dark adds LIGHT_STATUS_BAR; otherwise LAYOUT_STABLE takes its place, so the light-bar flag
     * drops out. Always returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setAndroidMDarkMode(Window window, boolean dark) {
        int addedFlag = dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int newUiFlags = computeSystemUiFlags(window, addedFlag);
        window.getDecorView().setSystemUiVisibility(newUiFlags);

        if (RomDetector.isPropertyMatchFour()) {
            setDarkModeByWindowMethod(window, dark);
        }

        return true;
    }

    /**
     * Keeps only the listed layout, fullscreen, navigation and immersive flags that are set now,
     * plus addedFlags; any other current flag, such as LAYOUT_STABLE when dark, is dropped.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int computeSystemUiFlags(Window window, int addedFlags) {
        return withFlagIfSet(window,
                withFlagIfSet(window,
                        withFlagIfSet(window,
                                withFlagIfSet(window,
                                        withFlagIfSet(window,
                                                withFlagIfSet(window, addedFlags,
                                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
                                                View.SYSTEM_UI_FLAG_FULLSCREEN),
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION),
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static Integer getSystemFlagValue(Context context) {
        if (cachedFlagValue != null) {
            return cachedFlagValue;
        }

        String flagName = null;
        PackageManager packageManager = context.getPackageManager();

        // The loop doesn't break, so a later matching library name overrides an earlier one.
        for (String name : packageManager.getSystemSharedLibraryNames()) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                flagName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                flagName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        if (flagName != null) {
            try {
                Field flagField = View.class.getField(flagName);
                if (flagField != null && flagField.getType() == Integer.TYPE) {
                    cachedFlagValue = flagField.getInt(null);
                }
            } catch (Exception e) {
                // 字段不存在时保持为空
            }
        }
        return cachedFlagValue;
    }

    public static void setActivityStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity.getWindow(), color);
    }

    /**
     * Builds a class by reflection and reads a device-specific field on known devices, or a
     * generic one otherwise. It parses the field's value as a dimension resource id and converts
     * it to pixels, then applies the large-screen and fallback rules below.
     */
    private static void initStatusBarHeight(Context context) {
        Object obj = null;
        Field field = null;
        Class<?> className = null;

        try {
            className = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = className.newInstance();

            if (RomDetector.isKnownDevice()) {
                try {
                    field = className.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (field == null) {
                field = className.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Any failure above leaves the height at -1, which the fallback below treats as
        // unresolved.
        if (field != null && obj != null) {
            try {
                String temp = field.get(obj).toString();
                int id = Integer.parseInt(temp);
                statusBarHeight = context.getResources().getDimensionPixelSize(id);

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // On large screens the height becomes 0 only if the resolved value exceeds the 25dp
        // default.
        if (RomDetector.isLargeScreenCached(context) && statusBarHeight > DeviceUtils3.dpToPixels(context, DEFAULT_HEIGHT_DP)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0) {
            if (statusBarHeightRatio == -1f) {
                // 使用默认高度
                statusBarHeight = DeviceUtils3.dpToPixels(context, DEFAULT_HEIGHT_DP);
            } else {
                // The ratio stands in for the density, so 2.75 gives (int)(68.75 + 0.5) = 69
                // pixels.
                statusBarHeight = (int) (statusBarHeightRatio * DEFAULT_HEIGHT_DP + 0.5f);
            }
        }
    }

    /**
     * Takes effect only if set before the height is first resolved.
     */
    public static void setStatusBarHeightRatio(float r) {
        statusBarHeightRatio = r;
    }

    public static void setWindowTranslucent(Window window) {
        // ARGB black at alpha 0x40. On M and later, except on the devices isNotSpecialDevice rules
        // out, setStatusBarColor makes the bar transparent instead.
        setStatusBarColor(window, 0x40000000);
    }

    /**
     * An unknown type returns false without changing the window.
     */
    private static boolean setDarkModeByType(Activity activity, int type) {
        if (type == MODE_WINDOW_METHOD) {
            return setDarkModeByWindowMethod(activity.getWindow(), true);
        } else if (type == MODE_LAYOUT_FIELD) {
            return setDarkModeByLayoutField(activity.getWindow(), true);
        } else if (type == MODE_M) {
            return setAndroidMDarkMode(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * Applies at once if the decor is attached; otherwise it registers a listener that applies the
     * mode on attachment.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void applyDisplayCutoutMode(Window window) {
        View decor = window.getDecorView();
        if (decor == null) {
            return;
        }

        if (ViewCompat.isAttachedToWindow(decor)) {
            StatusBarUtils3.setDisplayCutoutMode(window, decor);
        } else {
            decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing the listener inside the callback makes it run only once per
                    // registration.
                    v.removeOnAttachStateChangeListener(this);
                    StatusBarUtils3.applyDisplayCutout(window, v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // nothing
                }
            });
        }
    }

    /**
     * False when either model check matches; those devices keep the given color on M and later.
     */
    public static boolean isNotSpecialDevice() {
        boolean matchModel = RomDetector.isModelContainsMarker()
                || RomDetector.isModelMatch();
        return !(matchModel);
    }

    public static void setStatusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
    }

    public static boolean isFullScreen(Activity activity) {
        boolean result = false;
        try {
            // Any exception, such as one from a null activity, is printed and gives false.
            result = (activity.getWindow().getAttributes().flags
                    & (WindowManager.LayoutParams.FLAG_FULLSCREEN)) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Public entry point to the private cutout setter, used by the attach listener in
     * applyDisplayCutoutMode.
     */
    public static void applyDisplayCutout(Window window, View decor) {
        setDisplayCutoutMode(window, decor);
    }
}
