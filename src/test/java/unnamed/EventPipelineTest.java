package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * J16 under the app's start: an app event waits in AnalyticsReporter while consent is pending and, once the user agrees,
 * goes on through AppEventReporter to AnalyticsTracker, whose filter (the one the start hands it) passes it to
 * StatsReporter -> EventBatcher -> StatHandler. It stops at the Room step: StatDaoImpl's SQL is hidden, so the insert
 * the stats thread runs for it fails and nothing is stored or uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    @Test
    public void eventWaitsForConsentThenGoesOnAndStopsAtTheRoomInsert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> passedOn = new CopyOnWriteArrayList<>();
        ClickFilter appFilter = new ConfigProvider().getConfig();
        AnalyticsTracker.getInstance(app).initialize((name, data) -> {
            boolean held = appFilter.matches(name, data);
            if (!held) {
                passedOn.add(name);
            }
            return held;
        });
        // the stats thread died at start on the same hidden SQL: a device drops what is sent to it, Robolectric throws
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        PrivacyPolicyManager policy = PrivacyPolicyManager.getInstance();
        try {
            policy.updateAgreement(true, false);
            AnalyticsReporter.getInstance(app).recordEvent("quiz_answer", new JSONObject().put("score", 7));
            Thread.sleep(300);
            assertFalse(passedOn.contains("quiz_answer"));

            try {
                policy.updateAgreement(false, false);
            } catch (IllegalStateException deadStatsThread) {
                assertTrue(deadStatsThread.getCause() instanceof SQLiteException);
            }
            for (int i = 0; i < 300 && !passedOn.contains("quiz_answer"); i++) {
                Thread.sleep(10);
            }
            assertTrue(passedOn.contains("quiz_answer"));
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
            AnalyticsReporter.getInstance(app).refreshConfig();
        }

        AtomicReference<Throwable> roomStop = new AtomicReference<>();
        Thread statsStep = new Thread(() -> {
            try {
                StatDatabaseManager.getStatDao().insert(StatUtils.createStat("quiz_answer", new JSONObject()));
            } catch (RuntimeException e) {
                roomStop.set(e);
            }
        });
        statsStep.start();
        statsStep.join();
        assertTrue(String.valueOf(roomStop.get()), roomStop.get() instanceof IllegalArgumentException);
    }
}
