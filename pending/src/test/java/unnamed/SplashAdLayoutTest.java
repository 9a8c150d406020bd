package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A native ad shown as a splash: bound into the splash layout, then closed by its 3-second ring.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLayoutTest {

    private int closed;

    @Test
    public void splashShowsTheAdAndClosesItselfAfterThreeSeconds() {
        StandIn.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ImageLoaderHelper.init(activity);

        List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(activity, "splash", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                loaded.addAll(list);
            }

            @Override
            public void onNoAD(AdError adError) {
            }
        }).loadData(1);
        ShadowLooper.idleMainLooper();
        AdBase<?> ad = new NativeUnifiedAdItem(loaded.get(0), "app", "code", "tag", new AdCallbackStub() {
            @Override
            public void onAdClosed() {
                closed++;
            }
        });

        SplashAdLayout splash = new SplashAdLayout(activity, container);
        ViewGroup root = splash.getAdContainer();
        container.addView(root);
        splash.setNativeDate(ad);
        ShadowLooper.idleMainLooper();

        assertEquals(ad.getTitle(), splash.getTitleView().getText().toString());
        assertSame(container, root.getParent());

        ShadowLooper.idleMainLooper(Duration.ofMillis(3500));

        assertNull(root.getParent());
        assertEquals(1, closed);
        assertNotNull(SplashAdLayout.getProgressView(splash));
    }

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
