/*
 * Exercises the path by which one AdLoadController4 hands a loaded ad to the shared cache, and a
 * second controller for the same position then takes it instead of loading a new one. The
 * position's config has no waterfall and no bidding sources, so the second request can succeed
 * only from the cache. The test modules and a stats tracker that accepts every event are set up
 * before any controller is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** A loaded ad that a request's chain hands back goes into the shared caches, and the next request of its position takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCachePoolTest {

    @Test
    public void adHandedBackByOneRequestIsTakenByTheNext() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>());
        config.setBidConfigs(new ArrayList<>());
        // The same empty config is stored under pos-pool and later passed to next.load, so the
        // position has no ad source of its own.
        PositionConfigCache.cachePositionConfig("pos-pool", config);
        Application app = RuntimeEnvironment.getApplication();
        TestModules.setUp(app);
        // the start hands the stats tracker its filter (AnalyticsReporter.refreshConfig); here it holds every event
        AnalyticsTracker.getInstance(app).initialize((name, data) -> true);

        AdLoadController4 first = new AdLoadController4(app, new TokenHolder("pos-pool"), null, null);
        AdLoaderChainTest.TestLoader spare = new AdLoaderChainTest.TestLoader(4, null, true);
        // TestLoader with answer true reports loaded synchronously inside load, so spare is
        // already loaded when it is cached.
        spare.load();
        // what a chain does with a loaded ad it doesn't show
        first.cacheLoader("test", spare);
        assertTrue(spare.isReady());

        AdLoaderChainTest.Events events = new AdLoaderChainTest.Events();
        AdLoadController4 next = new AdLoadController4(app, new TokenHolder("pos-pool"), null, events);
        next.load(config);
        // Idling the main looper runs any work the controller posted there before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded"), events.got);
        // assertSame proves that the exact cached instance was handed out, not a new loader with
        // the same price.
        assertSame(spare, next.getAvailableLoader());
    }
}
