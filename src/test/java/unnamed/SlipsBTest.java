/*
 * Denies and then grants READ_PHONE_STATE through the Robolectric application shadow, checking
 * that AppUtils3 reports each state in turn.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Slips mended in the second SLIPS.md audit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlipsBTest {

    /** The permission checks (storage, phone, location, contacts) follow the granted state, not an installed package. */
    @Test
    public void permissionStateFollowsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        // Utils.init hands the utility library its application before any check runs.
        Utils.init(app);
        String permission = Manifest.permission.READ_PHONE_STATE;
        // Denying first and granting afterwards shows that the one check follows the same
        // permission in both directions.
        shadowOf(app).denyPermissions(permission);
        assertFalse(AppUtils3.checkPermissionState(app, permission));
        shadowOf(app).grantPermissions(permission);
        assertTrue(AppUtils3.checkPermissionState(app, permission));
    }
}
