/*
 * Drives two splash paths. In the first, a native ad loaded through KsAdSDK is wrapped in
 * KsNativeAdAdapter and bound into SplashAdLayout; it must show its title and then remove itself
 * from the container, with one close callback, once its timer runs out. In the second, a splash
 * loaded through AdLoaderFactory3 with the icon option on must have a splash view that takes taps
 * after one second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * A native ad shown as a splash: bound into the splash layout, then closed by its 3-second ring.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdLayoutTest {

    /**
     * Counts the onAdClosed calls on the adapter's callback, so a second close would show up in
     * the count.
     */
    private int closed;

    @Test
    public void splashShowsTheAdAndClosesItselfAfterThreeSeconds() {
        // Resets the SDK so that state from a previous test does not carry over.
        KsAdSDK.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ImageLoaderHelper.init(activity);

        List<KsNativeAd> loaded = new ArrayList<>();
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("app").build());
        // The listener collects the ads the load manager returns, and the looper is idled next so
        // that a delivery posted to the main thread lands.
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(2L).adNum(1).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                loaded.addAll(adList);
            }
        });
        ShadowLooper.idleMainLooper();
        // Takes the first loaded ad, so the load must have delivered at least one.
        AdBase<?> ad = new KsNativeAdAdapter(loaded.get(0), new AdCallbackStub() {
            @Override
            public void onAdClosed() {
                closed++;
            }
        });

        SplashAdLayout splash = new SplashAdLayout(activity, container);
        // The test itself adds the layout's root to the container, and the layout must remove it
        // again when it closes.
        ViewGroup root = splash.getAdContainer();
        container.addView(root);
        splash.setNativeDate(ad);

        assertEquals(ad.getTitle(), splash.getTitleView().getText().toString());
        assertSame(container, root.getParent());
        assertEquals(0, closed);

        // 3.5 s of main-looper time covers the 3-second ring with room to spare.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        assertNull(root.getParent());
        assertEquals(1, closed);
        assertNotNull(SplashAdLayout.getProgressView(splash));
    }

    @Test
    public void csjSplashWithTheIconShrinksIntoTheClickEyeWindow() {
        SourceTestSupport s = new SourceTestSupport();
        AppSdk.preInit(s.activity.getApplication(), new AdConfig5());
        PositionConfigBean.PositionConfigItem item = SourceTestSupport.item(7);
        // With useIcon on, the splash is expected to shrink into the click-eye window once it has
        // been shown.
        item.setUseIcon(true);
        SplashAdWrapper splash = (SplashAdWrapper) new AdLoaderFactory3().createLoader(s.activity,
                new AdSdkInitializer3(), item, s.events, s.viewState, "test");
        s.loadAndShow(splash);
        // One second of looper time lets the shrink that follows the show run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the click-eye window that the shrunk splash becomes answers taps
        assertTrue(splash.splashAd.getSplashView().hasOnClickListeners());
    }

    /**
     * Every callback here does nothing, so a test overrides only the ones it checks.
     */
    private static class AdCallbackStub implements AdCallback {
        @Override
        public void onAdPreloaded() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdError() {
        }

        @Override
        public void onAdRewarded() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailed(String error) {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onSkippedVideo() {
        }
    }
}
