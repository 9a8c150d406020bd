package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J16 under the app's start: an app event waits while consent is pending and, once the user agrees, goes
 * AnalyticsReporter -> AppEventReporter -> AnalyticsTracker -> StatsReporter -> EventBatcher -> StatHandler. It stops there:
 * the stats thread has died at its first Room statement (StatDaoImpl's SQL is hidden), so nothing is stored or uploaded.
 * Robolectric throws where a device drops a message sent to that dead thread; the tests read the stop from those throws.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    private static String frames(Throwable e) {
        return Arrays.toString(e.getStackTrace());
    }

    @Test
    public void eventWaitsForConsentThenReachesTheStatsThreadThatHiddenSqlStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Throwable roomStop = null;
        for (int i = 0; i < 500 && roomStop == null; i++) {
            try {
                AnalyticsTracker.getInstance(app).flush();
                Thread.sleep(10);
            } catch (IllegalStateException deadThread) {
                roomStop = deadThread.getCause();
            }
        }
        assertTrue(roomStop instanceof SQLiteException);
        assertTrue(frames(roomStop), frames(roomStop).contains("unnamed.StatDaoImpl.deleteAll"));

        List<Throwable> posted = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> posted.add(e));
        try {
            PrivacyPolicyManager policy = PrivacyPolicyManager.getInstance();
            policy.updateAgreement(true, false);
            AnalyticsReporter.getInstance(app).recordEvent("quiz_answer", new JSONObject().put("score", 7));
            Thread.sleep(300);
            assertTrue(posted.isEmpty());

            // agreeing sends the held event (on a pool thread), then flushes the stats thread
            assertThrows(IllegalStateException.class, () -> policy.updateAgreement(false, false));
            for (int i = 0; i < 300 && posted.isEmpty(); i++) {
                Thread.sleep(10);
            }
            if (posted.isEmpty()) {
                fail("the held event was not sent on");
            }
            String path = frames(posted.get(0));
            assertTrue(path, path.contains("unnamed.AnalyticsTracker.track") && path.contains("unnamed.StatHandler.postStat"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
    }
}
