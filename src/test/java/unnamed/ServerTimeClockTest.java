/*
 * Checks the clock's time-slot comparison, whose slots change 16 hours after each UTC day start.
 * It also checks that a synced server time advances with the shadow main looper's clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeClockTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @Test
    public void timeSlotsChangeAtSixteenHundred() {
        // A whole number of days since the epoch, so each offset below is hours past UTC midnight.
        long day = 20000 * DAY;
        assertTrue(ServerTimeClock.isSameTimeSlot(day + 9 * HOUR, day + 15 * HOUR + 59 * 60_000));
        // 15:00 and 16:00 of the same day fall on either side of the boundary, so they are in
        // different slots.
        assertFalse(ServerTimeClock.isSameTimeSlot(day + 15 * HOUR, day + 16 * HOUR));
        // 16:00 one day and 15:00 the next share a slot, so a slot runs from 16:00 to just before
        // 16:00 a day later; exactly 24 h later a new slot starts.
        assertTrue(ServerTimeClock.isSameTimeSlot(day + 16 * HOUR, day + DAY + 15 * HOUR));
        assertFalse(ServerTimeClock.isSameTimeSlot(day + 16 * HOUR, day + DAY + 16 * HOUR));
    }

    @Test
    public void serverTimeRunsOnFromTheSync() {
        ServerTimeClock.setServerTime(1_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 1_000_000 plus the 5000 ms the looper's clock was moved gives 1_005_000, so the clock
        // advances with the shadow clock and not with wall time.
        assertEquals(1_005_000L, ServerTimeClock.getServerTimeMillis());
    }
}
