/*
 * Drives a TickTimer with a 1000 ms duration and a 300 ms tick interval by advancing Robolectric's
 * main looper clock. Each onTick and onFinish elapsed value is recorded in a list. The tests then
 * check tick times, the finish time, that paused time isn't counted, a second finish, flushing and
 * getCurrentElapsed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TickTimerTest {
    /**
     * JUnit makes a new test instance per method, so these lists and the timer start empty and
     * unstarted in every test.
     */
    private final List<Long> ticks = new ArrayList<>();
    private final List<Long> finishes = new ArrayList<>();

    private final TickTimer timer = new TickTimer(1000, 300) {
        @Override
        public void onTick(long elapsedMillis) {
            ticks.add(elapsedMillis);
        }

        @Override
        public void onFinish(long elapsedMillis) {
            finishes.add(elapsedMillis);
        }
    };

    /**
     * Moves the simulated clock forward and runs every main-looper task due within that span.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksOnEachIntervalAndFinishesAtTheDuration() {
        timer.resume();
        advance(2000);
        // No tick at 1000, where the finish fires instead, and none after it though the clock runs
        // to 2000.
        assertEquals(List.of(0L, 300L, 600L, 900L), ticks);
        assertEquals(List.of(1000L), finishes);
    }

    @Test
    public void pausedTimeIsNotCounted() {
        timer.resume();
        // 600 ms counted, the 5000 ms pause ignored, so 400 more are needed: 399 isn't enough, 1
        // more reaches 1000.
        advance(600);
        timer.pause();
        advance(5000);
        assertEquals(0, finishes.size());
        timer.resume();
        advance(399);
        assertEquals(0, finishes.size());
        advance(1);
        assertEquals(List.of(1000L), finishes);
    }

    @Test
    public void resumeAfterTheDurationFinishesAtOnce() {
        timer.resume();
        advance(1000);
        // With no clock advance, the second resume reports a finish at 1000 again.
        timer.resume();
        assertEquals(List.of(1000L, 1000L), finishes);
    }

    @Test
    public void ticksGoOnAfterFlushingTheElapsedTime() {
        timer.resume();
        advance(400);
        // Flushing at 400 adds a tick at 400 but leaves the later ticks at 600 and 900.
        timer.flushElapsed();
        advance(2000);
        assertEquals(List.of(0L, 300L, 400L, 600L, 900L), ticks);
        assertEquals(List.of(1000L), finishes);
    }

    @Test
    public void timeFromTheLastTickToAPauseIsCounted() {
        timer.resume();
        // 450 includes the 150 ms since the tick at 300; pausing right away keeps it, so 549 more
        // gives 999 and 1 more gives 1000.
        advance(450);
        timer.pause();
        timer.resume();
        advance(549);
        assertEquals(0, finishes.size());
        advance(1);
        assertEquals(List.of(1000L), finishes);
    }

    @Test
    public void currentElapsedStandsStillWhilePaused() {
        timer.resume();
        advance(450);
        timer.pause();
        advance(5000);
        // Still 450 after 5000 ms paused.
        assertEquals(450, timer.getCurrentElapsed());
    }
}
