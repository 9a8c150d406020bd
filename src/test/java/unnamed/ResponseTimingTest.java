/*
 * Checks that PhaseTimer's response delta spans its request and response recordings, with time
 * moved on by Robolectric's main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResponseTimingTest {

    @Test
    public void responseDeltaIsTheTimeFromRequestToResponse() {
        PhaseTimer timer = new PhaseTimer();
        timer.recordRequestTime();
        // Advances Robolectric's simulated clock by 250 ms, the exact delta the assertion below
        // expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        timer.recordResponseTime();
        assertEquals(250, timer.getResponseDelta());
    }
}
