/*
 * Runs one load-and-show check per CSJ ad type. Each run creates the loader with AdLoaderFactory3
 * and AdSdkInitializer3 from a config item holding the row's ad type.
 * SourceTestSupport.loadAndShow returns the callback names in the order they arrived. StandIn is
 * reset after every run because its SDK state is static and would otherwise carry over between
 * rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bytedance.sdk.openadsdk.StandIn;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** CSJ: each ad type the CSJ factory creates loads through the stand-in SDK and shows, with the app's callbacks in order. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CsjSourceTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> formats() {
        // The rows differ in what follows show. Reward and full-screen both report closing before
        // close, but only reward reports reward. Splash reports videoComplete and then close with
        // no closing step. Banner, feed express and draw express stop at show.
        return Arrays.asList(new Object[][]{
                {"reward", 2, Arrays.asList("loaded", "show", "videoComplete", "reward", "closing", "close")},
                {"full-screen", 25, Arrays.asList("loaded", "show", "videoComplete", "closing", "close")},
                {"interstitial", 15, Arrays.asList("loaded", "show", "close")},
                {"banner", 20, Arrays.asList("loaded", "show")},
                {"feed express", 16, Arrays.asList("loaded", "show")},
                {"draw express", 17, Arrays.asList("loaded", "show")},
                {"splash", 7, Arrays.asList("loaded", "show", "videoComplete", "close")},
        });
    }

    private final int adType;
    private final List<String> expected;

    /**
     * The name column only labels the run.
     */
    public CsjSourceTest(String name, int adType, List<String> expected) {
        this.adType = adType;
        this.expected = expected;
    }

    @After
    public void tearDown() {
        // Clearing the static SDK state here keeps each ad type's run independent of the one
        // before it.
        StandIn.reset();
    }

    @Test
    public void loadsAndShowsWithCallbacksInOrder() {
        SourceTestSupport s = new SourceTestSupport();
        // The loader is created for the row's ad type with the fixed tag "test". A null loader
        // means the factory has no creator for that type, which the next line reports.
        AdLoader loader = new AdLoaderFactory3().createLoader(s.activity, new AdSdkInitializer3(),
                SourceTestSupport.item(adType), s.events, s.viewState, "test");
        assertNotNull(loader);
        assertEquals(expected, s.loadAndShow(loader));
    }
}
