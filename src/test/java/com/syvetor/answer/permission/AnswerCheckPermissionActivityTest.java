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
import unnamed.SharedPrefStore;
import unnamed.StringDecoder;

/**
 * J3: the main business's permission check opens the permission screen. The screen's texts are hidden (empty), so its
 * onCreate stops at the first span and never asks for the permissions: neither a grant nor a denial can come from the
 * dispatcher. A kept denial (under a day old) makes the check go on without the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCheckPermissionActivityTest {
    private static final long HOUR = 3600_000L;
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
    public void aDenialIsKeptForADay() {
        Application app = RuntimeEnvironment.getApplication();
        // the denial time as the screen's denial callback saves it (its key is hidden, so the call stands here too)
        denyAt(System.currentTimeMillis() - 23 * HOUR);
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
        new AnswerMainBusinessService().checkPermission(consumer);
        assertEquals(List.of("granted"), events);
        assertNull(shadowOf(app).getNextStartedActivity());

        denyAt(System.currentTimeMillis() - 25 * HOUR);
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));
    }

    private static void denyAt(long time) {
        SharedPrefStore store = SharedPrefStore.openSecondaryStore(RuntimeEnvironment.getApplication());
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), time);
        store.commit2();
    }
}
