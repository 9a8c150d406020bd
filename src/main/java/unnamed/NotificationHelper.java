/*
 * Wraps a downloaded APK in an Installer that, when install is called, passes the file's absolute
 * path and the given activity to AppUtils3.installApk.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/** Hands a finished download to the installer. */
public class NotificationHelper {
    private final File apk;

    public NotificationHelper(File apk) {
        this.apk = apk;
    }

    public Installer getInstaller() {
        return activity -> AppUtils3.installApk(apk.getAbsolutePath(), activity);
    }

    public interface Installer {
        void install(Activity activity);
    }
}
