package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.tongdun.mobrisk.TDRisk;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** J19: the risk black box comes through the (stand-in) TongDun SDK, and is handed to who asks; the channel the app set is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintTest {

    @Test
    public void fingerprintIsFetchedAndDelivered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppSdk.preInit(app, new AdConfig5());

        DeviceFingerprint.initFingerprint(app);
        for (int i = 0; i < 50 && DeviceFingerprint.primaryResult == null; i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        String blackBox = TDRisk.getBlackBox();
        assertFalse(blackBox.isEmpty());

        AtomicReference<String> delivered = new AtomicReference<>();
        DeviceFingerprint.requestFingerprint(delivered::set);
        assertEquals(blackBox, delivered.get());
    }

    @Test
    public void channelSetByTheAppIsTheChannelReported() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppSdk.preInit(app, new AdConfig5());
        ChannelHelper.channel = null;
        ChannelHelper.setChannel(app, 42);
        assertEquals("42", ChannelHelper.getChannel(app));
    }
}
