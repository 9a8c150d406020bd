/*
 * Forwards SDK lifecycle callbacks on a context to reporting calls: initSdk reports with device
 * info and loadAd reports with an alternate ID. A private helper builds an Intent for a given
 * class and hands it to AppUtils2 to launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLaunchHelper extends AppContextHolder implements AdInitListener {

    /**
     * A null intent is replaced by an empty one. setClass overwrites any component already set on
     * a passed-in intent.
     */
    private void startActivity(Context context, Class<?> cls, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // setFlags replaces every flag already on the intent with NEW_TASK alone. Android requires
        // NEW_TASK when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300619111l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initSdk(Context context) {
        long startTime = System.currentTimeMillis();
        // Each lifecycle callback makes one different AppReporter call with the same context.
        AppReporter.reportWithDeviceInfo(context);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300619111l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportWithAlternateId(context);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300619111l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
