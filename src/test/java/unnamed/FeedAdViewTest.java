package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A page's feed ad that loads is laid over the page, and the page hears its height in dp (the unit it gives sizes in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class FeedAdViewTest {

    @Test
    public void loadedFeedAdReportsItsHeightInDp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // takes the screen's density (2), then stops at the hidden window service name, as at the app's start
        assertThrows(NullPointerException.class, () -> ScreenBitmapUtils.initMetrics(activity));
        FeedAdContainerView overPage = new FeedAdContainerView(activity);
        activity.setContentView(overPage);
        List<String> heard = new ArrayList<>();
        // the id and the width share the hidden key: ad "150", 150dp wide
        AdHolder ad = new FeedAdViewController(overPage, activity).loadAd(new JSONObject().put("", 150), heard::add);
        ShadowLooper.idleMainLooper();

        // the SDK isn't started here (its load fails); the ad's listener hears the load as from a network's ad
        ad.getRequest().getListener().onLoaded();
        ViewGroup adContainer = ad.getRequest().getContainer();
        adContainer.addView(new View(activity), new FrameLayout.LayoutParams(100, 120)); // the ad's view, 120px high
        ShadowLooper.idleMainLooper();

        assertEquals(60, new JSONObject(heard.get(heard.size() - 1)).getInt(""));
    }
}
