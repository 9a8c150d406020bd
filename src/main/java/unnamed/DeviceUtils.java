/*
 * Collects device, telephony, network, clipboard, locale, time-zone and screen details through
 * static helpers that take a Context and look up a system service by a decoded name. Several
 * helpers catch failures and fall back to a default such as an empty string, null, false or the
 * value they started with. Two static fields carry state across calls: a reflected dimension kept
 * after its first successful read, and a device ID kept once it has been read. setViewHeight
 * builds on getReflectedDimensionSize, while getDeviceType and isRootedDevice only combine
 * RomDetector checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    public static final int SCREEN_TYPE_PHONE = 1;
    public static final int SCREEN_TYPE_TABLET = 2;
    public static final int SCREEN_TYPE_TV = 3;
    public static final int SCREEN_TYPE_FOLDABLE = 4;
    public static final int SCREEN_TYPE_WATCH = 5;
    public static final int SCREEN_TYPE_CAR = 6;
    /**
     * -1 marks "not resolved yet"; a failed lookup writes nothing here, so the next call tries
     * again.
     */
    private static int cachedReflectedDimension = -1;
    /**
     * Stays null until a read under granted permission stores a value, so getDeviceId keeps
     * retrying while it is null.
     */
    private static String cachedDeviceId;

    private static String cachedText = "";


    /**
     * The first identifier lookup is used only as a presence check and its id is not reused; when
     * it yields 0 the method returns 0 without reaching the second lookup.
     */
    public static int getResourceDimensionSize(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            int dimensionId = resources.getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resources.getDimensionPixelSize(dimensionId);
        }
        return 0;
    }

    /**
     * Starts from a decoded default, which is returned unchanged when context is null or anything
     * in the lookup throws; the Throwable is swallowed without logging.
     */
    public static String getSimOperator4(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return simOperator;
    }

    /**
     * Returns null when the service lookup or getText throws, with the stack trace printed, and
     * also when the clipboard holds no text.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Returns "" when there is no active network or on any exception; otherwise Wi-Fi, three
     * mobile groups and every other connection type each get their own decoded label.
     */
    public static String getNetworkType(Context context) {
        String network_type = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                network_type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label, and UMTS, EVDO and the HSPA
                // family share another; any other subtype falls to default, so a mobile network
                // reporting NETWORK_TYPE_LTE gets the default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        network_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        network_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        network_type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                }
            } else {
                network_type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return network_type;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity != null) {
            int version = Build.VERSION.SDK_INT;
            // Runtime permission checks only exist from API 23, so older versions skip the check
            // entirely.
            if (version >= 23) {
                if (ContextCompat.checkSelfPermission(
                        activity.getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED) {
                    // Called only when the decoded permission is not granted, with request code 0
                    // and the string array as built here.
                    ActivityCompat.requestPermissions(activity, new String[]{}, 0);
                }
            }
        }
    }

    public static String getComponentValue(Context context) {
        // The context argument is ignored; the value comes entirely from the component provider
        // held by the ComponentManager singleton.
        return ComponentManager.Companion.getInstance().getComponentProvider().getComponentValue();
    }

    // Resolves a dimension id through reflection; the result is cached after the first success.
    public static int getReflectedDimensionSize(Context context) {
        // Once a size has been stored, later calls return it without touching reflection.
        if (cachedReflectedDimension != -1) {
            return cachedReflectedDimension;
        }
        try {
            // Loads a class by decoded name, builds it with its no-argument constructor and reads
            // a public field whose string form must parse as an int resource id.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int j = Integer.parseInt(field.get(obj).toString());
            // Assigns the cache and returns in one expression, so only a fully successful lookup
            // is cached.
            return cachedReflectedDimension = context.getResources().getDimensionPixelSize(j);
        } catch (Exception e) {
            e.printStackTrace();
            // Reaching here means the cache was never set, so this returns -1.
            return cachedReflectedDimension;
        }
    }

    public static int getDeviceType() {
        // The manufacturer check runs first, so a device matching both checks is reported as a
        // tablet; only the phone, tablet and TV constants are ever returned.
        if (RomDetector.isManufacturerMatch()) {
            return SCREEN_TYPE_TABLET;
        }
        if (RomDetector.isBrandMatch()) {
            return SCREEN_TYPE_TV;
        }
        return SCREEN_TYPE_PHONE;
    }

    public static void setViewHeight(Context context, View view) {
        // Below KitKat the view is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getReflectedDimensionSize(context);
            // -1: the size could not be read; the view keeps its height
            if (params != null && height >= 0) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Combines the default locale's language with the SIM country ISO, both lower-cased, through a
     * decoded format; for language "en" and SIM ISO "US" the format receives "en" and "us".
     */
    public static String getLocaleString(Context appContext) {
        Locale key = Locale.getDefault();
        String val = null;
        try {
            TelephonyManager telmgr = (TelephonyManager) appContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telmgr != null) {
                val = telmgr.getSimCountryIso();
                if (val != null && !val.equals("")) {
                    val = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            key.getLanguage().toLowerCase(), val.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // A missing, empty or failing SIM lookup falls back to the default locale's country for
        // the second argument.
        if (val == null || val.equals("")) {
            val = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    key.getLanguage().toLowerCase(), key.getCountry().toLowerCase());
        }
        return val == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : val;
    }

    /**
     * Nothing is caught here, so a failing service lookup or setText call propagates to the
     * caller.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboardManager.setText(text);
    }

    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        // false requests the standard-time name, so daylight saving is ignored even when it is in
        // effect.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        // Returns the zone's region identifier, such as "Europe/Paris", rather than a display
        // name.
        return timeZone.getID();
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Metrics follow the current rotation, so width and height swap when the screen turns.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;
        int Height = dm.heightPixels;
        // Width comes first, joined to the height by a decoded separator.
        return Width + StringDecoder.decode(new byte[]{}, new byte[]{}) + Height;
    }


    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                // Uses the application context, unlike isWifiConnected, which calls
                // getSystemService on the passed context.
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo tempInfo = cm.getActiveNetworkInfo();
                    if ((tempInfo != null) && (tempInfo.isConnected())) {
                        result = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // Reflectively calls a static (String, String) method; falls back to the second argument.
    private static String invokeStringMethod(String methodName, String parameter) {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class, String.class);
            // The class object is passed as the receiver, which Method.invoke ignores for a static
            // method; any failure, including a missing class or method or an exception thrown
            // inside it, returns parameter unchanged.
            return (String) method.invoke(targetClass, methodName, parameter);
        } catch (Exception e) {
            return parameter;
        }
    }

    public static int getScreenWidth(Context context) {
        // Reports the width in pixels for the current rotation.
        return ((WindowManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getWidth();
    }


    public static boolean isRootedDevice() {
        // Returns true as soon as one RomDetector check holds; the checks are evaluated left to
        // right and evaluation stops at the first match.
        return RomDetector.isBrandContains()
                || RomDetector.isBrandSpecial()
                || RomDetector.isKnownDevice()
                || RomDetector.isBrandMatch()
                || RomDetector.isModelContainsMarker()
                || RomDetector.isModelMatch()
                || RomDetector.isManufacturerMatch();
    }


    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    // All three conditions must hold: an active network exists, it is connected,
                    // and its type is Wi-Fi.
                    if ((info != null) && (info.isConnected())
                            && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getDeviceId(Context context) {
        // From API 29, or when the SettingsStore flag is set, this always returns "" without
        // touching TelephonyManager.
        if (Build.VERSION.SDK_INT < 29 && !SettingsStore.getInstance().hasFlag()) {
            if (cachedDeviceId != null) {
                return cachedDeviceId;
            }
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (tm != null && ContextCompat.checkSelfPermission(
                    context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                // Stored only when the service exists and the decoded permission is granted;
                // otherwise the method returns null and a later call retries.
                cachedDeviceId = tm.getDeviceId();
            }
            return cachedDeviceId;
        }
        return "";
    }

    public static String getSimCountryCode(Context appContext) {
        String val = null;
        try {
            TelephonyManager telmgr = (TelephonyManager) appContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telmgr != null) {
                // A null ISO throws at toLowerCase, which the catch swallows, so that case also
                // falls through to the locale fallback.
                val = telmgr.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        if (val == null || val.equals("")) {
            // The locale country may itself be "", in which case "" is returned.
            val = Locale.getDefault().getCountry().toLowerCase();
        }
        return val;
    }


}
