/*
 * Wraps the Bugly crash SDK for the app. initCrashReport builds a user strategy from the caller's
 * device and version values, lets only the process named after the package upload, forwards
 * crash-start callbacks to a listener, and starts the SDK with an app id read from manifest
 * meta-data. readProcessName supplies the process name by reading a path built around the pid. The
 * other static methods trigger test crashes, post caught exceptions or read the installed version
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    public static void initCrashReport(Context context,
                                       String appChannel,
                                       String deviceId,
                                       String deviceModel,
                                       String appVersion,
                                       String versionCode,
                                       boolean isDebug,
                                       final CrashHandleListener listener) {
        try {

            final String packageName = context.getPackageName();
            // This may be null, because readProcessName returns null on any Throwable.
            final String processName = CrashReportHelper.readProcessName(android.os.Process.myPid());

            // 初始化 Bugly 崩溃上报，仅主进程上报
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // A null name counts as the main process, so uploads stay on when the name can't be
            // read. A secondary process such as "pkg:remote" differs from "pkg" and does not
            // upload.
            strategy.setUploadProcess(
                    processName == null ||  processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // The format pattern receives appVersion and then versionCode as its two arguments, in
            // that order.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion, versionCode));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                // Synchronized, so crashes on several threads reach the listener one at a time.
                // The listener is not null-checked and must be non-null.
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                           String errorType,
                                                                           String errorMessage,
                                                                           String errorStack) {
                    return listener.onHandleStart(crashType, errorType, errorMessage, errorStack);
                }
            });

            // If the manifest has no meta-data, ai.metaData is null and the next line throws. The
            // catch below absorbs it, and the SDK is not started.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appId = ai.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, appId, isDebug, strategy);
        } catch (Exception e) {
            // Every failure here only prints a stack trace, and the caller gets no result or
            // exception.
            e.printStackTrace();
        }
    }

    public interface CrashHandleListener {
        Map<String, String> onHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
    }

    /**
     * 获取当前进程名
     */
    public static String readProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Only the first line is read.
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim removes every char up to U+0020, so trailing NUL padding is stripped
                // as well as spaces.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    // This runs after either return above, so the reader is closed on success and
                    // on failure.
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 触发Native Crash
     */
    public static void triggerNativeCrash() {
        // 调用CrashReport.testNativeCrash触发Native异常
        CrashReport.testNativeCrash();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null PackageInfo gives null, while NameNotFoundException falls through to "".
            // Callers can therefore see two different empty results.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 触发一次ANR异常
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * 触发一次Java Crash
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 上报捕获的异常
     *
     * @param throwable 指定错误抛出
     */
    public static void reportException(Throwable throwable) {
        // Sends a throwable that the app already handled through the SDK, without ending the
        // process.
        CrashReport.postCatchedException(throwable);
    }

}
