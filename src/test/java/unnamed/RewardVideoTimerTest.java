package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reward round (RewardVideoTimer) ends in the sticky RewardEvent (MainActivity's subscription, by SubscriberIndex, is under a hidden method name). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoTimerTest {

    @Test
    public void roundWithoutTheAdGateEndsInAStickyEventWithoutAd() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        TestModules.setUp(app);
        EventBus.getDefault().removeAllStickyEvents();

        // a fresh install has no flag under SettingsStore's key, so canShowReward says no and no reward ad is requested
        RewardVideoTimer.getInstance().handlePendingValue();

        RewardEvent event = EventBus.getDefault().getStickyEvent(RewardEvent.class);
        assertNotNull(event);
        assertFalse(event.isAdTriggered());
    }
}
