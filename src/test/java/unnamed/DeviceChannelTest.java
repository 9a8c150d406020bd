/*
 * One test sets up MMKV and AppSdk, clears the cached channel, sets channel 42 and expects "42"
 * back as a string. The other test skips that setup and expects an empty string for both device
 * ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The channel the app set is the channel the device parameters report (no channel in the APK). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceChannelTest {

    @Test
    public void channelSetByTheAppIsTheChannelReported() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppSdk.preInit(app, new AdConfig5());
        // The channel is held in a static field, so a value left by another test would otherwise
        // be returned.
        ChannelHelper.channel = null;
        ChannelHelper.setChannel(app, 42);
        assertEquals("42", ChannelHelper.getChannel(app));
    }

    @Test
    public void withoutARegisteredConfigNoDeviceIdIsRead() {
        Application app = RuntimeEnvironment.getApplication();
        // This test runs none of the other test's setup, so both ids come back empty.
        assertEquals("", DeviceInfo2.getUniqueId(app));
        assertEquals("", DeviceInfo2.getAndroidId(app));
    }
}
