/*
 * Writes the send moment where SmsCodeManager reads it, then moves the shadow system clock and
 * reads the remaining cooldown in whole seconds.
 */
package unnamed;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** After an SMS code is sent, a new one waits 60 seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsCooldownTest {

    @Test
    public void cooldownRunsSixtySecondsFromTheSend() {
        SmsCodeManager sms = SmsCodeManager.getInstance();

        // what sendCode records on a successful send (store and key as the app names them)
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), SystemClock.elapsedRealtime());
        // The stored moment comes from elapsedRealtime, which ShadowSystemClock moves, so 1 s
        // later 59 of the 60 s remain.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(59, sms.getCooldownSeconds());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(45));
        // 46 s after the send: 60 − 46 = 14.
        assertEquals(14, sms.getCooldownSeconds());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        // 61 s after the send the result is 0, not −1, so a cooldown that has passed is held at
        // zero.
        assertEquals(0, sms.getCooldownSeconds());
    }
}
