package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sizes scaled from the 480x800 design to the screen, on a 1080x1920 px portrait screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-port-xhdpi")
public class ScreenScaleTest {

    @Test
    public void sizesScaleByTheExactScreenToDesignRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // takes the screen's size, then stops at the hidden window service name, as at the app's start
        assertThrows(NullPointerException.class, () -> ScreenBitmapUtils.initMetrics(activity));
        assertEquals(225, ScreenBitmapUtils.scaleByWidth(100));
        assertEquals(240, ScreenBitmapUtils.scaleByHeight(100));
    }
}
