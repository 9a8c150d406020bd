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

    private static SplashScreen launch() {
        ShadowDialog.reset();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyGateThenMainWithTheMainBusinessService() {
        SplashScreen first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.yg_privacy_decline);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        SplashScreen second = launch();
        click(ShadowDialog.getLatestDialog(), R.id.yg_privacy_agree);
        Intent main = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ARouter.getInstance().build(MainActivity.MAIN_BUSINESS_ROUTE).navigation()
                instanceof AnswerMainBusinessService);
        assertEquals(1, DailyCounterStore.INSTANCE.loadRecord().totalCount);

        SplashScreen third = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }
}
