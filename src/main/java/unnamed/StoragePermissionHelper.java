/*
 * Runs runtime permission requests for two permission groups on a MustCheckPermissionActivity.
 * Each request method first checks whether the permissions are already granted and, if so, calls
 * the host's granted callback. If a rationale should be shown, it hands the host a
 * PermissionRequest whose proceed or cancel continues the flow. Otherwise it asks the system
 * directly. The host must forward its onRequestPermissionsResult here, where the request code
 * picks the group and the outcome becomes a granted, never-ask-again or denied callback on the
 * host.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 存储相关的权限申请工具
 */
public final class StoragePermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};
    /**
     * These two codes are the only link between a request and its result in
     * onRequestPermissionsResult, so they must stay distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private StoragePermissionHelper() {
        //no instance
    }

    public static void requestStoragePermission(@NonNull final MustCheckPermissionActivity host) {
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(host, permissions)) {
            // 拥有权限，执行操作
            host.checkStorageNeedPermission();
        } else {
            // shouldShowRequestPermissionRationale is true after an earlier plain denial, so the
            // host explains first instead of the dialog appearing again at once.
            if (PermissionUtils.shouldShowRequestPermissionRationale(host, permissions)) {
                // 提示用户为什么需要这个权限
                host.onStorageShowRationale(new StoragePermissionCallback(host));
            } else {
                // 直接申请权限
                // 这个回调结果在onRequestPermissionsResult()中
                ActivityCompat.requestPermissions(host, permissions, REQUEST_STORAGE);
            }
        }
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what later requests
     * ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * 权限申请回调
     *
     * @param host        宿主
     * @param requestCode 请求码
     * @param grantResult 授权结果
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity host, int requestCode, int[] grantResult) {
        // Codes that match neither case fall through and do nothing, so the host can forward every
        // result here.
        switch (requestCode) {
            case REQUEST_STORAGE: {
                // verifyPermissions treats an empty grant array, as from an interrupted request,
                // as not granted. A denial with no rationale to show means "never ask again" was
                // chosen.
                if (PermissionUtils.verifyPermissions(grantResult)) {
                    // 有权限，执行需要权限的操作
                    host.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, STORAGE_PERMISSIONS)) {
                    // Never ask again被选中
                    // 用户拒绝权限的同时选中了 Never ask again，所以此次没有给用户弹出权限申请的提示
                    host.onStorageNeverAskAgain();
                } else {
                    // 拒绝权限
                    host.onStorageDenied();
                }
                break;
            }
            // Mirrors the storage branch but reports to the phone-state callbacks of the host.
            case REQUEST_PHONE_STATE: {
                if (PermissionUtils.verifyPermissions(grantResult)) {
                    host.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, PHONE_STATE_PERMISSIONS)) {
                    host.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    host.onStorageNotPhoneStateDenied();
                }
                break;
            }
        }
    }

    /**
     * Same three-way flow as requestStoragePermission, using REQUEST_PHONE_STATE so the result is
     * routed to the phone-state branch.
     */
    public static void requestPhoneStatePermission(@NonNull final MustCheckPermissionActivity host) {
        final String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(host, permissions)) {
            host.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(host, permissions)) {
                host.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionCallback(host));
            } else {
                ActivityCompat.requestPermissions(host, permissions, REQUEST_PHONE_STATE);
            }
        }
    }

    /**
     * 手机状态的权限回调
     */
    public static final class PhoneStatePermissionCallback implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionCallback(@NonNull MustCheckPermissionActivity host) {
            activityRef = new WeakReference<>(host);
        }

        /**
         * Asks the system again with the phone-state code; the answer arrives through
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            MustCheckPermissionActivity host = activityRef.get();
            if (host == null) {
                return;
            }

            // 这个回调结果在onRequestPermissionsResult()中
            ActivityCompat.requestPermissions(host, getPhoneStatePermissions(), REQUEST_PHONE_STATE);
        }

        /**
         * Declining the rationale gives the same denied callback as refusing the system dialog.
         */
        @Override
        public void cancel() {
            MustCheckPermissionActivity host = activityRef.get();
            if (host == null) {
                return;
            }

            host.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * 存储的权限回调
     */
    public static final class StoragePermissionCallback implements PermissionRequest {

        /**
         * Weak for the same reason as in PhoneStatePermissionCallback: the host may be gone before
         * the user answers the rationale.
         */
        private final WeakReference<MustCheckPermissionActivity> activityWeakReference;

        private StoragePermissionCallback(@NonNull MustCheckPermissionActivity host) {
            activityWeakReference = new WeakReference<>(host);
        }

        /**
         * Uses REQUEST_STORAGE so the result lands in the storage branch of
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            MustCheckPermissionActivity host = activityWeakReference.get();
            if (host == null) {
                return;
            }

            // 这个回调结果在onRequestPermissionsResult()中
            ActivityCompat.requestPermissions(host, getStoragePermissions(), REQUEST_STORAGE);
        }

        /**
         * Cancel is reported as an ordinary denial, not as never-ask-again.
         */
        @Override
        public void cancel() {
            MustCheckPermissionActivity host = activityWeakReference.get();
            if (host == null) {
                return;
            }

            // 用户放弃授权
            host.onStorageDenied();
        }

    }
}
