package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordenia.ddxlw.R;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DailyCounterStore;

/** J1 start and J2 privacy gate, from the manifest's Application and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        return splash;
    }

    @Test
    public void firstStartAsksForConsentThenOpensMainWithTheMainBusinessService() {
        SplashScreen splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.yg_privacy_agree).performClick();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        assertTrue(ARouter.getInstance().build(MainActivity.MAIN_BUSINESS_ROUTE).navigation()
                instanceof AnswerMainBusinessService);
        assertEquals(1, DailyCounterStore.INSTANCE.loadRecord().totalCount);
    }

    @Test
    public void consentIsKeptSoTheNextStartSkipsTheDialog() {
        ShadowDialog.getLatestDialog();
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.yg_privacy_agree).performClick();
        idle();
        ShadowDialog.reset();

        SplashScreen second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheAppWithoutMain() {
        SplashScreen splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.yg_privacy_decline).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
