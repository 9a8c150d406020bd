/*
 * Exercises single ad loaders and the chain classes through TestLoader, which answers loadAd at
 * once according to a fixed Boolean. Events records each listener call as a string. The tests
 * cover a source's ready and failed states and a timeout driven by the main looper. They also
 * cover AdLoadController4 taking a loader pooled in AdCache3 for a cache-enabled position, and
 * failure when no source matches. The last ones move a loader between AdChainLoader2 instances and
 * check the price ordering of AdLoaderComparator and AdListProcessor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** One ad source request in the chain: result, timeout, the price order the chain picks by, a cached ad handed out again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoaderChainTest {

    /** Test source: answers the way a network adapter does, through adListener. */
    static class TestLoader extends AdLoader {
        /**
         * true fills, false fails with "no fill", and null never answers, so only the load timeout
         * can end that load.
         */
        Boolean answer;

        /**
         * The callback may be null when a test checks only the loader's own state.
         */
        TestLoader(double ecpm, AdCallback callback, Boolean answer) {
            super(RuntimeEnvironment.getApplication(), new CacheKeyHolder("test"), item(ecpm), callback,
                    new AdViewState(), "test");
            this.answer = answer;
        }

        @Override
        public void loadAd() {
            if (answer == null) {
                return;
            }
            if (answer) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailed("no fill");
            }
        }
    }

    /**
     * The ad id is built from the price, so 2.5 gives "code2.5".
     */
    static PositionConfigBean.PositionConfigItem item(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("code" + ecpm);
        item.setThirdEcpm(ecpm);
        return item;
    }

    /**
     * Records loads as "loaded" and failures as "failed " plus the message, in order.
     */
    static class Events extends TimingAdListener {
        final List<String> got = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            got.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            got.add("failed " + msg);
        }
    }

    @Test
    public void sourceAnswerIsRecordedAndHandedOn() {
        Events events = new Events();
        TestLoader ok = new TestLoader(2.5, events, true);
        // load() leads into loadAd, and because TestLoader answers inside it, the ready state and
        // the event are already there when load returns.
        ok.load();
        assertTrue(ok.isReady());
        assertEquals(2.5, ok.getEcpm(), 0.0);
        assertEquals(Arrays.asList("loaded"), events.got);

        Events failedEvents = new Events();
        TestLoader failed = new TestLoader(1, failedEvents, false);
        failed.load();
        assertTrue(failed.isFailed());
        assertFalse(failed.isReady());
        assertEquals(1, failedEvents.got.size());
        assertTrue(failedEvents.got.get(0).startsWith("failed"));
    }

    @Test
    public void sourceThatNeverAnswersTimesOut() {
        Events events = new Events();
        TestLoader silent = new TestLoader(1, events, null);
        // With 500 ms set, 499 ms of looper time leaves it loading, and the next millisecond marks
        // it failed with CODE_TIMEOUT and exactly one failed event.
        silent.setLoadTimeout(500);
        silent.load();
        assertTrue(silent.isLoading());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(silent.isLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(silent.isFailed());
        assertEquals(AdLoader.CODE_TIMEOUT, silent.getErrorCode());
        assertEquals(1, events.got.size());

        // a late answer after the timeout changes nothing
        silent.adListener.onAdLoaded();
        assertFalse(silent.isReady());
        assertEquals(1, events.got.size());
    }

    @Test
    public void cachedAdIsHandedToTheNextRequestOfItsPosition() {
        PositionConfigBean config = new PositionConfigBean();
        // Caching is on and both config lists are empty, so the only ad this position can get is
        // the pooled one put under the same key below.
        config.setEnableCache(true);
        config.setAdConfig(new ArrayList<>());
        config.setBidConfigs(new ArrayList<>());
        PositionConfigCache.cachePositionConfig("pos-cached", config);
        TestLoader cached = new TestLoader(4, null, true);
        // It is loaded before pooling, so the pooled entry is already filled when the request
        // picks it up.
        cached.load();
        AdCache3.getReporter().putLoader("pos-cached", cached);

        Events events = new Events();
        AdLoadController4 request = new AdLoadController4(RuntimeEnvironment.getApplication(),
                new TokenHolder("pos-cached"), null, events);
        request.load(config);
        // Idling runs the work the request posted, which delivers the single "loaded".
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded"), events.got);
        assertTrue(request.getLoaderManager() instanceof AdChainLoader2);
        assertSame(cached, request.getAvailableLoader());
        // the position's funnel counts no chain layer for an ad handed out from the cache
        assertEquals(-1, new AdPositionLoader("pos-cached").computeResultCode(request.getLoaderManager()));
    }

    @Test
    public void positionWithoutAUsableSourceFailsWithItsCode() {
        // With AdSdk set up, the "none" platform matches no source. The failure message is
        // ERROR_NO_LOADER, a hyphen, then "no ad source for " and the position.
        AppSdk.preInit(RuntimeEnvironment.getApplication(), AdConfig5.newBuilder());
        PositionConfigBean config = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem unknown = item(3);
        unknown.setAdPlatform("none");
        config.setAdConfig(new ArrayList<>(Arrays.asList(unknown)));
        config.setBidConfigs(new ArrayList<>());

        Events events = new Events();
        new AdLoadController4(RuntimeEnvironment.getApplication(), new TokenHolder("pos-none"), null, events)
                .load(config);

        assertEquals(Arrays.asList("failed " + AdLoadController4.ERROR_NO_LOADER + "-no ad source for pos-none"),
                events.got);
    }

    @Test
    public void loaderStartedFromAnotherChainIsTheOnlyLoaderOfItsNewChain() {
        Snapshot snapshot = new Snapshot();
        // Both chains share this snapshot and therefore the same controller for pos-chain.
        snapshot.setHolder(new AdLoadController4(RuntimeEnvironment.getApplication(), new TokenHolder("pos-chain"), null));
        AdChainLoader2 other = new AdChainLoader2(snapshot);
        TestLoader cached = new TestLoader(4, null, true);
        other.addLoader(cached);
        other.addLoader(new TestLoader(1, null, true));

        AdChainLoader2 chain = new AdChainLoader2(snapshot);
        // Starting the loader in the new chain takes it out of the other chain: other goes from 2
        // loaders to 1, chain from 0 to 1, and the owner moves to chain.
        chain.startLoader(cached);

        assertEquals(1, chain.getLoaderCount());
        assertSame(chain, cached.getOwner());
        assertEquals(1, other.getLoaderCount());
    }

    @Test
    public void chainRanksByPriceHighestFirst() {
        List<AdLoader> loaders = new ArrayList<>();
        TestLoader low = new TestLoader(1, null, true);
        TestLoader high = new TestLoader(9, null, true);
        TestLoader mid = new TestLoader(5, null, true);
        loaders.add(low);
        loaders.add(high);
        loaders.add(mid);
        // Worked: prices 1, 9, 5 sort to 9, 5, 1, and a loader compared with itself gives 0.
        loaders.sort(new AdLoaderComparator());
        assertSame(high, loaders.get(0));
        assertSame(mid, loaders.get(1));
        assertSame(low, loaders.get(2));
        assertEquals(0, new AdLoaderComparator().compare(low, low));
    }

    @Test
    public void candidatesWithTheSamePriceShareARank() {
        // Null arguments are enough here, since only sorting and ranking are called.
        AdListProcessor processor = new AdListProcessor(null, null, null, false);
        List<AdCandidate> list = new ArrayList<>();
        for (double ecpm : new double[]{3, 8, 3, 1}) {
            AdCandidate c = new AdCandidate();
            c.item = item(ecpm);
            list.add(c);
        }
        // Prices 3, 8, 3, 1 sort to 8, 3, 3, 1. Ranks then come out 1, 2, 2, 3: equal prices share
        // a rank, and the next price takes the following number, not 4. Ranking leaves each
        // candidate's loader null.
        processor.sortItems(list, null);
        processor.assignRanks(list);
        assertEquals(8, list.get(0).item.getEcpmPrice(), 0.0);
        assertEquals(1, list.get(0).priority);
        assertEquals(2, list.get(1).priority);
        assertEquals(2, list.get(2).priority);
        assertEquals(3, list.get(3).priority);
        assertNull(list.get(3).loader);

        // a longer list at two prices, as a position with many ad codes has
        List<AdCandidate> many = new ArrayList<>();
        // i % 2 alternates prices 1 and 2, giving 16 at each. After sorting, indices 0 to 15 must
        // hold 2 and 16 to 31 must hold 1; the asserts check the boundary.
        for (int i = 0; i < 32; i++) {
            AdCandidate c = new AdCandidate();
            c.item = item(1 + i % 2);
            many.add(c);
        }
        processor.sortItems(many, null);
        assertEquals(2, many.get(15).item.getEcpmPrice(), 0.0);
        assertEquals(1, many.get(16).item.getEcpmPrice(), 0.0);
    }
}
