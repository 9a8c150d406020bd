/*
 * Starts the main activity with no sticky events in the default bus, then reads the RewardEvent
 * that the round leaves behind and checks that it reports no ad.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's start runs the reward round (RewardVideoTimer), which ends in the sticky RewardEvent (MainActivity's subscription, by SubscriberIndex, is under a hidden method name). */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTimerTest {

    @Test
    public void mainScreenStartEndsTheRoundInAStickyEventWithoutAd() {
        // Sticky events outlive a test in the default bus, so a RewardEvent left over from an
        // earlier test is cleared first; otherwise the assertions could read a stale event.
        EventBus.getDefault().removeAllStickyEvents();

        // a fresh install has no flag under SettingsStore's key, so canShowReward says no and no reward ad is requested
        Robolectric.buildActivity(MainActivity.class).setup();

        // The event is sticky, so it can be read after setup returns without registering a
        // subscriber.
        RewardEvent event = EventBus.getDefault().getStickyEvent(RewardEvent.class);
        assertNotNull(event);
        assertFalse(event.isAdTriggered());
    }
}
