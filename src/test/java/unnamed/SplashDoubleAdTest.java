/*
 * Runs AdLoadController2 on a bare Application after the same startup the app performs: MMKV,
 * service modules, the analytics config, and AppSdk with ads enabled. A listener records each
 * controller callback by tag in arrival order, so a test can assert the whole sequence. One test
 * times the load timeout against the main looper's clock. The other lets both positions fail, then
 * checks that the round ends once, that the timeout never fires afterwards, and that show finds no
 * ad.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The double splash (AdLoadController2): its load timeout, and the end of a round in which neither splash loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashDoubleAdTest {
    /**
     * Callback tags in arrival order; they are compared as whole lists, so an extra or missing
     * event fails the test.
     */
    private final List<String> got = new ArrayList<>();
    private AdLoadController2 controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before any MMKV-backed store or config is read.
        MMKV.initialize(app);
        TestModules.setUp(app);
        // the event filter, as MainApplication sets it: the config fetch that the SDK's init schedules reports through it
        AnalyticsReporter.getInstance(app).refreshConfig();
        // the start params enable ads (AdSdkConfig's setEnabled(true)) and the SDK is started
        AppSdk.init(app, AppSdk.getAppConfig().setEnabled(true));
        // A new controller for each test, so no timeout or listener carries over between tests.
        controller = new AdLoadController2();
        controller.setLoadListener(new AdLoadController2.AdLoadListener() {
            @Override public void onSecondaryNeeded() { got.add("noAd"); }
            @Override public void onAdLoaded() { got.add("loaded"); }
            @Override public void onResult(boolean result) { got.add("result"); }
            @Override public void onAdTapped() { got.add("tapped"); }
            @Override public void onAdClosed() { got.add("closed"); }
            @Override public void onTimeout() { got.add("timeout"); }
        });
    }

    @After
    public void tearDown() {
        // AppSdk's config outlives the test, so ads are switched off again afterwards.
        AppSdk.getAppConfig().setEnabled(false);
    }

    @Test
    public void loadTimesOutAfterTheConfiguredDelay() {
        // no splash-timeout config and no delay config stored: the default 12 s
        controller.startLoading();
        // 11 999 ms is one millisecond short of the 12 s default, so nothing has fired yet; one
        // more millisecond fires the timeout and nothing else.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11_999));
        assertEquals(new ArrayList<String>(), got);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("timeout"), got);
    }

    @Test
    public void bothSplashesFailingEndsTheRoundWithoutAnAd() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // startLoading arms the timeout before loadAd receives the primary and secondary position
        // ids and the container.
        controller.startLoading();
        // the position configs can't be fetched (the server address is a hidden string), so neither position loads
        controller.loadAd(activity, "primary", "secondary", container);
        // The failures arrive off the test thread, so the test pumps the main looper and sleeps 25
        // ms per round, for up to 200 rounds (about 5 s), until noAd appears.
        for (int i = 0; i < 200 && !got.contains("noAd"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // both failures end the round (a failed load is no failed show, so nothing is closed)
        assertEquals(List.of("noAd"), got);

        // the load timeout was cancelled with the round, and there is no ad to show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        // Idling 13 s, past the 12 s timeout, leaves the list unchanged.
        assertEquals(List.of("noAd"), got);
        // show is called anyway, and getCurrentAd is still null afterwards.
        controller.show(activity);
        assertNull(controller.getCurrentAd());
        controller.destroy();
    }
}
