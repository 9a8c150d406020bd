/*
 * Runs one load-and-show check per Baidu ad type and compares the callback names the app receives
 * with an expected list. Each run builds a loader with DefaultAdLoaderCreator and
 * AdSdkInitializer2, using a config item made from the row's numeric ad type.
 * SourceTestSupport.loadAndShow then drives that loader and returns the events it recorded.
 * StandIn state is cleared after every run so that one row cannot affect the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.baidu.mobads.sdk.api.StandIn;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Baidu: each ad type the Baidu creator makes loads through the stand-in SDK and shows, with the app's callbacks in order. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BaiduSourceTest {
    /**
     * The {0} pattern labels each run with the row's first column, so a failure names the ad type
     * rather than a row index.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> formats() {
        // Only reward reaches a reward callback, and express never reports a close, so its list
        // ends at show.
        return Arrays.asList(new Object[][]{
                {"reward", 6, Arrays.asList("loaded", "show", "videoComplete", "reward", "closing", "close")},
                {"full-screen", 14, Arrays.asList("loaded", "show", "videoComplete", "close")},
                {"interstitial", 10, Arrays.asList("loaded", "show", "close")},
                {"express", 9, Arrays.asList("loaded", "show")},
                {"splash", 2, Arrays.asList("loaded", "show", "close")},
        });
    }

    private final int adType;
    private final List<String> expected;

    /**
     * The name argument only labels the run; the constructor keeps the other two columns.
     */
    public BaiduSourceTest(String name, int adType, List<String> expected) {
        this.adType = adType;
        this.expected = expected;
    }

    @After
    public void tearDown() {
        // The SDK state held by StandIn is static, so it is reset after each run or the next row
        // would start with it.
        StandIn.reset();
    }

    @Test
    public void loadsAndShowsWithCallbacksInOrder() {
        SourceTestSupport s = new SourceTestSupport();
        AdLoader loader = new DefaultAdLoaderCreator().createLoader(s.activity, new AdSdkInitializer2(),
                SourceTestSupport.item(adType), s.events, s.viewState, "test");
        assertNotNull(loader);
        assertEquals(expected, s.loadAndShow(loader));
    }
}
