package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J16 sessions: foreground time between resume and pause is added to the stored usage time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageTimeTest {

    @Test
    public void foregroundTimeIsAddedToStoredUsage() {
        AppSdk.preInit((Application) RuntimeEnvironment.getApplication(), new AdConfig5());
        UsageTimer timer = UsageTimer.getInstance();
        long before = timer.totalTime();

        timer.resumeTiming();
        SystemClock.sleep(5_000);
        timer.pauseTiming();
        assertEquals(before + 5_000, timer.totalTime());
    }
}
