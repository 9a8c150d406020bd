/*
 * Opens the system notification settings for the current app and reports whether notifications are
 * allowed for it, choosing a path by device model and Android API level. openNotificationSettings
 * builds one intent whose shape depends on isDeviceModelMatch and the SDK version.
 * areNotificationsEnabled3 uses the platform check on API 24 and newer and a reflective app-ops
 * lookup on API 19 to 23.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationSettingsUtil {

    /**
     * Name of the AppOpsManager method looked up by reflection in areNotificationsEnabled3; it
     * must take (int, int, String) and return an Integer.
     */
    private static final String OPS_CHECK_METHOD_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Name of the static AppOpsManager field read by reflection to get the operation code passed
     * to that method.
     */
    private static final String OPS_CHECK_FIELD_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static void openNotificationSettings(final Context context) {
        long start = System.currentTimeMillis();
        Intent localIntent = new Intent();
        // Needed because the context may not be an activity, and starting an activity from such a
        // context requires a new task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before any SDK branch, so a matching device always gets the
        // data-URI form, whatever its API level.
        if (isDeviceModelMatch()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) { //Android 8.0
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        context.startActivity(localIntent);
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618695L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationsEnabled;
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                // Look up the app-ops check through reflection
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Any failure in this block, such as a missing method or field or a non-Integer
                // result, is caught below, and the method then reports notifications as disabled.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(OPS_CHECK_METHOD_NAME, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OPS_CHECK_FIELD_NAME);
                // The field is static, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                int i = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                long l = System.currentTimeMillis() - start;
                if (l > 1705300618695L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as disabled.
                return i == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618695L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isDeviceModelMatch() {
        long start = System.currentTimeMillis();
        // Calling equals on the decoded constant means a null Build.MODEL gives false instead of
        // throwing.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618695L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


}
