/*
 * Eager singleton; init only stores the Application, and calling it again replaces the stored one.
 */
package unnamed;

import android.app.Application;

/** Uploads of files kept on the device; started with the app (no uploads are queued in this app). */
public class LocalUploader {
    private static final LocalUploader INSTANCE = new LocalUploader();
    private Application application;

    public static LocalUploader getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
