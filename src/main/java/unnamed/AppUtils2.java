/*
 * Static helpers wrap PackageManager, ActivityManager and Intent calls to look up installed
 * packages (names, labels, icons, versions, install time), find the current process name, and
 * start activities for packages, files or URIs. Most lookups guard null arguments or catch
 * exceptions, turning failures into null, false, 0 or an empty string instead of throwing. Several
 * launchers route through startActivitySafely, getProcessName falls back to reflectProcessName,
 * and startFileIntent builds its intent with createFileIntent. The only shared state is the cached
 * first-install time, which getInstallTime fills on its first successful lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no instance state, so the public constructor yields an empty
 * object.
 */
public class AppUtils2 {

    public AppUtils2() {
    }

    /**
     * 通过反射调用静态方法获取进程名称，获取失败返回 null
     */
    public static String reflectProcessName() {
        long start = System.currentTimeMillis();
        String result = null;
        try {
            // Loads the class named by the first decoded string without running its static
            // initializers (second argument false), using the loader that loaded Application, then
            // looks up a no-argument method declared on that class itself.
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Lifts Java access checks so a non-public method can still be invoked.
            method.setAccessible(true);
            // A null receiver only works for a static method; an instance method makes invoke
            // throw, which the catch turns into a null result.
            Object value = method.invoke(null);
            // A non-String return value, including null, leaves result null.
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取SDCard根目录
     *
     * @return 根目录
     */
    public static String getExternalStorageRoot() {
        long start = System.currentTimeMillis();
        // The storage state is compared case-insensitively with a decoded constant; only a match
        // leads to the root path, and any other state returns null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // File.toString gives the directory's path as a string.
            String root = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return root;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 获取应用的Icon
     *
     * @return 应用的Icon
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        long start = System.currentTimeMillis();
        // Either argument being null returns null before the PackageManager is touched.
        if (context == null || info == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // loadIcon asks the PackageManager to resolve the icon described by the
            // ApplicationInfo.
            android.graphics.drawable.Drawable icon = info.loadIcon(context.getPackageManager());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        }
    }

    /**
     * 获取应用程序启动的默认的入口
     *
     * @param context 上下文对象
     * @return 存在的话返回Intent对象，否则返回null
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long start = System.currentTimeMillis();
        // Either argument being null returns null without any PackageManager query.
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // The platform returns null when the package is not installed or has no launcher
            // activity, so callers must check the result.
            android.content.Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntent;
        }
    }

    /**
     * 以本应用包名构造 Uri 打开页面，无法解析时换用备用 Uri
     */
    public static void openForOwnPackage(Context context) {
        long start = System.currentTimeMillis();
        // The page URI is a decoded prefix followed by this app's own package name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
        // non-Activity context such as an Application.
        intent.setFlags(268435456);
        // Checking for a handler first means the fallback URI is tried only when nothing can
        // handle the first one.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppUtils2.startActivitySafely(context, intent);
        } else {
            // The same intent and action are reused with a second decoded prefix; if neither URI
            // resolves, nothing is started and the caller is not told.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // setFlags replaces every flag, so this simply keeps NEW_TASK set on the reused
            // intent.
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断一个app是否已经安装
     *
     * @return true：已安装<br />false：未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long start = System.currentTimeMillis();
        // A null context or package name reports the package as not installed.
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            PackageInfo info = null;
            try {
                // getPackageInfo throws NameNotFoundException for an unknown package; the empty
                // catch leaves info null, so the method returns false instead of throwing.
                info = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            boolean installed = info == null ? false : true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installed;
        }
    }

    /**
     * 获取非系统App列表
     *
     * @param context 上下文对象
     * @return 非系统App列表
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null context yields null rather than an empty list, so callers need a null check.
            return null;
        } else {
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>();
            for (PackageInfo info : installedPackages) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM; only packages without it are kept, so the
                // list holds package names of non-system apps in the order the PackageManager
                // returned them.
                if ((info.applicationInfo.flags & 1) == 0) {
                    packageNames.add(info.packageName);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return packageNames;
        }
    }

    /**
     * Process-wide cache of this app's first-install time in epoch milliseconds; 0 means it has
     * not been loaded yet.
     */
    private static long installTime = 0;

    public static long getInstallTime(Context context) {
        long start = System.currentTimeMillis();
        long cached = AppUtils2.installTime;
        // Any nonzero value came from an earlier successful lookup and is returned without
        // querying the PackageManager again.
        if (cached != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Looks up this app's own package, so the result describes the running app rather
                // than an arbitrary package.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
                // The cache is written only after a successful lookup; on failure it stays 0, this
                // call returns 0 and the next call retries.
                AppUtils2.installTime = firstInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long result = AppUtils2.installTime;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取应用程序的名称
     */
    public static String getAppName(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String name;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws for an unknown package; that and any other exception, such
            // as from a null context, make the method return an empty string.
            name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            name = "";
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 以固定的 action 直接启动 Activity，失败时抛出异常
     */
    public static void startActionActivity(Context context) {
        long start = System.currentTimeMillis();
        // Unlike startActionActivitySafely, there is no resolve check or catch, so a missing
        // handler or a failed start propagates to the caller.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前 app 的进程名称
     * <p>
     * Android P 及以上可用 Application.getProcessName() 获取，否则依次尝试读取文件、查询运行中的进程和反射获取
     *
     * @param context 上下文对象
     * @return 当前进程名称
     */
    public static String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        String processName;
        // API 28 is the first level with the static Application.getProcessName(); an empty result
        // falls through to the next source.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        try {
            // Reads a per-process file whose path is built from decoded parts around this process
            // id.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If the file is empty, readLine returns null and trim throws; the catch then moves on
            // to the process list.
            processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third source: match this process id against the ActivityManager's list of running app
        // processes.
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // Only a null list reaches the reflection fallback; a list without this pid returns null.
        // For example, on API 27 with the file unreadable and a list holding this pid, the
        // matching entry's processName is returned.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    String name = processInfo.processName;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618970L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return name;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The pid was not found in a non-null list, so reflection is not tried and null is
            // returned.
            return null;
        } else {
            // Last resort when the ActivityManager returned no process list.
            String name = AppUtils2.reflectProcessName();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }
    }

    /**
     * 安全地启动一个 Activity
     * <br>启动失败返回 false 不抛异常
     *
     * @param context 上下文对象
     * @param intent  Intent
     * @return true：启动成功<br />false：启动失败
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long start = System.currentTimeMillis();
        // Any Exception from starting, such as ActivityNotFoundException or SecurityException, is
        // printed and reported as false instead of propagating.
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 获取打开指定文件的 Intent
     *
     * @param context 上下文对象
     * @param file    要打开的 File
     * @return Intent，文件不存在时不带数据
     */
    public static Intent createFileIntent(Context context, File file) {
        long start = System.currentTimeMillis();
        // The action is decoded; the intent is returned even when no file data can be attached.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1),
        // letting the receiving app read a content URI and letting the start work from a
        // non-Activity context.
        intent.setFlags(268435457);
        // A null context skips the file check and returns the bare intent; file itself must not be
        // null.
        if (context != null && file.exists()) {
            // Directories fall through and get the bare intent with no data.
            if (file.isFile()) {
                int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                Uri uri = (targetSdkVersion < 24) || ((Build.VERSION.SDK_INT < 24)) ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
                // Sets data and MIME type together, since setting them separately would make each
                // call clear the other.
                intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return intent;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * 获取 App 的启动图标资源 id
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return App的启动图标资源 id
     */
    public static int getAppIconResId(Context context, String packageName) {
        long start = System.currentTimeMillis();
        // Null arguments return 0, the value meaning no icon resource.
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            try {
                // ApplicationInfo.icon is a resource id in the target package's resources, not in
                // this app's, so it must be resolved against that package.
                int icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (Exception e) {
                // Unknown packages and any other exception fall through to return 0.
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * 获取 App 的名称
     *
     * @param context         上下文对象
     * @param applicationInfo ApplicationInfo
     * @return App 的名称
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long start = System.currentTimeMillis();
        // Starting from an empty string means null arguments or a null label both give an empty
        // result.
        String label = "";
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else {
            // loadLabel resolves the display label through the PackageManager.
            CharSequence sequence = applicationInfo.loadLabel(context.getPackageManager());
            if (sequence != null) {
                label = sequence.toString();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
    }

    /**
     * 以固定的 action 安全地启动 Activity
     */
    public static void startActionActivitySafely(Context context) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        // The boolean result is dropped, so a failed start is silent apart from the printed stack
        // trace.
        AppUtils2.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 App 的版本名称
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return 获取异常时返回空串
     */
    public static String getVersionName(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String versionName;
        try {
            // Any failure, including an unknown package or a null context, falls back to an empty
            // string.
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 判断是否有应用能处理固定 Uri 的 Intent
     *
     * @param context 上下文对象
     * @return true：有<br />false：没有
     */
    public static boolean canResolveFixedUri(Context context) {
        long start = System.currentTimeMillis();
        // Both the URI and the action are fixed decoded values, so the answer depends only on what
        // is installed on the device.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no activity matches; a null context throws here rather
        // than returning false.
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvable;
    }

    /**
     * 检测权限，已授予时启动页面，否则在 Activity 中请求权限
     */
    public static void checkAndRequestPermission(Context context) {
        long start = System.currentTimeMillis();
        // 0 is PackageManager.PERMISSION_GRANTED; only then is the decoded activity action
        // started.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            // This start is not wrapped in a catch, so a missing handler propagates to the caller.
            context.startActivity(intent);
        } else {
            // Permissions can only be requested from an Activity; with any other context nothing
            // happens.
            if ((context instanceof Activity)) {
                // Request code 1001 comes back in the Activity's onRequestPermissionsResult, where
                // callers can match it.
                ActivityCompat.requestPermissions(((Activity) context), new String[]{}, 1001);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Return whether intent of component is available.
     *
     * @param context       The context.
     * @param componentName The component name.
     * @return True if intent of component is available, false otherwise.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context != null) {
            if (componentName != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = new Intent();
                    // An explicit component makes the query match only that activity, so a
                    // non-empty result means it exists and is exported to queries.
                    intent.setComponent(componentName);
                    // Exceptions from the query are printed and reported as false.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                    if ((resolveInfos != null) && (!resolveInfos.isEmpty())) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300618970L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 跳转到 URI
     *
     * @param context 上下文对象
     * @param uri     URI
     */
    public static boolean openUri(Context context, String uri) {
        long start = System.currentTimeMillis();
        // A null string returns false before any parsing.
        if (uri == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            Uri parsed = Uri.parse(uri);
            boolean opened = false;
            if (parsed != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parsed);
                // NEW_TASK lets a non-Activity context open the URI.
                intent.setFlags(268435456);
                try {
                    // Inside the try, a null context or no matching handler is caught and reported
                    // as false.
                    context.startActivity(intent);
                    opened = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return opened;
        }
    }

    /**
     * 获取 App 的版本号
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return 获取异常时返回 0
     */
    public static int getVersionCode(Context context, String packageName) {
        long start = System.currentTimeMillis();
        int versionCode = 0;
        try {
            // Any failure leaves the preset 0, so 0 cannot be told apart from a real version code
            // of 0.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 用 {@link #createFileIntent(Context, File)} 构造的 Intent 安全地启动 Activity
     *
     * @param context 上下文对象
     * @param file    文件
     * @return true：启动成功<br>false：启动失败
     */
    public static boolean startFileIntent(Context context, File file) {
        long start = System.currentTimeMillis();
        // createFileIntent always returns an intent, possibly without data if the file is missing
        // or a directory.
        Intent intent = AppUtils2.createFileIntent(context, file);
        // Starting from the application context relies on the NEW_TASK flag set in
        // createFileIntent; context must not be null here.
        boolean started = AppUtils2.startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * 启动 App
     * <p>if package not exist, open fails</p>
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return true：启动成功<br />false：启动失败
     */
    public static boolean launchApp(Context context, String packageName) {
        long start = System.currentTimeMillis();
        boolean launched;
        try {
            // For an unknown package or one without a launcher activity the launch intent is null,
            // startActivity throws, and the catch reports false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    /**
     * 以给定包名构造 Uri 打开页面，无法解析时换用备用 Uri
     */
    public static void openForPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        // Same flow as openForOwnPackage but for any package; a null packageName is concatenated
        // as the text "null".
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        // The fallback URI is tried only when the first one has no handler; if neither resolves,
        // nothing happens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppUtils2.startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Return the icon of activity by component.
     *
     * @param context       The context.
     * @param componentName The component name.
     * @return the icon of activity
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context != null) {
            if (componentName != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // getActivityIcon throws NameNotFoundException for an unknown component, which
                    // the catch turns into null.
                    Drawable icon = packageManager.getActivityIcon(componentName);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618970L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return icon;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取应用的Icon
     *
     * @return 应用的Icon
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context != null) {
            if (packageName != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // Looks up the ApplicationInfo first, so an unknown package throws and returns
                    // null, unlike getAppIcon, which takes an ApplicationInfo directly.
                    Drawable icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618970L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return icon;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
