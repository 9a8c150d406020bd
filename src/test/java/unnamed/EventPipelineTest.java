/*
 * Installs an AnalyticsTracker filter that wraps the app's own ClickFilter and records each event
 * it lets through. It then starts SplashScreen so the privacy dialog appears and records
 * "quiz_answer". Before the agree button is clicked, the event must not pass and device ids must
 * stay disabled; after the click it passes and ids are enabled. Finally a separate thread calls
 * the stat DAO's insert directly and expects IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.main.view.SplashScreen;
import com.yao.guang.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Under the app's start: on a first start consent is pending until the privacy dialog is answered, so an app event
 * waits in AnalyticsReporter and device ids are not read. Agree hands it on through AppEventReporter to
 * AnalyticsTracker, whose filter (the one the start hands it) passes it to StatsReporter -> EventBatcher -> StatHandler.
 * It stops at the Room step: StatDaoImpl's SQL is hidden, so the insert the stats thread runs for it fails and nothing
 * is stored or uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    @Test
    public void eventWaitsForConsentThenGoesOnAndStopsAtTheRoomInsert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list is filled from whichever thread runs the filter and read by the test thread, so
        // it is a copy-on-write list.
        List<String> passedOn = new CopyOnWriteArrayList<>();
        ClickFilter appFilter = new ConfigProvider().getConfig();
        // A true return means the event is held; only events the app's filter does not hold are
        // recorded. The filter is installed before the activity starts, so every event after the
        // start goes through it.
        AnalyticsTracker.getInstance(app).initialize((name, data) -> {
            boolean held = appFilter.matches(name, data);
            if (!held) {
                passedOn.add(name);
            }
            return held;
        });
        Robolectric.buildActivity(SplashScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Running the main looper's pending work completes the start, so the dialog exists before
        // the event is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        AnalyticsReporter.getInstance(app).recordEvent("quiz_answer", new JSONObject().put("score", 7));
        // The 300 ms pause gives an event that wrongly passed time to arrive, so the negative
        // check below means something.
        Thread.sleep(300);
        assertFalse(passedOn.contains("quiz_answer"));
        assertTrue(ModuleRegistry.get(AppConfig.class).isIdDisabled());

        // Clicking agree on the latest dialog gives consent, which releases the held event.
        ShadowDialog.getLatestDialog().findViewById(R.id.yg_privacy_agree).performClick();
        // Polls every 10 ms for up to about 3 s and stops as soon as the event has passed.
        for (int i = 0; i < 300 && !passedOn.contains("quiz_answer"); i++) {
            Thread.sleep(10);
        }
        assertTrue(passedOn.contains("quiz_answer"));
        assertFalse(ModuleRegistry.get(AppConfig.class).isIdDisabled());

        AtomicReference<Throwable> roomStop = new AtomicReference<>();
        // The insert runs on its own thread, like the stats thread, and any RuntimeException is
        // caught and kept for the check after join.
        Thread statsStep = new Thread(() -> {
            try {
                StatDatabaseManager.getStatDao().insert(StatUtils.createStat("quiz_answer", new JSONObject()));
            } catch (RuntimeException e) {
                roomStop.set(e);
            }
        });
        statsStep.start();
        statsStep.join();
        // The caught exception's text is the failure message, so a different exception, or "null"
        // when there was none, shows what actually happened.
        assertTrue(String.valueOf(roomStop.get()), roomStop.get() instanceof IllegalArgumentException);
    }
}
