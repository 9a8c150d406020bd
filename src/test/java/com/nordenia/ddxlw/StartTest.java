/*
 * End-to-end start check under Robolectric with the real manifest Application. It runs the
 * launcher activity twice in one process. On the first run a consent dialog shows and, once
 * agreed, MainActivity is started. The second run must reuse the stored consent, show no new
 * dialog and start MainActivity directly. That activity's layout and window styling are then
 * checked.
 */
package com.nordenia.ddxlw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.ModuleRegistry;
import unnamed.SdkInfoImpl;

/** The manifest's Application starts the app; the launcher asks for consent once, then opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentAndTheNextStartGoesStraightToMain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The Application's start-up must already have registered SdkInfoImpl as the AppConfig
        // module.
        assertTrue(ModuleRegistry.get(AppConfig.class) instanceof SdkInfoImpl);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Lets the splash's posted work run, so the consent dialog is actually shown before it is
        // read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping agree is what records consent. The second launch below depends on it, so this
        // order matters.
        dialog.findViewById(R.id.yg_privacy_agree).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Activity second = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        idle();
        // assertSame on the first dialog proves that the second launch created no new dialog,
        // since ShadowDialog keeps only the latest one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Built separately because Robolectric records started intents but never launches them.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.main_container) != null);
        // MainActivity found its main-business service by its route, and the service made the status bar transparent
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
