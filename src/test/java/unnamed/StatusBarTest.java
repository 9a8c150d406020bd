/*
 * Tests two status bar helpers under Robolectric. One checks that DeviceUtils.setViewHeight leaves
 * a view's layout height as it was when the reflected size can't be read. The other checks that
 * StatusBarUtil.setTranslucentStatus sets the light status bar flag on the decor view only when
 * dark text is asked for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Status bar sizes and flags set on views and windows. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {

    @Test
    public void setViewHeightKeepsTheHeightWhenTheReflectedSizeCannotBeRead() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Height 50 is the value the assertion below expects to survive.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        // the reflected class name is hidden, so the size is not found
        DeviceUtils.setViewHeight(RuntimeEnvironment.getApplication(), view);
        assertEquals(50, view.getLayoutParams().height);
    }

    /**
     * Builds a fresh activity on each call, so a flag set by an earlier call can't carry over.
     * Masks the decor view's visibility bits down to the light status bar flag, so the result is
     * either that flag or 0.
     */
    private static int lightStatusBarFlag(boolean useDarkText) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtil.setTranslucentStatus(activity, useDarkText);
        return activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    @Test
    public void darkStatusBarTextIsAskedForWithTheLightStatusBarFlag() {
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, lightStatusBarFlag(true));
        assertEquals(0, lightStatusBarFlag(false));
    }
}
