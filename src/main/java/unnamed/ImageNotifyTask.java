/*
 * Runs as a Runnable that starts an asynchronous Glide bitmap load of imageUrl. However the load
 * ends, success or failure, the same post step shows the notification, so a broken image never
 * holds it back. On success the bitmap is written into the RemoteViews before posting, so the
 * posted notification carries it. Posting also reports the notify call to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/** Loads a notification's image into its custom view, then posts the notification (without the image when loading fails). */
public class ImageNotifyTask implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationManager manager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews contentView;
    private final int imageViewId;

    /**
     * The helper argument is not stored; only the remaining arguments are kept for run.
     */
    public ImageNotifyTask(NotificationHelper2 helper, Context context, String imageUrl, NotificationManager manager, int notificationId,
                           Notification notification, RemoteViews contentView, int imageViewId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.contentView = contentView;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                contentView.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                post();
            }

            // Left empty: this target keeps no reference to the bitmap that would need clearing.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void post() {
        // Without a NotificationManager nothing is posted, and the tracking call is skipped as
        // well.
        if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }
}
