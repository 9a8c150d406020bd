package com.syvetor.answer.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.router.AnswerMainBusinessService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig5;
import unnamed.AppSdk;
import unnamed.PermissionRequestCallback;
import unnamed.StoragePermissionHelper2;

/**
 * The main business's permission check opens the permission screen. The screen's texts are hidden (empty), so its
 * onCreate stops at the first span and never asks for the permissions. A denial of the screen's request is kept (for a
 * day), and the check goes on without the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCheckPermissionActivityTest {
    private final List<String> events = new ArrayList<>();

    private final PermissionRequestCallback consumer = new PermissionRequestCallback() {
        @Override
        public void onRequestStart() {
            events.add("start");
        }

        @Override
        public void onGranted() {
            events.add("granted");
        }

        @Override
        public void onDenied() {
            events.add("denied");
        }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppSdk.preInit(RuntimeEnvironment.getApplication(), new AdConfig5());
    }

    /** The main business's permission check opens the screen; its onCreate stops at the first span on a hidden (empty) text. */
    @Test
    public void permissionCheckOpensTheScreenWhichStopsAtItsHiddenTexts() {
        new AnswerMainBusinessService().checkPermission(consumer);
        assertEquals(List.of("start"), events);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AnswerCheckPermissionActivity> screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, intent);
        IndexOutOfBoundsException stop = assertThrows(IndexOutOfBoundsException.class, screen::create);
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("setSpan (0 ... 5)"));
        assertEquals(List.of("start"), events);
    }

    @Test
    public void aDeniedRequestIsKeptAndTheCheckGoesOnWithoutTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get();
        // the user said no once before; the screen's request goes out as its onCreate would send it (onCreate stops
        // before, at the hidden texts), and the user denies it
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        StoragePermissionHelper2.requestPhoneStatePermission(screen);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        try {
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        } catch (ClassCastException stop) {
            // the denial callback saves the time in the background; its report then reads the same hidden (empty)
            // key as a String, and stops there when the save has landed first
        }
        for (int i = 0; i < 100 && AnswerCheckPermissionActivity.needRequestPermission(app); i++) {
            Thread.sleep(20);
        }
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
        new AnswerMainBusinessService().checkPermission(consumer);
        assertEquals(List.of("denied"), events);
    }
}
