/*
 * Static Android helpers built around the host Application: they start share, app-settings and
 * install screens, show permission dialogs, read permission state, list installed non-system apps,
 * read device identifiers and keep a generated per-device ID. getApplication supplies the context
 * that most helpers use, taking AppSdk's Application when it is set and utilcode's otherwise. Each
 * has*Permission method goes through checkPermissionState, where an enabled DebugConfig lets a
 * stored override decide before PermissionUtils is asked. The positive button of showDialog leads
 * into openAppSettings, and getDeviceUniqueId is the only caller of buildTimestampId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils3 {
    /**
     * Private so the helpers are reached only through their static methods.
     */
    private AppUtils3() {
    }

    public static void shareText(String text, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser has a null title, so the system picks its own heading; the chooser intent,
        // not shareIntent, gets the task flag and is the one started.
        Intent intent = Intent.createChooser(shareIntent, null);
        // 从Application启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // setFlags replaces any flags already on the intent; NEW_TASK is required because the
        // context is the Application, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取手机中所有非系统应用程序的信息
     *
     * @param context 上下文
     * @return 返回非系统应用程序的信息
     */
    public static Map<String, String> getInstalledAppNames(Context context) {
        // A null context gives an empty map, never null, so callers can iterate without a check.
        Map<String, String> appNamesMap = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // 获取手机内所有应用
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo appInfo = packageInfos.get(i);
                // 非系统应用
                if ((appInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = appInfo.packageName;
                    CharSequence appName = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // Packages whose label equals their package name are left out, so only entries
                    // with a distinct display label are kept; the package name is the key.
                    if (!appName.equals(packageName)) {
                        appNamesMap.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return appNamesMap;
    }

    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

        // The dialog keeps the default cancelable behaviour, so dismissing it with back or an
        // outside touch calls neither again(true) nor again(false).
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    public static Application getApplication() {
        // before the SDK has it (the start params are built first), the app that utilcode holds
        return AppSdk.getApplication() != null ? AppSdk.getApplication() : com.blankj.utilcode.util.Utils.getApp();
    }

    public static void showSimpleDialog(Context context, String message) {
        // Passes finish as false, so neither button closes the calling activity.
        showDialog(context, message, false);
    }

    public static boolean hasStoragePermission() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasLocationPermission(Context context) {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends five random decimal digits to the current millisecond count; for example 123456 with
     * draws 4, 0, 9, 1, 7 gives "12345640917".
     */
    private static String buildTimestampId() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis() + "");
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 获取设备ID和MAC地址
     *
     * @return 第一项为设备ID，第二项为MAC地址，获取失败的项为null
     */
    public static String[] getDeviceIds(Context context) {
        // The array always has two slots; both stay null when context is null.
        String[] deviceIds = new String[2];
        if (context != null) {
            try {
                // If getDeviceId throws, getMac is never reached and slot 1 stays null; if only
                // getMac throws, slot 0 keeps its value.
                deviceIds[0] = DeviceConfig.getDeviceId(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceIds;
    }

    public static void installApk(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        // The file is attached through FileUriUtils rather than set directly here, and the start
        // goes through AppUtils4.
        FileUriUtils.setIntentFileData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils4.startActivitySafely(context, intent);
    }

    public static boolean hasPhonePermission() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button; both buttons dismiss it
     * and, when finish is true, end the activity behind the context, and only the positive button
     * then opens app settings.
     */
    public static void showDialog(Context context, String message, boolean finish) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(message);
        dialog.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // getActivityByContext can return null for a context that is not tied to an
                    // activity, which the null check covers.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Runs after the activity may have finished; openAppSettings starts from the
                // Application context with NEW_TASK, so it does not depend on that activity.
                AppUtils3.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public static boolean checkPermissionState(Context context, String name) {
        // With DebugConfig enabled, each of four recognised permission names reads its own stored
        // state from MediaStoreStorage.
        if (DebugConfig.isEnabled()) {
            String state = "";
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                state = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                state = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                state = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                state = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A stored state equal to the first decoded value forces true and one equal to the
            // second forces false; any other state, or debug mode being off, falls through to the
            // real check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return false;
            }
        }

        // The real answer comes from utilcode's PermissionUtils for the given name.
        return PermissionUtils.isGranted(name);
    }

    public static boolean hasContactsPermission() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getDeviceUniqueId() {
        SharedPrefStore store = SharedPrefStore.openSecondaryStore(getApplication());
        // Read from the secondary SharedPrefStore, so the ID survives restarts once written.
        String uId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uId)) {
            // Only an empty stored value triggers generation; the new ID is stored and committed
            // asynchronously, and later calls read it back instead of making another.
            uId = buildTimestampId();
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uId);
            store.commitAsync();
        }
        return uId;
    }
}
