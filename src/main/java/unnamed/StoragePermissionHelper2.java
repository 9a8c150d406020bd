/*
 * Runs the runtime-permission flow for AnswerCheckPermissionActivity over two sets: storage plus
 * phone state under request code 0, and storage alone under code 1. Each request method calls the
 * activity's granted callback when every permission is held, hands it a rationale object when the
 * system asks for an explanation first, and otherwise asks the system directly. The system's
 * answer reaches the granted, denied or never-ask-again callbacks only when passed to
 * handlePermissionResult. The rationale classes finish the same flow later through proceed or
 * cancel.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 动态申请存储权限帮助类
 */
public final class StoragePermissionHelper2 {

    /**
     * Codes 0 and 1 tell handlePermissionResult which set a result belongs to; they must differ
     * from each other and from any other request code the same activity uses, or results reach the
     * wrong callbacks.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private static final int PHONE_STATE_REQUEST_CODE = 1;
    /**
     * Holds only the two storage permissions; READ_PHONE_STATE is requested only through
     * STORAGE_PERMISSIONS.
     */
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Static helper only, never instantiated.
     */
    private StoragePermissionHelper2() {
    }

    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        // Always check for permission
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else {
            // Reached when at least one permission is missing; if the system asks for an
            // explanation, the activity gets a rationale object, and the request only happens once
            // it calls proceed.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.onStorageShowRationale(new StorageRationale(target));
            } else {
                ActivityCompat.requestPermissions(target,
                        STORAGE_PERMISSIONS,
                        STORAGE_REQUEST_CODE);
            }
        }
    }

    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        // Always check for permission
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
            } else {
                ActivityCompat.requestPermissions(target,
                        PHONE_STATE_PERMISSIONS,
                        PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    /**
     * Returns the shared array itself, not a copy, so writing into it changes what later requests
     * ask for.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * A passing verifyPermissions means every requested permission was granted. On denial, the
     * rationale check separates a plain denial, where the system would still show the dialog, from
     * never ask again, where it would not. Unknown codes are ignored.
     */
    public static void
    handlePermissionResult(@NonNull AnswerCheckPermissionActivity target, int permsReqCode, int[] grantResults) {

        switch (permsReqCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                            STORAGE_PERMISSIONS)) {
                        target.onStorageDenied();
                    } else {
                        target.onStorageNeverAskAgain();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                            PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateDenied();
                    } else {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holds the activity weakly, so a rationale kept by the UI does not keep a finished activity
     * in memory; once it has been collected, proceed and cancel do nothing.
     */
    public static final class StorageRationale implements PermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<AnswerCheckPermissionActivity>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity request = activityRef.get();
            if (request == null) return;
            // Requests again with code 0, so the result returns through the storage branch of
            // handlePermissionResult.
            ActivityCompat.requestPermissions(request,
                    getStoragePermissions(),
                    STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity request = activityRef.get();
            if (request == null) return;
            // Declining the rationale is reported as a plain denial, never as never ask again.
            request.onStorageDenied();
        }
    }

    /**
     * Same pattern as StorageRationale, for code 1, reporting through the
     * storage-without-phone-state callbacks.
     */
    public static final class PhoneStateRationale implements PermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStateRationale(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<AnswerCheckPermissionActivity>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity request = activityRef.get();
            if (request == null) return;
            ActivityCompat.requestPermissions(request,
                    getPhoneStatePermissions(),
                    PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity request = activityRef.get();
            if (request == null) return;
            request.onStorageNotPhoneStateDenied();
        }
    }

}
