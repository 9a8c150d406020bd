package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Through the app's code: the settings check follows the system switch and opening the settings starts an activity
 * (its action is a hidden name); posting stops at NotificationHelper2's hidden service name (no NotificationManager).
 * Opened from the application, the auto-start settings fall back to a screen of their own task when the first is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTest {

    @Test
    public void settingsFollowTheSwitchAndPostingStopsAtTheHiddenServiceName() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        manager.setNotificationsEnabled(false);
        assertFalse(NotificationSettingsUtil.areNotificationsEnabled3(app));
        manager.setNotificationsEnabled(true);
        assertTrue(NotificationSettingsUtil.areNotificationsEnabled3(app));

        NotificationSettingsUtil.openNotificationSettings(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", settings.getAction());

        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NullPointerException stop = assertThrows(NullPointerException.class, () -> NotificationHelper2.getInstance(app)
                .showNotification(app, new ChannelInfo2("quiz", "Quiz"), 7, open, "New question", "Answer it", null, null, 3, null, "plain"));
        assertEquals("setupChannel", stop.getStackTrace()[0].getMethodName());
        assertEquals(0, manager.size());
    }

    @Test
    public void autoStartSettingsFallBackToTheirOwnTaskFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // only the fallback screen resolves, not the first one the opener tries (the app's package as its data)
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(""), new ResolveInfo());
        shadowOf(app).checkActivities(true);

        AutoStartSettingsOpener.openAutoStartSettings(app);
        Intent fallback = shadowOf(app).getNextStartedActivity();
        assertTrue((fallback.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(fallback.getData());
    }
}
