/*
 * Reads device, network, telephony, location and app-package facts from Android system services
 * and returns them as strings, numbers or flags through static helpers. The tablet flag, IMEI,
 * MAC, Android ID, last location, first install time and both user agents are kept in static
 * fields after a read, so later calls skip the system query. Switches and override values come
 * from the AppConfig looked up through ModuleRegistry, which gates the IMEI, the Android ID and
 * the unique-id chain. Most methods catch failures and fall back to an empty string, null, zero or
 * a fixed default instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 设备信息工具集合
 */

public class DeviceInfo2 {

    /**
     * Evaluated once when the class loads; true on API 19 (KitKat) and every later level, so
     * callers can branch on it without reading Build.VERSION again.
     */
    public static final boolean isApi19Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Holds the answer from the first isTabletDevice call; it only has meaning once tabletChecked
     * is true and stays false before that.
     */
    private static boolean isTablet ;

    /**
     * Guards initUserAgent so the background lookup is queued at most once; it becomes true only
     * on the path that actually schedules the job.
     */
    private static boolean userAgentInitStarted = false;

    /**
     * WebView UA
     */
    private static String webUserAgent ;

    /**
     * Filled by setJavaUserAgent, normally from the background job in initUserAgent;
     * getJavaUserAgent returns null until that job or an explicit set has run.
     */
    private static String javaUserAgent ;
    /**
     * Marks that isTablet has been computed; once true, isTabletDevice no longer reads the
     * configuration, so a later configuration change is not reflected.
     */
    private static boolean tabletChecked;

    /**
     * Returns whether the screen size class is large or bigger, computing it through isLargeScreen
     * on the first call and answering from isTablet afterwards.
     */
    public static boolean isTabletDevice(Context context) {
        long bgtime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean tablet = isTablet;
            long elapsed = System.currentTimeMillis() - bgtime;
            // The timing block that ends each method compares the elapsed milliseconds with this
            // fixed threshold and prints only above it; the returned value never depends on it.
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
        // The flag is set before the size check runs, so if isLargeScreen throws, later calls
        // return the default false from isTablet instead of checking again.
        tabletChecked = true;

        boolean larg = isLargeScreen(context);
        isTablet = larg;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return larg;
    }

    private static boolean isLargeScreen(Context context) {
        long bgtime = System.currentTimeMillis();
        // Masks the size bits out of Configuration.screenLayout and compares them with the LARGE
        // size class (3). Example: screenLayout 0x24 masks to 4 (XLARGE) and 4 >= 3 gives true;
        // 0x12 masks to 2 (NORMAL) and gives false.
        boolean val = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }



    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        long bgtime = System.currentTimeMillis();
        // Starts empty, so an exception anywhere in the lookup, such as a missing service, makes
        // the method return "" after the catch below.
        String networkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the method returns "" at once, without looking at type or
            // subtype.
            if (networkInfo == null) {
                long elapsed = System.currentTimeMillis() - bgtime;
                if (elapsed > 1705300618971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Wi-Fi gets its own label; only mobile connections are split further by radio
            // subtype.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into four label groups: GPRS and EDGE; the UMTS, CDMA,
                // EVDO, 1xRTT, HSPA-family, iDEN, eHRPD and TD-SCDMA set; LTE alone; and every
                // other code, including any not listed here, through default.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Active connections that are neither Wi-Fi nor mobile, such as Ethernet, share
                // one fallback label.
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    /**
     * 获取 imei，首次获取后缓存
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {

        long bgtime = System.currentTimeMillis();
        // imei stays null until a lookup stores a non-null value; a cached empty value is returned
        // without the info log, while a non-empty one is logged before it is returned.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        String value = null;
        AppConfig config = ModuleRegistry.get(AppConfig.class);
        // On API 29 and above the hardware identifier is not read at all; the empty string is
        // cached, so later calls return "" straight from the cache and the warning is logged only
        // once.
        if (Build.VERSION.SDK_INT >= 29){
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            value = "";
        } else if (config != null && !config.isImeiDisabled() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when an AppConfig is registered, its IMEI switch is off and the
            // permission named above is granted; otherwise the last branch logs a warning and
            // value stays null.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TelephonyManager.getImei exists from API 26; below that getDeviceId is the available
            // call.
            if (Build.VERSION.SDK_INT >= 26) {
                value = tm.getImei();
            } else {
                value = tm.getDeviceId();
            }
            if (value == null) {
                imei = "";
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            }
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Whatever value ends as becomes the cache: a null from the telephony call or from the
        // config/permission branch leaves imei null, so the next call repeats the whole lookup,
        // while any non-null string, even empty, is kept.
        imei = value;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Shared cache for getImei; null means not yet resolved rather than no IMEI.
     */
    private static String imei = null; // 缓存 imei

    /**
     * 判断当前手机是否开启了usb调试模式
     */
    public static boolean isAdbEnabled(Context context) {
        long bgtime = System.currentTimeMillis();
        try {
            // getInt with default 0 treats a missing setting as off; any non-zero stored value
            // counts as enabled, and any throwable falls through to false.
            boolean start = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return start;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 遍历网卡，获取mac地址
     */
    private static String getMacFromNetworkInterface() {
        long bgtime = System.currentTimeMillis();
        try {
            // Returned unchanged as "" when no interface name matches the one looked up below.
            String macSerial = "";
            //获取所有的 网络接口
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface nif = all.nextElement();
                if (nif == null)
                    break;
                // Only the first interface whose name matches, ignoring case, is read; the loop
                // breaks right after it.
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // An interface without a hardware address ends the search and the method
                    // returns "".
                    if (macBytes == null)
                        break;
                    StringBuilder res1 = new StringBuilder();
                    for (Byte b : macBytes) {
                        // Each byte is rendered through the same format string and appended in
                        // order, giving one segment per address byte.
                        res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    if (!TextUtils.isEmpty(res1)) {
                        // Removes the final character of the joined text; the emptiness check
                        // keeps deleteCharAt from failing with index -1 when the address has no
                        // bytes.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    macSerial = res1.toString();
                    break;
                }
            }
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macSerial;
        } catch (Exception e) {
            // Any exception, including one from enumerating interfaces, is printed and the method
            // returns "".
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Stores the value and hands the same reference back, so a caller can set and use it in one
     * expression; passing null sets the field back to null.
     */
    public static String setJavaUserAgent(String userAgent) {
        long bgtime = System.currentTimeMillis();
        javaUserAgent = userAgent;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return javaUserAgent;
    }

    /**
     * Same contract as setJavaUserAgent, for the WebView agent read by getWebUserAgent.
     */
    public static String setWebUserAgent(String userAgent) {
        long bgtime = System.currentTimeMillis();
        webUserAgent = userAgent;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webUserAgent;
    }

    public static boolean hasAppOpsPermission(Context context) {
        long bgtime = System.currentTimeMillis();
        // Starts true, so on API levels below KitKat, where AppOpsManager is not consulted, the
        // method reports the permission as granted.
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // Looks up this app's own uid and package name, which checkOpNoThrow needs to
                // match the op record to the caller.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // checkOpNoThrow reports a uid/package mismatch as a mode value instead of
                // throwing a SecurityException.
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
                // The result comes from the mode stored last and is true only for MODE_ALLOWED;
                // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give false.
                ret = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                // A missing package or a service failure is reported as no permission.
                ret = false;
            }
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void initUserAgent(final Context context) {
        long bgtime = System.currentTimeMillis();
        // Once a job has been queued, further calls return at once even if the job has not
        // finished and both agents are still null.
        if (userAgentInitStarted) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The job is queued only when neither agent is known; if a setter already stored either
        // one, nothing runs and the guard flag stays false, so a later call checks again.
        if (webUserAgent == null && javaUserAgent == null) {
            HandlerUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    long bgtime = System.currentTimeMillis();
                    try {
                        // The Java agent is stored first from a system property, so a throw from
                        // the WebView call below still leaves it set.
                        setJavaUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // WebSettings.getDefaultUserAgent can initialise WebView internals, so it
                        // runs here on the background thread rather than the caller's.
                        setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long elapsed = System.currentTimeMillis() - bgtime;
                    if (elapsed > 1705300618970L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set on the calling thread right after scheduling, before the job itself has run.
            userAgentInitStarted = true;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        long bgtime = System.currentTimeMillis();
        try {
            // Same pattern as isAdbEnabled for a different secure setting: default 0 means off,
            // non-zero means on, and any throwable gives false.
            boolean start = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return start;
        } catch (Throwable e) {

        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Filled by getAndroidId and getUniqueId; null means not yet read, and once set it is returned
     * by both without asking Settings again.
     */
    private static String androidId; // 缓存的 android id

    /**
     * Two-element array, longitude then latitude, from the first successful getLastLocation call;
     * the same array object is returned every time afterwards.
     */
    private static double[] lastLocation; // 最近位置 缓存

    /**
     * 0 means not yet loaded; a failed lookup stores 0 again, so the next call tries once more.
     */
    private static long firstInstallTime = 0; // 首次安装时间缓存

    public static long getFirstInstallTime(Context ctx) {
        long bgtime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        // The local shadows the static cache; it is written back through the class name below once
        // the package lookup has run.
        long firstInstallTime = 0L;
        final PackageManager pm = ctx.getPackageManager();
        try {
            // Flags 0 ask for no extra package details; firstInstallTime is the epoch time in
            // milliseconds when this package was first installed.
            PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), 0);
            firstInstallTime = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceInfo2.firstInstallTime = firstInstallTime;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return firstInstallTime;
    }

    public static String getDeviceIdFromProviders(Context context, String key) {
        long bgtime = System.currentTimeMillis();
        String deviceId;

        // readClipboardValue is tried first and readProviderValue second, both with the same key;
        // the first non-empty result wins, and "" means neither had a value.
        deviceId = ProviderParams.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(deviceId)) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }
        deviceId = ProviderParams.readProviderValue(context, key);
        if (!TextUtils.isEmpty(deviceId)) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";

    }

    public static int getCpuCount() {
        long bgtime = System.currentTimeMillis();
        // Counts processors available to the VM at this moment, which can be fewer than the cores
        // present.
        int cpuNum = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuNum;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        long bgtime = System.currentTimeMillis();
        // Reads raw pixel metrics of the default display; widthPixels follows the current
        // orientation, so width and height swap when the device rotates.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        long bgtime = System.currentTimeMillis();
        // Same display lookup as getScreenWidth; only heightPixels is returned.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 是否存在sim卡
     */
    public static boolean isSimCardReady() {
        long bgtime = System.currentTimeMillis();
        try {
            // Delegates to the utility library's SIM state check; any throwable it raises falls
            // through to the default below.
            boolean ready = PhoneUtils.isSimCardReady();
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A failed check is reported as a ready SIM rather than a missing one.
        return true;
    }

    public static boolean isNetworkConnected(Context context) {

        long bgtime = System.currentTimeMillis();
        boolean ret = false;
        // A null context gives false instead of throwing.
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    // Requires both an active network and its connected state; a network that is
                    // still connecting counts as disconnected.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        ret = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;

    }

    public static boolean isWifiConnected(Context context) {

        long bgtime = System.currentTimeMillis();
        boolean ret = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Only a connected Wi-Fi active network counts; a connected mobile network
                        // with Wi-Fi merely switched on gives false.
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            ret = true;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getSubscriberId2(Context context) {
        long bgtime = System.currentTimeMillis();
        ApplicationInfo app = context.getApplicationInfo();
        // Starts from a fixed default, which is returned whenever the target SDK rule or the
        // permission check stops the read.
        String subscriberId = StringDecoder.decode(new byte[]{}, new byte[]{});
        int sdkVer = app.targetSdkVersion;
        // Compares the app's targetSdkVersion, not the device's API level, with Q (29): an app
        // targeting 29 or higher never calls getSubscriberId, even on an older device.
        if (sdkVer >= Build.VERSION_CODES.Q) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                // getSubscriberId may return null, and that null is returned as is rather than the
                // default.
                subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
                long elapsed = System.currentTimeMillis() - bgtime;
                if (elapsed > 1705300618971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return subscriberId;
            }
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subscriberId;
    }

    public static String getSimOperator2(Context context) {
        long bgtime = System.currentTimeMillis();
        // The default stays when context is null or the telephony call throws.
        String carrier = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSimOperator gives the SIM's MCC+MNC digits and may be empty when no SIM is
                // usable; that empty value replaces the default.
                carrier = telManager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return carrier;
    }

    public static boolean isManufacturerOne() {
        long bgtime = System.currentTimeMillis();
        String manu = Build.MANUFACTURER;
        // A null manufacturer is replaced by a fixed fallback and any other value is trimmed, so
        // surrounding whitespace does not break the match.
        if (manu == null) {
            manu = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manu = manu.trim();
        }
        // Compares, ignoring case, against one fixed manufacturer string; calling equalsIgnoreCase
        // on the constant keeps the comparison free of null receivers.
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu);
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;


    }

    public static boolean isManufacturerTwo() {
        long bgtime = System.currentTimeMillis();
        String manu = Build.MANUFACTURER;
        if (manu == null) {
            manu = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manu = manu.trim();
        }
        // Same test as isManufacturerOne, against a second fixed string.
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu);
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    public static String getMacAddress(Context context) {
        long bgtime = System.currentTimeMillis();
        // Any non-null cached value, including "", is returned without reading again.
        if (macAddress != null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        String mac = null;
        // The source depends on API level: below 23 the Wi-Fi manager, exactly 23 a shell command,
        // 24 and above the network-interface scan.
        if (Build.VERSION.SDK_INT < 23) {
            mac = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            mac = getMacFromShell();
        } else {
            mac = getMacFromNetworkInterface();
        }
        // Only non-null results are cached; getWifiMacAddress and getMacFromShell can return null
        // and are retried, while the interface scan returns "" on failure, which is then cached
        // for the rest of the process.
        if (mac != null) {
            macAddress = mac;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    private static String macAddress = null;

    private static String getMacFromShell() {
        long bgtime = System.currentTimeMillis();
        String mac = null;
        try {
            // Runs one fixed command and reads its standard output; only the first line becomes
            // the result.
            Process exec = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader isReader = new InputStreamReader(exec.getInputStream());
            LineNumberReader lnReader = new LineNumberReader(isReader);
            String line = "";
            // Reads at most one line: a null line ends the loop through the while condition,
            // otherwise the trimmed line is stored and the loop breaks, so no output leaves mac
            // null.
            while (line != null) {
                line = lnReader.readLine();
                if (line == null) {
                    continue;
                }
                mac = line.trim();
                break;
            }
        } catch (IOException e) {
            // An IOException leaves mac null, which getMacAddress does not cache.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    private static String getWifiMacAddress(Context context) {
        long bgtime = System.currentTimeMillis();
        // A null context gives "", unlike the null-info case below, which gives null.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed or empty connection-info query returns null, so getMacAddress will try again
        // next time.
        if (info == null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Upper-casing with Locale.ENGLISH keeps the hex letters the same whatever the device
            // locale.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Returns whatever was stored last: null until initUserAgent's job or setWebUserAgent has run.
     */
    public static String getWebUserAgent() {
        long bgtime = System.currentTimeMillis();
        String userAgent = webUserAgent;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Same as getWebUserAgent, for the agent stored by setJavaUserAgent.
     */
    public static String getJavaUserAgent() {
        long bgtime = System.currentTimeMillis();
        String userAgent = javaUserAgent;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * 优先使用配置的 id；debug 模式下从存储读取；
     * 否则使用缓存或系统的 android id
     */
    public static String getUniqueId(Context context) {

        long bgtime = System.currentTimeMillis();
        // config may be null when no AppConfig is registered; each step below checks it before
        // use.
        AppConfig config = ModuleRegistry.get(AppConfig.class);
        if (config != null) {
            // A non-empty override id from the config beats every other source.
            final String overrideDeviceId = config.getOverrideId();
            if (!TextUtils.isEmpty(overrideDeviceId)) {
                long elapsed = System.currentTimeMillis() - bgtime;
                if (elapsed > 1705300618971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overrideDeviceId;
            }
        }

        // Only in debug mode are the two provider sources, and then getOrLoadValue, tried with the
        // config's storage key; empty answers fall through.
        if (config != null && config.isDebug()) {
            String deviceId = getDeviceIdFromProviders(context, config.getStorageKey());
            if (!TextUtils.isEmpty(deviceId)) {
                long elapsed = System.currentTimeMillis() - bgtime;
                if (elapsed > 1705300618971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
            String value = ProviderParams.getOrLoadValue(context, config.getStorageKey());
            if (!TextUtils.isEmpty(value)) {
                long elapsed = System.currentTimeMillis() - bgtime;
                if (elapsed > 1705300618971L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }

        // The cached Android ID is returned before the disable switch is checked, so turning ids
        // off after a value was cached does not stop it being returned.
        if (androidId != null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }

        // Without a config, or with ids disabled, "" is returned and nothing is cached.
        if (config == null || config.isIdDisabled()) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId writes androidId itself whenever context is non-null; the line below
        // reassigns it only for non-empty values.
        String deviceId = getAndroidId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            androidId = deviceId;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * 获取软件版本
     */
    public static String getVersionName(Context context) {
        long bgtime = System.currentTimeMillis();
        // Stays "" if the package lookup throws; a null versionName from the package is returned
        // as null.
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 获取软件版本号
     */
    public static int getVersionCode(Context context) {
        long bgtime = System.currentTimeMillis();
        // 0 is returned when the package lookup throws.
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public static String getAndroidId(Context context) {
        long bgtime = System.currentTimeMillis();
        // The cache is checked before the config switch, in the same order as getUniqueId.
        if (androidId != null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }

        AppConfig config = ModuleRegistry.get(AppConfig.class);
        // A missing config or disabled ids give "" without caching, so the check runs again on
        // every call.
        if (config == null || config.isIdDisabled()) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }


        String idd = null;
        if (context != null) {
            // The Settings.Secure value is cached as is, even when null or empty; a null context
            // skips the read, returns null and leaves the cache untouched.
            idd = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = idd;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idd;
    }

    /**
     * 获取最近的位置（经度, 纬度），取精度最高的一个
     */
    public static double[] getLastLocation(Context mContext) {
        long bgtime = System.currentTimeMillis();
        // A cached location is returned for the rest of the process; later moves are not picked
        // up.
        if (lastLocation != null) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }
        double[] postionLatLngArr = null;

        // On API 23 and above at least one of the two location permissions must be granted; below
        // 23 the checks are skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mContext,
                        StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,
                        StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
        ) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // If neither provider checked by isLocationEnabled is on, returns null without asking for
        // last-known locations.
        if (!isLocationEnabled(mContext)) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        LocationManager locationManager = (LocationManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getProviders(true) lists only enabled providers, each asked for its last cached fix; no
        // new fix is requested.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {

            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // A smaller getAccuracy means a tighter radius in metres. Example: fixes with 30 m and
            // 12 m accuracy give the 12 m fix whatever the provider order; with equal accuracy the
            // earlier provider is kept.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        if (bestLocation != null) {
            // Puts longitude at index 0 and latitude at index 1, the reverse of the common
            // latitude-first order, and caches the array; when no fix is found the cache stays
            // null.
            postionLatLngArr = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            lastLocation = postionLatLngArr;
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return postionLatLngArr;
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static boolean isLocationEnabled(Context context) {
        long bgtime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two providers are checked by name and the result is true when either one is enabled;
        // both isProviderEnabled calls always run.
        boolean enableGps = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean bele = enableGps;
        boolean enableNetwork = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bele = bele || enableNetwork;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bele;
    }

    public static String getCountryCode(Context context) {
        long bgtime = System.currentTimeMillis();
        String country = null;
        // The default locale supplies the language in both branches and the country in the
        // fallback.
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // getSimCountryIso returns the SIM's ISO country code, possibly empty; both parts
                // are lowercased before the format string joins them, locale language first.
                country = tm.getSimCountryIso();
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // With no SIM country, or after a telephony failure, the result is built from the locale's
        // language and country instead.
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    /**
     * Calls checkAppSignature(true), so the result is true exactly when a signature exists and its
     * last character has an odd code.
     */
    public static boolean isAppSignatureValid() {
        long bgtime = System.currentTimeMillis();
        boolean checkValid = checkAppSignature(true);
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkValid;
    }


    public static boolean checkAppSignature(boolean result) {
        long bgtime = System.currentTimeMillis();
        String sig = null;
        // The application comes from the registered AppConfig; without one the signature is
        // treated as empty and the check fails.
        Application app = ModuleRegistry.get(AppConfig.class).getApplication();
        if (app != null) {
            sig = ParamsBuilder.getAppSignature(app);
        } else {
            sig = "";
        }
        // 签名为空 返回错误
        if (TextUtils.isEmpty(sig)) {
            long elapsed = System.currentTimeMillis() - bgtime;
            if (elapsed > 1705300618971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 签名最后一个字符为偶数时翻转结果
        char lastChar = sig.charAt(sig.length() - 1);
        // Example: a signature ending in 'a' (code 97, odd) keeps result; one ending in '0' (code
        // 48, even) flips it, so checkAppSignature(true) returns false.
        if (lastChar % 2 != 1) {
            result = !result;
        }
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the SIM's raw ISO country code, without the language part that getCountryCode adds.
     */
    public static String getSimCountry(Context context) {
        long bgtime = System.currentTimeMillis();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                country = tm.getSimCountryIso();
            }
        } catch (Throwable e) {

        }
        // A missing or empty SIM country falls back to the default locale's country, lowercased,
        // which can itself be "" when the locale has no country.
        if (country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }














    public static String getScreenResolution(Context context) {
        long bgtime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Joins width and height with a fixed separator, width first, in pixel values for the
        // current orientation.
        String s = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long elapsed = System.currentTimeMillis() - bgtime;
        if (elapsed > 1705300618971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

}
