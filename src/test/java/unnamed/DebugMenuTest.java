package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.main.debug.DebugCreateJump;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J24: the debug store lists the models the menu adds (a new menu starts empty), and an edit line acts on its value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugMenuTest {

    @Test
    public void storeListsTheAddedModelsAndAnEditLineActs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InstanceProvider.obtainAdManager(activity).add(new DebugCreateJump().createModel(activity));

        DebugModel jump = new DebugCreateJump().createModel(activity);
        InstanceProvider.obtainAdManager(activity).add(jump).flush();

        List<DebugModel> models = DebugModelStore.getInstance(activity).getModels();
        assertEquals(1, models.size());
        assertEquals(jump, models.get(0));

        DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit link =
                (DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit) jump.getItems().get(0).getIDebugModelItemSetting();
        assertTrue(link.change(activity, "http://127.0.0.1/page"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/page", started.getDataString());
        assertEquals("http://127.0.0.1/page", link.getValue());
    }
}
