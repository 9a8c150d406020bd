/*
 * Runs one of two callbacks depending on a runtime permission. If it is already granted, onGranted
 * runs at once. If a settings timestamp is under a day old, onDenied runs and an activity is
 * started for the app's package URI. Otherwise the code records a request timestamp, schedules a
 * tip through PermissionTipScheduler and asks through PermissionUtils. Timestamps live in
 * SharedPrefsHelper and are copied into the requestTime and settingsTime fields by the constructor
 * and by recordTime. The constructor is private, so callers go through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily in getInstance, which checks for null both outside and inside the class lock
     * so that concurrent first callers build only one instance.
     */
    private static PermissionManager sInstance;

    /**
     * 86,400,000 ms, compared against the time elapsed since settingsTime in requestPermission.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private PermissionTipScheduler requestLog;

    /**
     * In-memory copies of two stored timestamps, loaded once in the constructor and afterwards
     * changed only by recordTime; a settingsTime of 0 is treated as never recorded.
     */
    private long requestTime;
    private long settingsTime;

    public static PermissionManager getInstance() {
        if (sInstance == null) {
            synchronized (PermissionManager.class) {
                if (sInstance == null) {
                    sInstance = new PermissionManager();
                }
            }
        }
        return sInstance;
    }

    private PermissionManager() {
        SharedPrefsHelper helper = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestTime = helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        settingsTime = helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestLog = new PermissionTipScheduler();
    }

    /**
     * Only cancels the scheduled tip; the stored timestamps stay in preferences.
     */
    public void clearRecords() {
        requestLog.cancelTip();
    }

    /**
     * Reads preferences on every call, so it also sees values written under keys that recordTime
     * does not copy into the fields.
     */
    public long getRecordTime(String key) {
        SharedPrefsHelper helper = new SharedPrefsHelper(AppSdk.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return helper.getLong(key);
    }

    public void setRequestKey(String key) {
        requestLog.scheduleTip(key);
    }

    public void requestPermission(Activity activity, String permission,
                                  Runnable onGranted, Runnable onDenied) {
        int permissionStatus = ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }

        // Example: settingsTime set 10 hours ago gives 36,000,000 < 86,400,000, so the request is
        // skipped; set 25 hours ago, a new request is made.
        boolean notAllow = settingsTime != 0 &&
                (System.currentTimeMillis() - settingsTime) < ONE_DAY_MILLIS;
        if (notAllow) {
            Logger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onDenied runs before the toast and the activity launch; the launch uses
            // FLAG_ACTIVITY_NEW_TASK.
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // The timestamp is written before the request starts, so it exists even if the
            // callbacks never fire.
            recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String alertMsg = permission;
            // A null or empty permission falls back to a fixed key, so the tip always gets a
            // non-empty key.
            if (TextUtils.isEmpty(permission)) {
                alertMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
            }
            setRequestKey(alertMsg);

            // Captured just before request() and read inside onDenied to measure how quickly the
            // denial arrived.
            long requestTime = System.currentTimeMillis();
            PermissionUtils.permission(PermissionConstants
                    .getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // Continues the request straight after the rationale step without
                            // showing any UI of its own.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // The tip is cancelled in both outcomes before the caller's callback
                            // runs.
                            PermissionManager.this.clearRecords();
                            onGranted.run();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            PermissionManager.this.clearRecords();

                            boolean isAllowSettings = false;
                            if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0) {
                                isAllowSettings = true;
                            }

                            boolean isStorageDeniedForever = false;
                            if (permissionsDenied != null && permissionsDenied.size() > 0) {
                                isStorageDeniedForever = true;
                            }

                            // a denial arriving within 500 ms of the request opens the app settings
                            long currentTime = System.currentTimeMillis();
                            // Both lists must be non-empty. Example: with both lists filled and a
                            // denial 120 ms after the request, the toast appears and settings
                            // open; at 2 s, only onDenied runs.
                            if (isAllowSettings && isStorageDeniedForever && (currentTime - requestTime) < 500) {
                                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.setData(Uri.fromParts(StringDecoder.decode(
                                        new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            onDenied.run();
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Applied to the activity that PermissionUtils creates to host the
                            // request.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        }
    }

    /**
     * Always writes the current time under key, but updates a field only when key equals one of
     * the two fixed names; any other key is stored without being copied to a field.
     */
    public void recordTime(String key) {
        long currentTime = System.currentTimeMillis();
        new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, currentTime);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            requestTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            settingsTime = currentTime;
        }
    }

    /**
     * Requests nothing itself. Below API 23 it logs and posts sync event 1; otherwise it posts
     * event 2.
     */
    public void requestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountManager.getInstance().postSyncEvent(1);
            return;
        }

        AccountManager.getInstance().postSyncEvent(2);
    }

}
