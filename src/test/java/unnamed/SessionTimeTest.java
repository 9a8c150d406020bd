package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Session time of the app's target activity, as the activity tracker hands it its start and stop callbacks. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimeTest {

    @Test
    public void periodicReportAfterTheSessionEndedReportsNoTime() {
        AppSdk.preInit(RuntimeEnvironment.getApplication(), new AdConfig5());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SessionTracker tracker = new SessionTracker(Activity.class.getCanonicalName());
        tracker.onActivityResumed(activity, 1); // first activity started: the session begins
        tracker.onActivityStarted(activity, 0); // last activity stopped: the session is reported and ends
        ShadowLooper.idleMainLooper();

        SessionTracker.runReport(tracker); // the next periodic report
        assertEquals(0L, (long) ReflectionHelpers.getField(tracker, "sessionMillis"));
    }
}
