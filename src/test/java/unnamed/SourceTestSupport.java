/*
 * Each ad-source test builds one SourceTestSupport, hands its activity, events and viewState to a
 * loader factory, and reads the events back in order through loadAndShow. The container is both
 * the activity's content view and the view state's container, so a shown ad attaches under a view
 * that is on screen.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the four ad-source tests share: an activity with an ad container, the app's callback, and one request through a factory. */
final class SourceTestSupport {
    /**
     * Fields are initialised in declaration order, so the activity exists before the container is
     * built from it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    final Events events = new Events();
    final AdViewState viewState = new AdViewState();

    SourceTestSupport() {
        activity.setContentView(container);
        viewState.setContainer(container);
    }

    /** The app's callback: records each event by name, in order. */
    static final class Events implements AdCallback {
        final List<String> got = new ArrayList<>();

        /**
         * Each callback records a fixed tag, and several tags differ from the method names:
         * onAdPreloaded records reward, onAdReady records show, onAdError records closing. Tests
         * compare against these strings, not against the callback names.
         */
        @Override public void onAdPreloaded() { got.add("reward"); }
        @Override public void onAdDismissed() { got.add("dismissed"); }
        @Override public void onAdReady() { got.add("show"); }
        @Override public void onAdError() { got.add("closing"); }
        @Override public void onAdRewarded() { got.add("videoComplete"); }
        @Override public void onAdClicked() { got.add("click"); }
        @Override public void onAdClosed() { got.add("close"); }
        @Override public void onAdFailed(String error) { got.add("failed"); }
        @Override public void onAdLoaded() { got.add("loaded"); }
        @Override public void onSkippedVideo() { got.add("skipped"); }
    }

    /**
     * Builds a config item whose ids come from the type; for type 17 the ad id is the string 1017
     * and the position id is position-17.
     */
    static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("10" + adType);
        item.setAdPositionID("position-" + adType);
        return item;
    }

    /**
     * Runs every task that is due on the main looper now, without moving the clock, so delayed
     * tasks stay pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the loader the factory made, then shows it in the activity. */
    List<String> loadAndShow(AdLoader loader) {
        // Idling after load and after show lets callbacks posted to the main thread arrive before
        // the next step. The list returned is the live events list, not a copy.
        loader.load();
        idle();
        loader.show(activity, 0);
        idle();
        return events.got;
    }
}
