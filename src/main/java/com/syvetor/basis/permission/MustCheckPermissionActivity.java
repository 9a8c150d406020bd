/*
 * Two permission requests each have three outcome callbacks: denied, never ask again, and a
 * rationale step whose PermissionRequest lets the screen go on with proceed() or stop with
 * cancel(). The NotPhoneState set covers the request without the phone-state permission.
 */
package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Base of a screen that asks for the storage (and phone-state) permissions through StoragePermissionHelper:
 * the helper calls back here with the outcome.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageDenied();

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);
}
