package com.syvetor.answer.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.router.AnswerMainBusinessService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig5;
import unnamed.AppSdk;
import unnamed.PermissionRequestCallback;

/** J3: the main business's permission check opens the permission screen; a grant reaches onGranted, a denial is kept. */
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

    private AnswerCheckPermissionActivity openScreen() {
        new AnswerMainBusinessService().checkPermission(consumer);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), intent.getComponent().getClassName());
        AnswerCheckPermissionActivity activity = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void grantReachesOnGranted() {
        AnswerCheckPermissionActivity activity = openScreen();
        assertEquals(List.of("start", "granted"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denialIsRemembered() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AnswerCheckPermissionActivity activity = openScreen();
        events.clear();
        activity.onStorageDenied();
        assertEquals(List.of("denied"), events);
        for (int i = 0; i < 100 && AnswerCheckPermissionActivity.needRequestPermission(app); i++) {
            Thread.sleep(20);
        }
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
    }
}
