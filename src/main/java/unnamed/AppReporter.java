/*
 * Three static entry points that each make the same single call to
 * SignatureVerifier.reportDeviceInfo with the given context, so choosing among them changes
 * nothing that is sent.
 */
package unnamed;

import android.content.Context;

/** Reports this device to the SDK's server (the device-info report of SignatureVerifier) at the SDK's steps. */
public class AppReporter {

    public static void reportWithDeviceInfo(Context context) {
        SignatureVerifier.reportDeviceInfo(context);
    }

    public static void reportWithAlternateId(Context context) {
        SignatureVerifier.reportDeviceInfo(context);
    }

    public static void reportWithHashedDeviceId(Context context) {
        SignatureVerifier.reportDeviceInfo(context);
    }
}
