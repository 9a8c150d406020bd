/*
 * Opens the debug menu on an activity that is built but not created, then reads the pages that
 * showDebugMenu left in DebugModelStore. The test reaches each page's setting by casting its first
 * item to JumpTestISettingEdit. It checks the last page by its enclosing class, then uses page 4's
 * change to start a view intent and keep the new value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.answer.debug.AnswerDebug;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The debug menu lists its pages, the quiz module's (from the main-business service) last, and an edit line acts on
 * its value. The activity is not created yet: after an activity start the device-info page stops at a hidden key.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @Test
    public void menuListsItsPagesWithTheQuizPageLastAndAnEditLineActs() {
        // get() returns the activity without running any lifecycle step.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        DebugMenuLauncher.showDebugMenu(activity);

        List<DebugModel> models = DebugModelStore.getInstance(activity).getModels();
        // There must be eight pages, so index 7 is the last one, the quiz module's page.
        assertEquals(8, models.size());
        assertEquals(AnswerDebug.class, edit(models.get(7)).getClass().getEnclosingClass());

        DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit link = edit(models.get(4));
        // change returns true when it handles the text. Here it starts an ACTION_VIEW intent with
        // the text as its data, which the shadow records as the next started activity, and it
        // keeps the text as its value.
        assertTrue(link.change(activity, "http://127.0.0.1/page"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/page", started.getDataString());
        assertEquals("http://127.0.0.1/page", link.getValue());
    }

    /**
     * A page whose first item is a different setting type throws ClassCastException here, which
     * fails the test.
     */
    private static DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit edit(DebugModel model) {
        return (DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit) model.getItems().get(0).getIDebugModelItemSetting();
    }
}
