/*
 * Shows a permission statement screen and asks for storage access, plus phone-state access on
 * older devices where a stored setting is still at its default, then reports the outcome to a
 * single static callback. Callers set the callback and start the activity through
 * requestPermission; the PermissionsDispatcher annotations route grant, denial, never-ask-again
 * and rationale outcomes to the handler methods, and every path ends in allowAndFinish or
 * rejectAndFinish. A denial time kept in shared preferences suppresses both the screen and
 * needRequestPermission for one day.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFix;
import unnamed.AppUtils3;
import unnamed.EventReporter7;
import unnamed.SettingsStore;
import unnamed.SharedPrefStore;
import unnamed.StoragePermissionHelper2;
import unnamed.StringDecoder;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static and never cleared, so it keeps the last callback passed to requestPermission until
     * another call replaces it.
     */
    public static PermissionCallback mAnswerPermissionCallback;
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * True when a denial was saved less than a day ago, e.g. a save 10 hours back gives 36,000,000
     * < 86,400,000. With nothing saved the default 0 makes the difference huge, so the result is
     * false.
     */
    private static boolean hasDenied() {
        final SharedPrefStore store = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        final long ts = store.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);

        return System.currentTimeMillis() - ts < DAY;
    }

    /**
     * Stamps the current time for hasDenied; only the two denied handlers call this, not the
     * never-ask-again ones.
     */
    private static void saveDenied() {
        final SharedPrefStore store = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        store.commitAsync();
    }

    public interface PermissionCallback {
        void onAllow();

        void onReject();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation change applies before the activity is set
        // up.
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // A denial within the last day skips the screen and reports rejection at once.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }

        setContentView(R.layout.permission_statement);
        TextView view = findViewById(R.id.title);
        if (view != null) {
            view.setText(
                   StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        TextView view1 = findViewById(R.id.permission_storage);
        SpannableString s1 = new SpannableString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // setSpan throws if the decoded text is shorter than the span end, so this text needs at
        // least five characters, and the one below at least eight.
        s1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view1.setText(s1);

        TextView view2 = findViewById(R.id.permission_phonestate);
        SpannableString s2 = new SpannableString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        s2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view2.setText(s2);

        // When phone state is not needed its explanation row is hidden.
        if (isNotNeedImeiPermission()) {
            view2.setVisibility(View.GONE);
            // 处理仅仅“存储，没有“imei”的情况
            StoragePermissionHelper2.requestPhoneStatePermission(this);
            EventReporter7.reportPhaseFour();
        } else {
            StoragePermissionHelper2.requestStoragePermission(this);
            EventReporter7.reportPhaseFour();
            EventReporter7.reportStartSnapshot();
        }
    }

    private static boolean isNotNeedImeiPermission() {
        // False only below API 29 with the stored value at its default; e.g. API 28 with the
        // default gives false, so phone state is shown and requested, while API 29 or later always
        // gives true.
        boolean notNeedImei = !(Build.VERSION.SDK_INT < 29 && SettingsStore.getInstance().isStoredValueDefault());

        if (notNeedImei) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        return notNeedImei;
    }

    /**
     * PermissionsDispatcher calls this once all three permissions are granted, and both flags are
     * reported as granted.
     */
    @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE })
    public void checkStorageNeedPermission() {
        EventReporter7.reportBoolEventC(true);
        EventReporter7.reportBoolEventA(true);
        allowAndFinish();
    }

    /**
     * Granted path for the storage-only request, so only the storage flag is reported.
     */
    @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, })
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter7.reportBoolEventC(true);
        allowAndFinish();
    }

    /**
     * Reports each group's actual grant state, since part of the request may have been granted.
     */
    @OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE })
    public void onStorageDenied() {
        saveDenied();
        EventReporter7.reportBoolEventC(hasStoragePermission());
        EventReporter7.reportBoolEventA(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventReporter7.reportBoolEventC(false);
        rejectAndFinish();
    }

    /**
     * Unlike the denied handlers, this does not save a denial time, so the one-day suppression is
     * not started.
     */
    @OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE })
    public void onStorageNeverAskAgain() {
        EventReporter7.reportBoolEventC(hasStoragePermission());
        EventReporter7.reportBoolEventA(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, })
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventReporter7.reportBoolEventC(false);
        rejectAndFinish();
    }

    @OnShowRationale({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE })
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnShowRationale({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void finish() {
        // Sends the flag event on every finish, including the early rejection in onCreate.
        EventReporter7.sendFlagEvent(true);
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Checks two permissions or three, matching the set that onCreate requests on this device.
     */
    public static boolean hasPermission(final Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean hasPhoneStatePermission() {
        final boolean isGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[] {}, new byte[] {}));

        StringDecoder.decode(new byte[] {}, new byte[] {});

        final String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + isGranted;

        return isGranted;
    }

    /**
     * True only when permissions are missing and no denial was saved in the last day.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback must be stored before the activity starts, because the handlers read it when
     * they finish.
     */
    public static void requestPermission(PermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppUtils3.getApplication(), AnswerCheckPermissionActivity.class));
    }

    /**
     * finish runs before the callback, so the screen is already closing when onAllow fires.
     */
    public void allowAndFinish() {
        finish();
        PermissionCallback callback = mAnswerPermissionCallback;
        if (callback != null) {
            callback.onAllow();
        }
    }

    public void rejectAndFinish() {
        finish();
        PermissionCallback callback = mAnswerPermissionCallback;
        if (callback != null) {
            callback.onReject();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and results to StoragePermissionHelper2, which is called with
        // this activity after the superclass has seen the result.
        StoragePermissionHelper2.handlePermissionResult(this, requestCode, grantResults);
    }
}
