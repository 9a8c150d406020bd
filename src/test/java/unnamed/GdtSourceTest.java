package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.qq.e.comm.managers.StandIn;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** GDT: each ad type the GDT creator makes loads through the stand-in SDK and shows, with the app's callbacks in order. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GdtSourceTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> formats() {
        // Each row holds the name shown in the test's title ({0}), the ad type code, and the
        // callbacks expected in order; banner (11) and native express (3) expect no close.
        return Arrays.asList(new Object[][]{
                {"reward", 10, Arrays.asList("loaded", "show", "videoComplete", "reward", "closing", "close")},
                {"interstitial", 13, Arrays.asList("loaded", "show", "videoComplete", "closing", "close")},
                {"half-screen interstitial", 9, Arrays.asList("loaded", "show", "close")},
                {"full-screen", 22, Arrays.asList("loaded", "show", "videoComplete", "closing", "close")},
                {"banner", 11, Arrays.asList("loaded", "show")},
                {"native express", 3, Arrays.asList("loaded", "show")},
                {"splash", 8, Arrays.asList("loaded", "show", "videoComplete", "close")},
        });
    }

    private final int adType;
    private final List<String> expected;

    public GdtSourceTest(String name, int adType, List<String> expected) {
        this.adType = adType;
        this.expected = expected;
    }

    @After
    public void tearDown() {
        StandIn.reset();
    }

    @Test
    public void loadsAndShowsWithCallbacksInOrder() {
        SourceTestSupport s = new SourceTestSupport();
        AdLoader loader = new AdLoaderFactory7().createLoader(s.activity, new GdtSdkInitializer(),
                SourceTestSupport.item(adType), s.events, s.viewState, "test");
        // Fails the row when the factory makes no loader for its ad type.
        assertNotNull(loader);
        assertEquals(expected, s.loadAndShow(loader));
    }
}
