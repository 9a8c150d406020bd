/*
 * Drives two sources through a load in which the SDK gives no ad, and each test expects the
 * listener to hear exactly one "failed". The Baidu full-screen video gets its error from the
 * static StandIn.loadErrorCode. The CSJ banner gets it from a proxied TTAdNative that answers with
 * an empty list. Pending main-looper work is run before the events are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.StandIn;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

/** A source whose SDK answers a load without an ad ends the load as failed, so the position goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceLoadFailTest {

    @After
    public void tearDown() {
        // StandIn's fields are static, so an error code set in one test would otherwise carry over
        // to later tests in the same run.
        StandIn.reset();
    }

    @Test
    public void baiduFullScreenVideoLoadErrorFails() {
        // Setting the error code makes the SDK answer this load with an error instead of an ad.
        StandIn.loadErrorCode = 1;
        SourceTestSupport s = new SourceTestSupport();
        AdLoader loader = new DefaultAdLoaderCreator().createLoader(s.activity, new AdSdkInitializer2(),
                SourceTestSupport.item(14), s.events, s.viewState, "test");
        loader.load();
        // Lets posted callbacks run before the events are read.
        SourceTestSupport.idle();
        assertEquals(Collections.singletonList("failed"), s.events.got);
    }

    @Test
    public void csjBannerLoadWithAnEmptyListFails() {
        SourceTestSupport s = new SourceTestSupport();
        // The anonymous subclass overrides createTTAdNative, so the load talks to the proxy below
        // instead of the SDK.
        AdLoader loader = new ExpressBannerAd(s.activity, new AdSdkInitializer3(), SourceTestSupport.item(20), s.events, s.viewState, "test") {
            @Override
            public TTAdNative createTTAdNative() {
                return (TTAdNative) Proxy.newProxyInstance(TTAdNative.class.getClassLoader(), new Class<?>[]{TTAdNative.class},
                        (proxy, method, args) -> {
                            // The listener is the second argument of loadBannerExpressAd, and an
                            // empty list is a load that brought no ad; any other method call does
                            // nothing and returns null.
                            if (method.getName().equals("loadBannerExpressAd")) {
                                ((TTAdNative.NativeExpressAdListener) args[1]).onNativeExpressAdLoad(Collections.emptyList());
                            }
                            return null;
                        });
            }
        };
        loader.load();
        SourceTestSupport.idle();
        // A single "failed" with no "loaded" before it shows the empty list ends the load.
        assertEquals(Collections.singletonList("failed"), s.events.got);
    }
}
