/*
 * Static helpers that read device state for layout and environment checks. They cover screen size,
 * density conversions, bar heights, window flags, locale, network, storage, installed packages and
 * system settings. Width and height results start from the raw screen size built by
 * getRawScreenSize. RomDetector, DeviceUtils2 and StatusBarUtils3 checks then decide which
 * correction, if any, is subtracted. One lazily filled static flag caches the system-feature
 * check. All other methods read fresh state on each call and keep nothing between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils3 {
    /**
     * Stays null until hasNavigationBarFeature first runs, then holds that result for the rest of
     * the process.
     */
    private static Boolean cachedFeatureFlag = null;
    
    private static final String unusedKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adbSettingName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Read once at class load from the system resources, not from any given context; dpToPx and
     * densityFloatToPx depend on it.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    
    /**
     * Any NameNotFoundException is treated as not installed, so only a found package gives true.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) == null) {
                return false;
            }
            
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        
        return false;
    }
    
    public static int[] getScreenSize(Context context) {
        return getRawScreenSize(context);
    }
    
    /**
     * The height comes from the context's display metrics. The navigation bar height is added only
     * when both the manufacturer check and the global setting hold, and it is added even when
     * getNavigationBarHeight returns -1 for a missing resource.
     */
    public static int getFullScreenHeight(Context context) {
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.isManufacturerMatch() && isGlobalSettingOn(context)) {
            heightPixels += getNavigationBarHeight(context);
        }
        
        return heightPixels;
    }
    
    /**
     * Adding 0.5 before the int cast rounds positive results to nearest; for example, 50 px at
     * density 3.0 gives 16.67 + 0.5, which becomes 17.
     */
    public static int pxToDp(Context context, int px) {
        return (int) ((px / getDensity(context)) + 0.5);
    }
    
    /**
     * The result is built in three stages that each overwrite the last on success: display metrics
     * first, then two reflective getters, then the real size on API 17 and above. Exceptions are
     * swallowed, so a failing stage leaves the earlier values. The array holds width at index 0
     * and height at index 1.
     */
    private static int[] getRawScreenSize(Context context) {
        int[] ret = new int[2];
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dw = new DisplayMetrics();
        display.getMetrics(dw);
        int width = dw.widthPixels;
        int height = dw.heightPixels;
        
        try {
            // If the first call succeeds and the second throws, width is updated but height keeps
            // its metrics value.
            width = (Integer)Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            height = (Integer)Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                // getRealSize has already filled realSize, but if this reflective call throws,
                // width and height keep their earlier values anyway.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }
        
        ret[0] = width;
        ret[1] = height;
        
        return ret;
    }
    
    /**
     * getIdentifier returns 0 when the name is not found. The -1 returned then is what
     * getNavigationBarHeightIfAny checks to choose its fallback.
     */
    private static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        
        return -1;
    }
    
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    
    public static int getAdjustedWidthForActivity(Activity activity) {
        return getAdjustedWidth(activity, DeviceUtils2.hasCutout(activity));
    }
    
    /**
     * Below API 11 this always answers true, on API 11 to 13 false, and from API 14 it asks
     * ViewConfiguration.
     */
    public static boolean hasPermanentMenu(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }
    
    /**
     * A class is loaded and a static no-argument method on it is invoked. Then a no-argument
     * method on the returned object is invoked and cast to Boolean. Any failure along the way
     * prints the stack trace and yields false.
     */
    private static boolean checkReflectionFlag() {
        boolean ret = false;
        
        try {
            Method getInstance = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance.setAccessible(true);
            Object wm = getInstance.invoke(null);
            Method hasDeviceKeys = wm.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hasDeviceKeys.setAccessible(true);
            ret = (Boolean)hasDeviceKeys.invoke(wm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static boolean isSecureSettingOff(Context context) {
        // A default of 0 means a missing setting counts as off.
        int val = Settings.Secure.getInt(context.getContentResolver(), secureSettingName, 0);
        return val == 0;
    }
    
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.widthPixels;
    }
    
    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        String ret;
        
        Locale sysLocale;
        // On API 24 and above the first locale of the list is used; earlier versions read the
        // single config.locale.
        sysLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        ret = sysLocale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sysLocale.getCountry();
        
        return ret;
    }
    
    /**
     * When the flag is false, a landscape screen on a brandContainsMarker device below API 26
     * loses twice the status bar height; for example, 2340 with an 80 px bar gives 2180. When the
     * flag is true, landscape on an isBrandMatch device with the secure setting on loses element 1
     * of the cutout size.
     */
    public static int getAdjustedWidth(Context context, boolean ignoreFullScreen) {
        int ret = getScreenSize(context)[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!ignoreFullScreen) {
            if (isLandscape && RomDetector.brandContainsMarker() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ret -= StatusBarUtils3.getStatusBarHeight(context) * 2;
            }
        } else {
            if (isLandscape && RomDetector.isBrandMatch() && !isSecureSettingOff(context)) {
                ret -= DeviceUtils2.getCutoutSize(context)[1];
            }
        }
        
        return ret;
    }
    
    public static boolean isGlobalSettingOn(Context context) {
        int val = Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0);
        return val != 0;
    }
    
    public static int getNavigationBarHeightIfAny(Context context) {
        // Devices with a permanent menu key or a back key report 0 without any lookup.
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }
        
        int ret = getNavigationBarHeight(context);
        // With no resource, the height is estimated as real screen height minus
        // getFullScreenHeight.
        if (ret < 0) {
            int realHeight = getScreenSize(context)[1];
            int fullHeight = getFullScreenHeight(context);
            ret = realHeight - fullHeight;
        }
        
        return ret;
    }
    
    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when neither a permanent menu key nor a back key is present.
        return !hasPermanentMenuKey && !hasBackKey;
    }
    
    public static boolean isExternalStorageMounted() {
        // Calling equals on the decoded constant means a null storage state gives false rather
        // than throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }
    
    public static boolean isNotFullScreen(Context context) {
        // Only an Activity has a window to inspect; any other context counts as not full screen.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        
        return true;
    }
    
    public static void clearFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    
    public static int dpToPx(int dp) {
        // Uses the system density field rather than a context; for example, 10 dp at 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) ((dp * displayDensity) + 0.5f);
    }
    
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        
        return 0;
    }
    
    public static int getViewAdjustedWidth(View view) {
        Context context = view.getContext();
        return getAdjustedWidth(context, DeviceUtils2.viewHasCutout(view));
    }
    
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }
    
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever any active NetworkInfo exists; its connected state is not checked.
        return activeNetworkInfo != null;
    }
    
    public static int getAdjustedHeightForActivity(Activity activity) {
        return getAdjustedHeightInternal(activity, DeviceUtils2.hasCutout(activity));
    }
    
    public static final boolean hasNavigationBarFeature(Context context) {
        // Only the first call's context is used; later calls return the cached value even for a
        // different context.
        if (cachedFeatureFlag == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedFeatureFlag = hasFirstFeature || hasSecondFeature;
        }
        
        return cachedFeatureFlag;
    }
    
    public static int getStatusBarHeight(Context context) {
        // Matching manufacturers use a named resource lookup. Others instantiate a class
        // reflectively and parse one of its fields as the resource id. Either path returns 0 when
        // no positive id is found or reflection fails.
        if (RomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                int resourceId = Integer.parseInt(c.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(obj).toString());
                if (resourceId > 0) {
                    return context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return 0;
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        // This reads globalSettingName, while isGlobalSettingOn reads globalSettingKey, so the two
        // methods are not inverses of each other.
        int bModedInfo = Settings.Global.getInt(context.getContentResolver(), globalSettingName, 0);
        return bModedInfo == 0;
    }
    
    public static boolean isSecureSettingOn(Context context) {
        // This reads adbSettingName, not the secureSettingName used by isSecureSettingOff, so the
        // two are not inverses.
        int val = Settings.Secure.getInt(context.getContentResolver(), adbSettingName, 0);
        return val != 0;
    }
    
    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
    
    public static boolean isLocaleCountryMatch(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        sysLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        return sysLocale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static int getViewAdjustedHeight(View view) {
        Context context = view.getContext();
        return getAdjustedHeightInternal(context, DeviceUtils2.viewHasCutout(view));
    }
    
    public static boolean hasSoftNavigationBar(Context context) {
        // A false reflective check settles the answer. After that, isBrandSpecial brands defer to
        // the secure setting, and all others answer true.
        if (!checkReflectionFlag()) {
            return false;
        }
        
        if (RomDetector.isBrandSpecial()) {
            return isSecureSettingOn(context);
        }
        
        return true;
    }
    
    public static int pxToSp(Context context, int px) {
        // scaledDensity includes the user's font scale, so the result changes with font size
        // settings as well as screen density.
        return (int)((px / getScaledDensity(context)) + 0.5);
    }
    
    public static int spToPx(Context context, int sp) {
        return (int)((getScaledDensity(context) * sp) + 0.5);
    }
    
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    public static void setFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    public static int densityFloatToPx(float density) {
        // Divides by the system density; for example, 30f at density 3.0 gives 10 + 0.5, which
        // becomes 10.
        return (int)((density / displayDensity) + 0.5f);
    }
    
    private static int getAdjustedHeightInternal(Context context, boolean ignoreFullScreen) {
        int ret = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Only one correction exists for height: portrait on a brandContainsMarker device below
        // API 26 loses twice the status bar height. With the flag true, the raw height is returned
        // unchanged.
        if (!ignoreFullScreen && isPortrait && RomDetector.brandContainsMarker() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ret -= StatusBarUtils3.getStatusBarHeight(context) * 2;
        }
        
        return ret;
    }
    
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }
    
    public static int dpToPixels(Context context, int dp) {
        // Unlike dpToPx, this uses the given context's density rather than the system value read
        // at class load.
        return (int) ((dp * getDensity(context)) + 0.5);
    }
}
