/*
 * Starts a sweep with null callbacks and cancels it. It then starts a second sweep with callbacks
 * and runs three virtual seconds of the main looper, expecting exactly one repeat and then one end
 * callback.
 */
package com.syvetor.answer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The challenge countdown's arc: a sweep started after a cancelled one reports its repeats and its end. */
@RunWith(RobolectricTestRunner.class)
public class TimeOutProgressBarViewTest {

    @Test
    public void sweepStartedAfterACancelReportsItsRepeatAndEnd() {
        TimeOutProgressBarView bar = new TimeOutProgressBarView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        bar.startSweepAnimation(1, 0, null, null);
        bar.cancel();

        // Each callback returns null because its lambda type must yield a value; only the recorded
        // strings matter.
        bar.startSweepAnimation(1, 1, () -> {
            events.add("repeat");
            return null;
        }, () -> {
            events.add("end");
            return null;
        });
        // idleFor advances Robolectric's clock, so the animation's frames run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("repeat", "end"), events);
    }
}
