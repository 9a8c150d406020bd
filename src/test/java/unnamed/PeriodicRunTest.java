/*
 * Checks that cancelling a PeriodicTask straight after scheduling it leaves the runnable unrun,
 * even after ten seconds of main-looper time, which is far past the 1000 and 2000 given to
 * schedule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PeriodicRunTest {

    @Test
    public void taskCancelledRightAfterScheduleNeverRuns() {
        AppSdk.preInit(RuntimeEnvironment.getApplication(), new AdConfig5());
        AtomicInteger runs = new AtomicInteger();
        PeriodicTask periodic = new PeriodicTask();
        periodic.schedule(runs::incrementAndGet, 1000, 2000);
        periodic.cancel();
        // Advancing the main looper by 10 s would fire any delayed post the task had left queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, runs.get());
    }
}
