/*
 * Builds and posts Android notifications through one shared instance, either as a standard
 * title-and-text notification or as a custom RemoteViews layout with an optional image on the left
 * or right. showNotification picks a sound URI from a key, fills the name and link markers in the
 * image-style texts, then routes to the custom or the standard path. Both paths start from
 * createBaseBuilder and, from API 26, bind a high-importance channel through setupChannel. The
 * custom path recolours its text when the system's default notification text colour is far from
 * black. Other public methods post caller-built builders, recreate channels with silent or audible
 * settings, and cancel notifications.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile NotificationHelper2 sInstance;

    /**
     * Fetched once from the context of the first getInstance call; the channel and cancel methods
     * check it for null before use.
     */
    private final NotificationManager notificationManager;

    /**
     * Style codes arrive as iStyle; being constant variables they can serve as case labels in
     * showCustomNotification. Style 3 gives a standard notification without the large icon.
     */
    private final int styleDefault = 1;
    private final int styleLeft = 2;
    private final int styleRight = 3;

    /**
     * Compared against the soundChose argument in getSoundUri; any other key yields no custom
     * sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Markers replaced in the image-style title and text: the name marker by the nickname, the
     * link marker by a decoded filler value.
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String linkPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so instances come only from getInstance.
     */
    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Squared RGB distance against a threshold of 180² = 32400. Example: black against
     * (100,100,100) gives 3 × 100² = 30000, so similar; black against (128,128,128) gives 49152,
     * so not similar. Only the red, green and blue channels enter the sum.
     */
    private boolean isColorSimilar(int color1, int color2) {
        color1 |= 0xFF000000;
        color2 |= 0xFF000000;
        int diff = (Color.red(color1) - Color.red(color2)) * (Color.red(color1) - Color.red(color2))
                + (Color.green(color1) - Color.green(color2)) * (Color.green(color1) - Color.green(color2))
                + (Color.blue(color1) - Color.blue(color2)) * (Color.blue(color1) - Color.blue(color2));

        return diff < 180 * 180;
    }

    /**
     * Settings shared by both paths: maximum priority, visible timestamp, auto-cancel on tap, the
     * click intent and the sound. The plain small icon is used when DeviceUtils.isRootedDevice()
     * returns true, the white variant otherwise.
     */
    private Notification.Builder createBaseBuilder(Context context, PendingIntent clickIntent, Uri soundUri) {

        boolean vivo = DeviceUtils.isRootedDevice();
        int smallIcon = R.drawable.business_app_icon_small;

        if (!vivo) {
            smallIcon = R.drawable.business_app_icon_small_white;
        }

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(clickIntent);

        // Lock-screen visibility exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * From API 26 only: creates a high-importance channel carrying the given sound and binds the
     * builder to it; below 26 the builder's own sound and priority apply. On 26 and above, manager
     * must be non-null.
     */
    private void setupChannel(ChannelInfo2 channelInfo2, Uri soundUri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelInfo2.channelId, channelInfo2.channelName, NotificationManager.IMPORTANCE_HIGH);

            setChannelSound(soundUri, channel);

            manager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo2.channelId);
        }
    }

    /**
     * Reads the text colour of a plain system notification; a colour not near black counts as dark
     * theme. If findTextColor found nothing it returns 0, which becomes opaque black, so the
     * result is false.
     */
    private boolean isDarkTheme(Context context) {
        int color = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, color);
    }

    /**
     * Custom layout path; title and content are parsed as HTML.
     */
    private void showCustomNotification(Context context, ChannelInfo2 channelInfo2, int notificationId, PendingIntent clickIntent, String title, String content, int style, String imageUrl, Uri soundUri) {

        int imageViewId = 0;
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        contentView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        contentView.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Style 1 puts the image on the right and style 2 on the left; any other value hides both
        // and leaves imageViewId at 0, so no image is loaded.
        switch (style) {
            case styleDefault:
                imageViewId = R.id.iv_right;
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case styleLeft:
                imageViewId = R.id.iv_left;
                contentView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // The colour lookup inflates layouts and reads resources; on failure the trace is printed
        // and the layout keeps its own colours.
        try {
            if (isDarkTheme(context)) {
                contentView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                contentView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, clickIntent, soundUri);
        builder.setContent(contentView);

        // The manager comes from this call's context, not from the cached field.
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo2, soundUri, builder, manager);

        Notification notification = builder.build();
        // Replaces whatever flags build() set with auto-cancel plus ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With an image slot and a non-empty URL, the notification, its views and the slot id go
        // to ImageNotifyTask through MainThreadExecutor and nothing is posted here. Otherwise the
        // notification is posted at once and reported to PushAutoTrackHelper.
        if (imageViewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            MainThreadExecutor.execute(new ImageNotifyTask(this, context, imageUrl, manager, notificationId, notification, contentView, imageViewId));
        } else if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }

    /**
     * Builds an empty notification to obtain the platform's default content layout, inflates it,
     * and returns the colour of android.R.id.title when present; otherwise the whole tree is
     * searched.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        // From N the builder creates the content view on demand; before that, the built
        // notification carries it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup view = (ViewGroup) (LayoutInflater.from(context).inflate(layoutId, null, false));
        if (view.findViewById(android.R.id.title) != null) {
            return ((TextView) (view.findViewById(android.R.id.title))).getCurrentTextColor();
        } else {
            ViewGroup contentLayout = view;
            return findTextColor(contentLayout);
        }
    }

    /**
     * Breadth-first walk using the list as a queue: ViewGroup children are enqueued and TextView
     * children are checked. The result is the last TextView visited whose colour is not -1 (opaque
     * white), or 0 when there is none. Example: a black TextView followed by a white one returns
     * black.
     */
    private int findTextColor(ViewGroup contentLayout) {
        int textColor = 0;
        LinkedList<ViewGroup> iteratorLayout = new LinkedList<>();
        iteratorLayout.add(contentLayout);
        while (iteratorLayout.size() > 0) {
            ViewGroup parentLayout = iteratorLayout.getFirst();
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                if (parentLayout.getChildAt(i) instanceof ViewGroup) {
                    iteratorLayout.add((ViewGroup) parentLayout.getChildAt(i));
                } else if (parentLayout.getChildAt(i) instanceof TextView) {
                    if (((TextView) (parentLayout.getChildAt(i))).getCurrentTextColor() != -1) {
                        textColor = ((TextView) (parentLayout.getChildAt(i))).getCurrentTextColor();
                    }
                }
            }
            // Drops the head just scanned; remove(Object) removes the first occurrence, which is
            // that head.
            iteratorLayout.remove(parentLayout);
        }

        return textColor;
    }

    /**
     * A null URI leaves the channel's default sound in place.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            channel.setSound(soundUri, attrs);
        }
    }

    /**
     * Only the first call constructs the instance; the context passed to later calls is ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NotificationHelper2.class) {
                if (sInstance == null) sInstance = new NotificationHelper2(context);
            }
        }
        return sInstance;
    }

    /**
     * Silent means no sound, no lights and no vibration. Otherwise the system default notification
     * sound is set, with lights and vibration on and an empty vibration pattern. Does nothing
     * below O.
     */
    private void configureChannel(boolean silent, NotificationChannel notificationChannel) {
        // 兼容8.0
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (silent) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }

            notificationChannel.enableLights(!silent);
            notificationChannel.enableVibration(!silent);
        }
    }

    /**
     * soundKey must not be null, since equals is called on it. The URI is a decoded prefix, the
     * package name, a decoded separator and the raw resource id. An unknown key returns null, so
     * no custom sound reaches the builder or the channel.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri soundUri = null;
        if (soundKey.equals(iphoneSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * The image-style route is taken only when both image-style strings are non-empty; otherwise
     * title and content are used as given.
     */
    public void showNotification(Context context, ChannelInfo2 channelInfo2, int notificationId, PendingIntent clickIntent, String title, String content, String strImageStyleTitle, String strImageStyleText, int iStyle, String strImgUrl, String soundChose) {
        Uri soundUri = getSoundUri(context, soundChose);

        if (!TextUtils.isEmpty(strImageStyleTitle) && !TextUtils.isEmpty(strImageStyleText)) {
            // The decoded fallback is replaced by the nickname held in SettingsStore when that
            // value is non-empty.
            String nickname = StringDecoder.decode(new byte[]{}, new byte[]{});
            String spaceNickname = SettingsStore.getInstance().getStoredStringOrNull();
            if (!TextUtils.isEmpty(spaceNickname)) {
                nickname = spaceNickname;
            }

            String noValue = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (strImageStyleTitle.contains(namePlaceholder)) {
                strImageStyleTitle = strImageStyleTitle.replace(namePlaceholder, nickname);
            }

            if (strImageStyleTitle.contains(linkPlaceholder)) {
                strImageStyleTitle = strImageStyleTitle.replace(linkPlaceholder, noValue);
            }

            if (strImageStyleText.contains(namePlaceholder)) {
                strImageStyleText = strImageStyleText.replace(namePlaceholder, nickname);
            }

            if (strImageStyleText.contains(linkPlaceholder)) {
                strImageStyleText = strImageStyleText.replace(linkPlaceholder, noValue);
            }

            // Styles 1 and 2 go to the custom layout and return. Any other value falls through,
            // and the substituted texts become the standard title and content.
            if (iStyle == styleDefault || iStyle == styleLeft) {
                // 自定义通知栏
                showCustomNotification(context, channelInfo2, notificationId, clickIntent, strImageStyleTitle, strImageStyleText, iStyle, strImgUrl, soundUri);
                return;
            }
            title = strImageStyleTitle;
            content = strImageStyleText;
        }

        Notification.Builder builder = createBaseBuilder(context, clickIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));

        // Only styleRight omits the large app icon.
        if (iStyle != styleRight) {
            // 增加icon
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(icon);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo2, soundUri, builder, manager);
        Notification notification = builder.build();

        // Device type 5 also gets the ongoing flag; both branches overwrite the flags set by
        // build().
        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }

    /**
     * Acts only from O with a non-null manager. An existing channel with the id is deleted and
     * recreated so the new sound, light and vibration settings take effect, because
     * createNotificationChannel does not change those settings on a channel that already exists.
     */
    public void createOrUpdateChannel(ChannelInfo2 channelInfo2, boolean isSound, boolean silent) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (notificationManager != null)) {
            String id = channelInfo2.channelId;
            String channelName = channelInfo2.channelName;
            NotificationChannel existingChannel = notificationManager.getNotificationChannel(id);

            if (existingChannel == null) {
                NotificationChannel notificationChannel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                notificationManager.deleteNotificationChannel(id);
                NotificationChannel notificationChannel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silent, notificationChannel);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * From O the channel is recreated on every post before the builder is bound to it. Posting
     * with the same tag and id replaces an earlier notification; each post is also reported to
     * PushAutoTrackHelper.
     */
    public void notifyTagged(String tag, int id, ChannelInfo2 channelInfo2, Notification.Builder builder, boolean isSound, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelInfo2, isSound, silent);
            builder.setChannelId(channelInfo2.channelId);
        }

        NotificationManager nManager = notificationManager;
        Notification notification = builder.build();
        nManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(nManager, tag, id, notification);
    }

    /**
     * Passes a null tag, so the id alone identifies the notification.
     */
    public void notifyWithBuilder(int id, ChannelInfo2 channelInfo2, Notification.Builder builder, boolean isSound, boolean silent) {
        notifyTagged(null, id, channelInfo2, builder, isSound, silent);
    }

    /**
     * Creates the channel with audible settings: sound, lights and vibration enabled.
     */
    public void createChannel(ChannelInfo2 channelInfo2) {
        createOrUpdateChannel(channelInfo2, true, false);
    }


    /**
     * The tag may be null to match notifications posted through notifyWithBuilder.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
