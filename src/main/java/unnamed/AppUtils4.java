/*
 * Static helpers that inspect installed packages, running tasks and processes through
 * PackageManager and ActivityManager, and that flash a short-lived notification. The methods share
 * no state. Each one reaches system services through the Context it is given. Most failures are
 * caught and turned into a fallback result (false, 0, an empty string or null) rather than thrown.
 * getProcessName chains four strategies: the API 28 call, a per-pid file read, the running-process
 * list, and finally getProcessNameByReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

    /**
     * Returns true only when startActivity returns without throwing; any exception while resolving
     * or launching the package is printed and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean success = false;
        try {
            PackageManager manager = context.getPackageManager();
            // The launcher entry intent of the given package, built by the package manager from
            // its declared launcher activity.
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            success = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Posts a high-priority, auto-cancelling notification, then removes it about two seconds later
     * from a background thread. Every exception is swallowed, so the caller gets no signal if
     * posting fails.
     */
    public static void showNotification(
            @DrawableRes int icon,
            final Context context,
            String title,
            String content
    ) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The tag and id pair identifies this notification: the delayed cancel must pass the
            // same pair to remove it, and a second call within two seconds replaces the earlier
            // notification instead of adding one.
            String tag = context.getString(R.string.app_name);
            int id = 0x10086;
            notificationManager.notify(tag, id, notification);
            // The same tag, id and notification are reported to the push tracking helper after
            // posting.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
            // The wait runs on a new thread so the caller is not blocked; an interrupt only cuts
            // the wait short, and the cancel still happens.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(2000);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 0x10086);
                }
            }).start();
        }catch (Exception ignore){

        }
    }

    /**
     * Returns 0 when the lookup fails, for example for a package that is not installed, so 0 also
     * means unknown.
     */
    public static int getVersionCode(Context context, String packageName){
        int versionCode = 0;
        PackageInfo info;
        try {
            info = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Scans up to 50 running tasks and moves the first one whose top activity belongs to this app
     * to the front; nothing happens when no task matches.
     */
    public static void bringToFront(Context context) {
        ActivityManager activtyManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                // Stops after the first match, so only one task is moved.
                break;
            }
        }
    }

    /**
     * An Activity context can start activities in its own task, but other contexts need
     * FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's intent object itself, so it stays
     * set after the call.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Falls back to an empty string on failure, while getAppName below returns null instead.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        PackageInfo info;
        try {
            info = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getAppName(Context context, String packageName){
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // loadLabel resolves the app's display label through the package manager.
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前正在运行的activity名称
     */
    public static String getTopActivityName(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getRunningTasks(10);
        String packageName = context.getPackageName();
        if (runningTasks == null || runningTasks.isEmpty()){
            return null;
        }
        // Starts at index 0, so when no task matches, the top activity of the first returned task
        // is reported.
        int retNum = 0;
        int runningTaskSize = runningTasks.size();
        for (int i = 0; i < runningTaskSize; i++) {
            ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(i);
            // A task matches when either its top or its base activity comes from this package.
            if (taskInfo.topActivity.getPackageName().equals(packageName)
                    || taskInfo.baseActivity.getPackageName().equals(packageName)) {
                retNum = i;
                break;
            }
        }
        return runningTasks.get(retNum).topActivity.getClassName();
    }

    /**
     * 判断应用是否处于前台
     */
    public static boolean isAppInForeground(Context context){
        // True only when some running process has this app's own process name and
        // IMPORTANCE_FOREGROUND.
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcessInfo.processName.equals(context.getApplicationInfo().processName))
                return true;
        }
        return false;
    }

    /**
     * 获取应用图标
     */
    public static Drawable getAppIcon(Context context,String packageName){
        // A null context or an empty package name returns null without touching the package
        // manager.
        if(context == null || TextUtils.isEmpty(packageName)){
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable icon;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            icon = applicationInfo.loadIcon(pm);
            return icon;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28; an empty result falls through to the
        // next strategy.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {
            // Reads the first line of a per-pid file whose path is built from decoded strings
            // around myPid(). The trimmed line is used if it is non-empty; any failure, including
            // a missing file or a null line, is printed, and the lookup moves on.
            BufferedReader bufferedReader = new BufferedReader(
                    new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // Only a null process list leads to the reflective lookup. A list with no entry for this
        // pid returns null without trying reflection.
        if (null == runningAppProcesses) {
            return getProcessNameByReflection();
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == myPid) {
                    return appProcess.processName;
                }
            }
            return null;
        }
    }

    /**
     * 通过反射获取当前进程名
     */
    public static String getProcessNameByReflection() {
        // Loads a class and calls a no-argument static method, both named by decoded strings. It
        // keeps the result only if it is a String, and returns null after any Throwable.
        String processName = null;
        try {
            // initialize=false loads the class through the Application class loader without
            // running its static initialisers.
            Class<?> reflectedClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = reflectedClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //设置反射方法可访问
            declaredMethod.setAccessible(true);
            // The receiver is null because the target method is called as a static method.
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable ignore) {

        }
        return processName;
    }

    /**
     * 根据包名判断app是否已安装
     *
     * @return true:已安装     false: 未安装
     */
    public static boolean isAppInstalled(Context context,String packageName){
        // Null context or empty name means not installed, without asking the package manager.
        if(context == null || TextUtils.isEmpty(packageName)){
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            //getPackageInfo会有NameNotFoundException需要捕获
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        // A lookup that threw leaves packageInfo null, which is reported as not installed.
        return packageInfo != null;
    }

    /**
     * getPackageArchiveInfo parses the APK file at apkPath without installing it. The result is
     * true only when parsing yields a non-empty package name.
     */
    public static Boolean isValidApk(Context context,String apkPath) {
        PackageInfo packageInfo;
        String pkgName = "";
        try {
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 1);
            if(packageInfo!=null){
                pkgName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(pkgName);
    }

    /**
     * 判断应用是否已经启动
     * @return true: 已经被打开
     */
    public static boolean isAppRunningInTask(Context context) {
        // True when any of up to 50 running tasks has an activity of this app on top.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

}
