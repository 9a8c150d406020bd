/*
 * Shows that the usage timer fails to start once an activity launch has stored the token, because
 * it reads that same key as a long.
 */
package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Usage time under the app's start: on an activity start ActivityLifecycleTracker keeps its token (TimedCacheStore) as a
 * String under the hidden key of the hidden-named prefs file, then ActivityLifecycleTracker2 starts UsageTimer, which keeps
 * its usage there with getLong/putLong: the job stops at that read.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageTimeTest {

    @Test
    public void usageTimeStopsAtTheTokenKeptUnderItsKey() {
        Robolectric.buildActivity(Activity.class).setup();

        // read in UsageTimer's Holder init, or in totalTime() when an earlier start in this JVM made the timer
        Throwable stop = assertThrows(Throwable.class, () -> UsageTimer.getInstance().totalTime());
        // SharedPreferences.getLong throws ClassCastException when the key holds a String. The
        // test searches the text of both the throwable and its cause, so it passes whether the
        // error arrives directly or wrapped one level deep, as a static initializer wraps it.
        assertTrue(stop + " / " + stop.getCause(), (stop + " / " + stop.getCause()).contains("ClassCastException"));
    }
}
