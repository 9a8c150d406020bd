package com.syvetor.answer.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.router.AnswerMainBusinessService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig5;
import unnamed.AppSdk;
import unnamed.PermissionRequestCallback;

/**
 * J3: the main business's permission check opens the permission screen. The screen's texts are hidden (empty), so its
 * onCreate stops at the first span and never asks for the permissions: the grant can't be reached. A denial that the
 * permission dispatcher reports is kept, and the next check goes on without the screen.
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
    private AnswerCheckPermissionActivity openScreen() {
        new AnswerMainBusinessService().checkPermission(consumer);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AnswerCheckPermissionActivity> screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, intent);
        IndexOutOfBoundsException stop = assertThrows(IndexOutOfBoundsException.class, screen::create);
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("setSpan (0 ... 5)"));
        return screen.get();
    }

    @Test
    public void permissionCheckOpensTheScreenWhichStopsAtItsHiddenTexts() {
        openScreen();
        assertEquals(List.of("start"), events);
    }

    @Test
    public void denialIsRememberedAndTheCheckGoesOn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AnswerCheckPermissionActivity activity = openScreen();
        events.clear();
        activity.onStorageDenied();
        assertEquals(List.of("denied"), events);
        for (int i = 0; i < 100 && AnswerCheckPermissionActivity.needRequestPermission(app); i++) {
            Thread.sleep(20);
        }
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));

        events.clear();
        new AnswerMainBusinessService().checkPermission(consumer);
        assertEquals(List.of("granted"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
