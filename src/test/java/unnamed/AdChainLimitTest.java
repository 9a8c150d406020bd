/*
 * Drives EventDispatcher as the ad chain's request gate. dispatchConfig sets a window in seconds
 * and a request cap, dispatchUpdate marks a request as started, broadcastEvent marks it as
 * finished, and queryFirst answers 0 to allow a request or a nonzero code to block it. The request
 * helper pairs the start and finish calls, because a started request that never finishes still
 * counts against the cap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

/** The request gates the ad chain asks before loading (EventDispatcher: sliding window, daily dedup). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdChainLimitTest {

    private static void request(EventDispatcher gates, String action) {
        gates.dispatchUpdate(action, "", "");
        gates.broadcastEvent(action, "", "", 0, "");
    }

    @Test
    public void slidingWindowBlocksOnceFullAndFreesAfterTheWindow() {
        EventDispatcher gates = new EventDispatcher();
        gates.dispatchConfig(60, 2, 0, Collections.emptyList());
        assertEquals(0, gates.queryFirst("a", "", "", false, false));
        request(gates, "a");
        assertEquals(0, gates.queryFirst("b", "", "", false, false));
        request(gates, "b");
        // With a cap of 2 in a 60-second window, a third distinct action is blocked and returns
        // code 6.
        assertEquals(6, gates.queryFirst("c", "", "", false, false));
        // a mounted (already shown) request is never limited
        assertEquals(0, gates.queryFirst("c", "", "", true, false));

        // Advancing 61 seconds moves both recorded requests out of the 60-second window, so the
        // same query is allowed again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, gates.queryFirst("c", "", "", false, false));
    }

    @Test
    public void requestStillRunningCountsAgainstTheWindow() {
        EventDispatcher gates = new EventDispatcher();
        gates.dispatchConfig(60, 1, 0, Collections.emptyList());
        // Only the start is recorded, and with a cap of 1 that alone blocks the next action.
        gates.dispatchUpdate("a", "", "");
        assertEquals(6, gates.queryFirst("b", "", "", false, false));
    }

    @Test
    public void noLimitWithoutConfig() {
        EventDispatcher gates = new EventDispatcher();
        for (int i = 0; i < 5; i++) {
            request(gates, "a" + i);
        }
        // Without dispatchConfig no cap applies, so five finished requests still leave the next
        // action allowed.
        assertEquals(0, gates.queryFirst("z", "", "", false, false));
    }
}
