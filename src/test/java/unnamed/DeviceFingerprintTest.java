/*
 * Queues a fingerprint request with a callback and one without, publishes "box", and expects the
 * callback to have heard it exactly once.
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

import java.util.ArrayList;
import java.util.List;

/** A fingerprint request that has to wait is answered when the black box arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceFingerprintTest {

    @Test
    public void waitingRequestIsAnsweredAfterARequestWithoutCallback() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        TestModules.setUp(app);
        DeviceFingerprint.saveLastCheck(2000L);
        List<String> got = new ArrayList<>();
        DeviceFingerprint.requestFingerprint(got::add);
        // A request with a null callback, made after a waiting one, must not stop the waiting one
        // from being answered.
        DeviceFingerprint.requestFingerprint(null);
        DeviceFingerprint.publishResult("box", DeviceFingerprint.SOURCE_PRIMARY, 0L);
        // Lets the posted answer reach the callback before the result is checked.
        SourceTestSupport.idle();
        assertEquals(List.of("box"), got);
    }
}
