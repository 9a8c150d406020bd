package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.StandIn;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Positions that AdLoadHelper builds on the Baidu stand-in, under the app's start params (they register the platform
 * under its hidden name, for which the Baidu factory builds): a waterfall reports one result, a failed load is no failed
 * show, a shown ad leaves the pool, a bidding position picks by the SDK's price and sends the loss and win notices, and
 * the app's handle (AdManager2) hears a shown ad's reward and close, and a pool's request, which listens only through
 * attachListener, hears a missing config or source. A CSJ feed's SDK error ends its load: CSJ's creator
 * is found by a registered config, which an empty (hidden) name can't have, so its factory builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPositionChainTest {
    private Activity activity;
    private FrameLayout container;
    private final AdViewState viewState = new AdViewState();

    /** The app's side of a position: AdHolderImpl turns onAdEvent into a failed show. */
    static final class Events extends TimingAdListener {
        final List<String> got = new ArrayList<>();

        @Override public void onAdLoaded() { got.add("loaded"); }
        @Override public void onAdFailed(String msg) { got.add("failed"); }
        @Override public void onAdEvent(PairHolder event) { got.add("showFailed"); }
        @Override public void onAdReady() { got.add("shown"); }
        @Override public void onAdRewarded() { got.add("rewarded"); }
        @Override public void onAdClosed() { got.add("closed"); }
    }

    @Before
    public void setUp() {
        // MainApplication's start: the SDK's params (they register the ad platforms), the image loader, the modules,
        // the event filter
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppSdk.preInit(app, AdSdkConfig.getInstance().buildConfig(new AdRequest()));
        ImageLoaderHelper.init(app);
        TestModules.setUp(app);
        AnalyticsReporter.getInstance(app).refreshConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    @After
    public void tearDown() {
        StandIn.reset();
        com.bytedance.sdk.openadsdk.StandIn.reset();
    }

    private static PositionConfigBean.PositionConfigItem item(String position, String adId, double ecpm, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionID(position);
        item.setAdId(adId);
        item.setAdType(9);
        item.setAdPlatform("");
        if (ecpm > 0) {
            item.setThirdEcpm(ecpm);
        }
        item.setPriorityS(priority);
        return item;
    }

    private AdLoadController4 load(String position, PositionConfigBean config, Events events) {
        activity.setContentView(container);
        viewState.setContainer(container);
        AdLoadController4 request = new AdLoadController4(activity, new TokenHolder(position), viewState, events);
        request.load(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        return request;
    }

    /** Runs the main looper until the app's side hears its first event, which waits on a worker thread's work. */
    private static void awaitFirstEvent(Events events) throws InterruptedException {
        for (int i = 0; i < 200 && events.got.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        }
    }

    @Test
    public void waterfallPositionReportsOneResult() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Arrays.asList(item("wf", "w-high", 5, 1), item("wf", "w-low", 3, 1), item("wf", "", 1, 2)));
        config.setBidConfigs(new ArrayList<>());
        Events events = new Events();
        AdLoadController4 request = load("wf", config, events);

        assertEquals(Collections.singletonList("loaded"), events.got);
        assertEquals("w-high", request.getAvailableLoader().getAdId());

        // every source fails: the app hears the failed load, and no failed show
        StandIn.loadErrorCode = 40001;
        Events failed = new Events();
        load("wf-none", config, failed);
        assertEquals(Collections.singletonList("failed"), failed.got);
    }

    @Test
    public void autoStrategyPositionGoesOnOnceItStopsWaitingForTheStrategy() throws InterruptedException {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item("auto", "a", 5, 1)));
        config.setBidConfigs(new ArrayList<>());
        // no strategy has come yet: the load waits for it and goes on when the wait runs out, and with no strategy's
        // price for its source the position has no candidate
        config.setAutoStrategyType(1);
        config.setAutoStrategyId("s");
        Events events = new Events();
        load("auto", config, events);
        // the candidate list is built on a worker thread
        awaitFirstEvent(events);

        assertEquals(Collections.singletonList("failed"), events.got);
    }

    @Test
    public void shownAdLeavesThePoolSoTheNextRequestGetsTheOtherAd() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Arrays.asList(item("pool", "w-low", 3, 1), item("pool", "w-high", 5, 1)));
        config.setBidConfigs(new ArrayList<>());
        AdLoadController4 first = load("pool", config, new Events());
        AdLoader high = first.getAvailableLoader();
        assertEquals("w-high", high.getAdId());
        first.show(activity, viewState);
        shadowOf(Looper.getMainLooper()).idle();

        AdLoadController4 second = load("pool", config, new Events());
        AdLoader low = second.getAvailableLoader();
        assertEquals("w-low", low.getAdId());
        second.show(activity, viewState);
        shadowOf(Looper.getMainLooper()).idle();

        // both pooled ads were shown: the third request loads from the sources again
        AdLoader fresh = load("pool", config, new Events()).getAvailableLoader();
        assertEquals("w-high", fresh.getAdId());
        assertTrue(fresh != high && fresh.isReady());
    }

    @Test
    public void biddingPositionPicksBySdkPriceAndSendsLossAndWinNotices() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item("bid", "w", 1, 1)));
        // two Baidu bidding feeds: each reads its SDK price while its load is under way
        List<PositionConfigBean.PositionConfigItem> bids =
                Arrays.asList(item("bid", "b-low", 0, 1), item("bid", "b-high", 0, 1));
        bids.forEach(bid -> bid.setAdType(5));
        config.setBidConfigs(bids);
        config.setBidStrategyType(1);
        StandIn.ecpmLevels.addAll(Arrays.asList("100", "300"));
        Events events = new Events();
        AdLoadController4 request = load("bid", config, events);

        assertEquals(Collections.singletonList("loaded"), events.got);
        assertEquals("b-high", request.getAvailableLoader().getAdId());
        assertEquals(3.0, request.getAvailableLoader().getEcpm(), 0.0);
        assertNotNull(StandIn.lastBidFailReason);

        request.show(activity, viewState);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", StandIn.lastBidSuccess);
    }

    @Test
    public void shownRewardVideoReachesTheAppsHandleWithItsRewardAndClose() throws InterruptedException {
        PositionConfigBean config = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem video = item("rv", "rv-1", 5, 1);
        video.setAdType(11);
        config.setAdConfig(Collections.singletonList(video));
        config.setBidConfigs(new ArrayList<>());
        // the config fetch's address is hidden, so the position's load falls back to the stored config
        PositionConfigCache.savePositionConfigWithKey("rv", config);
        Events events = new Events();
        AdManager2 ad = new AdManager2(activity, new TokenHolder("rv"), viewState, events);
        ad.showAd();
        awaitFirstEvent(events);
        ad.showInActivity(activity, viewState);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "rewarded", "closed"), events.got);
    }

    @Test
    public void poolRequestHearsThatItsPositionHasNoConfigOrNoSource() throws InterruptedException {
        // HighEcpmPositionManager's and AdCache's requests hear their result only through attachListener
        Events noConfig = new Events();
        AdLoadController4 request = new AdLoadController4(activity, new TokenHolder("pool-no-config"), null);
        request.attachListener(noConfig);
        request.start();
        // the config fetch's address is hidden: its request fails on the network thread
        awaitFirstEvent(noConfig);
        assertEquals(Collections.singletonList("failed"), noConfig.got);

        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>());
        config.setBidConfigs(new ArrayList<>());
        Events noSource = new Events();
        request = new AdLoadController4(activity, new TokenHolder("pool-no-source"), null);
        request.attachListener(noSource);
        request.load(config);
        assertEquals(Collections.singletonList("failed"), noSource.got);
    }

    @Test
    public void csjFeedSdkErrorEndsTheLoad() {
        com.bytedance.sdk.openadsdk.StandIn.loadErrorCode = 40001;
        SourceTestSupport s = new SourceTestSupport();
        AdLoader loader = new AdLoaderFactory3().createLoader(s.activity, new AdSdkInitializer3(),
                SourceTestSupport.item(4), s.events, s.viewState, "test");
        loader.setLoadTimeout(5000);
        loader.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertTrue(loader.isFailed());
        assertEquals(Collections.singletonList("failed"), s.events.got);
    }
}
