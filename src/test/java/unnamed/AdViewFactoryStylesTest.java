/*
 * Checks each style number in the two arrays. Every check loads a fresh Kuaishou native ad wrapped
 * in KsNativeAdAdapter, builds that style's view from AdViewFactory2, binds the ad, and checks the
 * title, body, banner media and click forwarding. Failures go into one list, so a single run
 * reports every broken style. Clicks are counted in the clicks field by the ClickCounter given to
 * each adapter. Two more tests check that BannerImageLoader sizes a banner to an ad view's ratio
 * and that BannerAdWrapper takes a view's container's place in its parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.Before;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every style the factory can select renders a Kuaishou native ad: its texts land in the style's views, its media goes into
 * the banner container (styles with a banner image loader), and a click on the ad's views reaches the ad's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewFactoryStylesTest {

    /**
     * NATIVE_STYLES are built with createAdTimed and INTERACTION_STYLES with createAdViewAlt; 0 is
     * in both, so both factory methods are checked at that style.
     */
    private static final int[] NATIVE_STYLES = {0, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};
    private static final int[] INTERACTION_STYLES = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38,
            39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 55, 56, 57};

    private Activity activity;
    private FrameLayout parent;
    /**
     * Incremented by ClickCounter.onAdClicked; check compares it before and after a single click.
     */
    private int clicks;

    @Before
    public void setUp() {
        // Resets the SDK before each test, so state from an earlier test's init does not carry
        // into this one.
        KsAdSDK.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        // The parent is the activity's content, so views added to it are attached to a window.
        activity.setContentView(parent);
        ImageLoaderHelper.init(activity);
    }

    @Test
    public void everyStyleBindsTheAdAndPassesItsClicks() {
        List<String> failures = new ArrayList<>();
        for (int style : NATIVE_STYLES) {
            // Java evaluates the arguments from left to right, so loadAd sets current before check
            // reads it, and each style gets its own newly loaded ad.
            check("native " + style, AdViewFactory2.createAdTimed(style, activity, parent, loadAd()), failures);
        }
        for (int style : INTERACTION_STYLES) {
            check("interaction " + style, AdViewFactory2.createAdViewAlt(style, activity, parent, loadAd()), failures);
        }
        // The message lists every failure, one per line, so one run shows all broken styles.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void bannerMatchesTheAdViewOnceItHasAHeight() {
        FrameLayout banner = new FrameLayout(activity);
        parent.addView(banner, new FrameLayout.LayoutParams(300, 500));
        View adView = new View(activity);
        banner.addView(adView);
        // Laying the banner out at 300x500 gives matchRatioToView a width to work from.
        banner.layout(0, 0, 300, 500);
        new BannerImageLoader(banner).matchRatioToView(adView);

        // A zero-height pass must leave the banner's height alone, or it would become 0 and stay
        // there.
        adView.layout(0, 0, 300, 0); // laid out before the ad's content has a height
        adView.getViewTreeObserver().dispatchOnGlobalLayout();
        // At 300x100 the ratio is 3, so the banner's 300px width gives 300 / 3 = 100 in place of
        // its 500.
        adView.layout(0, 0, 300, 100);
        adView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(100, banner.getLayoutParams().height); // the banner's width at the ad view's 3:1
    }

    @Test
    public void bannerWrapperTakesTheAdViewsPlaceInItsParent() {
        AdView2 view = AdViewFactory2.createAdTimed(0, activity, parent, loadAd());
        ViewGroup root = view.getAdContainer();
        LinearLayout list = new LinearLayout(activity);
        list.addView(new View(activity));
        // The container sits at index 1 with a 120px height, between two sibling views.
        list.addView(root, new LinearLayout.LayoutParams(200, 120));
        list.addView(new View(activity));

        BannerAdWrapper wrapper = new BannerAdWrapper(view);
        // The wrapper must take the container's exact slot and height, and hold the container
        // itself.
        assertEquals(1, list.indexOfChild(wrapper.getAdContainer()));
        assertEquals(120, wrapper.getAdContainer().getLayoutParams().height);
        assertSame(wrapper.getAdContainer(), root.getParent());
    }

    /**
     * Set by loadAd and read by check: the ad that the view under check is built with.
     */
    private AdBase<?> current;

    private void check(String name, AdView2 view, List<String> failures) {
        AdBase<?> ad = current;
        // Removes the previous style's view, so the parent holds only the one being checked.
        parent.removeAllViews();
        view.setNativeDate(ad);
        ViewGroup root = view.getAdContainer();
        parent.addView(root);
        // Runs the binding's posted work, such as image loading, before the views are read.
        ShadowLooper.idleMainLooper();

        TextView title = view.getTitleView();
        // A style with no title view is not a failure; contentEquals compares the String with the
        // view's CharSequence text.
        if (title != null && !ad.getTitle().contentEquals(title.getText())) {
            failures.add(name + ": title not bound");
        }
        // Each style's view is cast to NativeBannerView to reach its body, its listener and its
        // click views.
        TextView body = ((NativeBannerView) view).getBodyView();
        if (body != null && !ad.getBody().contentEquals(body.getText())) {
            failures.add(name + ": body not bound");
        }
        ViewGroup banner = view.getBannerContainer();
        // Media is expected only from styles whose listener is a BannerImageLoader; other styles
        // may leave the banner container empty.
        boolean showsMedia = ((NativeBannerView) view).getListener() instanceof BannerImageLoader;
        if (showsMedia && banner.getChildCount() == 0) {
            failures.add(name + ": no image in the banner container");
        }
        List<View> clickViews = ((NativeBannerView) view).collectClickViews();
        if (clickViews.isEmpty()) {
            failures.add(name + ": nothing clickable");
            // With nothing to click, the click check is skipped for this style.
            return;
        }
        int before = clicks;
        // Only the first click view is clicked, so exactly one onAdClicked must arrive.
        clickViews.get(0).performClick();
        ShadowLooper.idleMainLooper();
        if (clicks != before + 1) {
            failures.add(name + ": click did not reach the ad");
        }
    }

    private AdBase<?> loadAd() {
        List<KsNativeAd> loaded = new ArrayList<>();
        // The SDK is initialized again before every load, since each style loads its own ad.
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("app").build());
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(1L).adNum(1).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                loaded.addAll(adList);
            }
        });
        // Lets the load's callback run before the loaded ads are counted; exactly one ad is
        // expected.
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded.size());
        // The ClickCounter is the ad's callback, so a click on a bound view increments clicks.
        current = new KsNativeAdAdapter(loaded.get(0), new ClickCounter());
        // check calls getTitle().contentEquals, so the ad must have a title.
        assertNotNull(current.getTitle());
        return current;
    }

    /**
     * Only onAdClicked does anything. The class is inner, not static, so it can update the test's
     * clicks.
     */
    private class ClickCounter implements AdCallback {
        @Override
        public void onAdClicked() {
            clicks++;
        }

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
