/*
 * Starts StandInBackend, sets up the test modules, registers this test on the default EventBus and
 * calls AdConfigManager2's fetchConfig. It then runs the main looper until a StateHolder event
 * arrives. The test expects the backend to have received no request at all and exactly one
 * applied-config event to have been posted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nordenia.backend.StandInBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The global ad config fetch that the start's refreshConfig runs when no fresh cache is there (AdConfigManager2 ->
 * AdConfigRepository -> GlobalConfigRequest). Its address is built from hidden strings only, so the request has no host
 * and never reaches the stand-in backend; the failure applies the cached config and announces it (StateHolder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalConfigFetchTest {

    /**
     * The backend is started at the start of the test and stopped in tearDown.
     */
    private final StandInBackend backend = new StandInBackend();
    /**
     * EventBus may deliver from another thread than the test thread, so the events are collected
     * in a copy-on-write list.
     */
    private final List<StateHolder> applied = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onConfigApplied(StateHolder state) {
        applied.add(state);
    }

    @After
    public void tearDown() {
        // Unregistering keeps later tests' events from reaching this instance, and stopping the
        // backend releases it before the next test.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Test
    public void fetchStopsAtTheHiddenAddressAndAppliesTheCache() throws Exception {
        backend.start();
        TestModules.setUp(RuntimeEnvironment.getApplication());
        // Registering after setUp and before fetchConfig means only events from the fetch onward
        // are counted.
        EventBus.getDefault().register(this);

        AdConfigManager2.getInstance().fetchConfig();
        // Up to 500 rounds of 10 ms, about 5 s, each idling the main looper so that work posted to
        // it, including delivery, can run.
        for (int i = 0; i < 500 && applied.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(backend.received().isEmpty());
        // The loop stops at the first event, so a second one posted later than that would not be
        // counted here.
        assertEquals(1, applied.size());
    }
}
