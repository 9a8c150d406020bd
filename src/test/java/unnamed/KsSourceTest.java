/*
 * Runs one load-and-show check per Kuaishou ad type. Unlike the other sources, each run first
 * calls the app's AdSdkInitializer.onLoad with an AdConfig5 carrying a feed key. That initializer
 * is then passed to AdLoaderFactory6, whose loader is driven by SourceTestSupport.loadAndShow.
 * KsAdSDK is reset after each run so that its static state does not reach the next row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.kwad.sdk.api.KsAdSDK;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Kuaishou: each ad type the Kuaishou creator makes loads through the stand-in SDK (after the app's initializer) and shows. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KsSourceTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> formats() {
        // Reward and full-screen both end with closing and close, but only reward reports reward.
        return Arrays.asList(new Object[][]{
                {"reward", 2, Arrays.asList("loaded", "show", "videoComplete", "reward", "closing", "close")},
                {"full-screen", 5, Arrays.asList("loaded", "show", "videoComplete", "closing", "close")},
                // native views bind in prepareView too: the bind method's name it looks for is hidden, so "show" comes twice
                {"native", 4, Arrays.asList("loaded", "show", "show")},
                {"interaction", 6, Arrays.asList("loaded", "show", "show")},
        });
    }

    private final int adType;
    private final List<String> expected;

    /**
     * The name column only labels the run.
     */
    public KsSourceTest(String name, int adType, List<String> expected) {
        this.adType = adType;
        this.expected = expected;
    }

    @After
    public void tearDown() {
        // KsAdSDK state set up by onLoad is static, so it is cleared here after each row.
        KsAdSDK.reset();
    }

    @Test
    public void loadsAndShowsWithCallbacksInOrder() {
        SourceTestSupport s = new SourceTestSupport();
        AdSdkInitializer sdk = new AdSdkInitializer();
        AdConfig5 config = new AdConfig5();
        // The feed key is set on the config before onLoad receives it.
        config.feedKeyValue = "90001";
        // onLoad runs with the activity's application before the loader exists, so the loader is
        // built on an initializer that has already loaded.
        sdk.onLoad(s.activity.getApplication(), config);
        AdLoader loader = new AdLoaderFactory6().createLoader(s.activity, sdk,
                SourceTestSupport.item(adType), s.events, s.viewState, "test");
        assertNotNull(loader);
        assertEquals(expected, s.loadAndShow(loader));
    }
}
