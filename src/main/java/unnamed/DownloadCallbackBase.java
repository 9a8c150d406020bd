/*
 * Subclasses build one callback per request and activity. The shared notification helper is
 * injected through the setter and stays null until set, so subclasses that read it must allow for
 * that.
 */
package unnamed;

import android.app.Activity;

/** Makes the callback that follows one download; subclasses show it (DownloadNotifier) or forward it. */
public abstract class DownloadCallbackBase {
    protected NotificationHelper notificationHelper;

    public void setNotificationHelper(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }

    public abstract DownloadCallback createCallback(CacheRequest request, Activity activity);
}
