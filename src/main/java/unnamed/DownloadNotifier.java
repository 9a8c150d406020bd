/*
 * Shows a download's progress in a system notification and removes it when the download ends.
 * createCallback gives each download its own NotificationCallback. Its constructor sets up one
 * Notification.Builder, registers a channel on Android 8.0 and later, and posts a first
 * notification under a random id. onStart and onProgress rebuild from that builder and repost
 * under the same id. onSuccess and onFailure cancel it, and onSuccess then asks the notifier's
 * installer to install from the top activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends DownloadCallbackBase {


	@Override
	public DownloadCallback createCallback(CacheRequest request, final Activity context) {
		// Each call makes a new callback, so each download gets its own notification id and
		// progress counter.
		return new NotificationCallback(context);
	}

	public class NotificationCallback implements DownloadCallback {
		public NotificationManager notificationManager;
		/**
		 * Set once in the constructor and used by every notify and cancel call of this callback.
		 */
		public int notificationId;
		/**
		 * Highest percent shown so far; it starts at 0, so a report of 0% posts nothing.
		 */
		public int lastProgress;
		/**
		 * Kept so later posts only change the progress and rebuild, leaving title, text and icon
		 * as set in the constructor.
		 */
		public Notification.Builder builder;

		public NotificationCallback(Activity context) {


			notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			int smallIcon = DeviceUtils.isRootedDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

			// Sound is null and the vibration pattern is a single zero entry, so posts stay silent
			// even though the channel importance is high.
			builder = new Notification.Builder(context)
					.setDefaults(8)
					.setContentTitle(AppUtils4.getAppName(context, context.getPackageName()))
					.setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.setSmallIcon(smallIcon)
					.setWhen(System.currentTimeMillis()) // 设置通知的发生时间,默认为系统发出通知的时间，通常不用设置
					.setShowWhen(true) // 设置是否显示通知时间；默认true
					.setVibrate(new long[]{0L}) // 设置震动；传递的是一个震动的周期数组。 执行震动的时候需要设置权限 <uses-permission android:name="android.permission.VIBRATE" />
					.setLights(0, 0, 0) // 设置顶部状态栏通知的点亮方式。在有些手机上屏幕顶部会有有一个小点，用于提示通知，设置灯光主要是改变这个小点的颜色；参数分别为 灯光颜色 开启时长 关闭时长
					.setSound(null) // 设置声音
					.setAutoCancel(false);

			// Channels exist only from API 26, and there a notification must name a registered
			// channel to be shown.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
				String id = StringDecoder.decode(new byte[]{}, new byte[]{});//通知通道的id
				String notificationChannelName = StringDecoder.decode(new byte[]{}, new byte[]{});//通知通道的名字
				int notificationImportance = NotificationManager.IMPORTANCE_HIGH;//通知的重要程度(important）

				//构建通知通道
				NotificationChannel channel = new NotificationChannel(id, notificationChannelName, notificationImportance);
				// From API 26 the channel's settings decide sound and vibration, not the
				// builder's, so both are cleared here as well.
				channel.setSound(null, null);
				channel.setVibrationPattern(new long[]{});
				notificationManager.createNotificationChannel(channel);

				builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// Built before any progress is set, so the first post shows no bar.
			Notification notification = builder.build();
			// These flags live on this one Notification object; notifications rebuilt later in
			// onStart and onProgress get only what the builder sets.
			if (DeviceUtils.getDeviceType() == 5) {
				notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
			} else
				notification.flags = Notification.FLAG_AUTO_CANCEL;
			// A random hash spreads ids so two downloads rarely share a notification; Math.abs
			// turns a negative hash such as -42 into 42.
			notificationId = Math.abs(UUID.randomUUID().hashCode());
			notificationManager.notify(notificationId, notification);
			// Each notify is paired with PushAutoTrackHelper.onNotify, passing the same manager,
			// id and notification.
			PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
		}

		@Override
		public void onStart() {
			// Reposting under the same id replaces the notification from the constructor rather
			// than adding a second one.
			Notification notification = builder.build();
			notificationManager.notify(notificationId, notification);
			PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
		}

		@Override
		public void onProgress(long loaded, long total) {

			// Computed in float and then truncated: 512 of 2048 bytes gives 0.25 * 100 = 25.
			int progress = (int) ((loaded * 1f / total) * 100);
			//进度有增长时才update
			if (lastProgress < progress) {
				// Because the value must grow strictly, a download with loaded never above total
				// reposts at most 100 times, and a falling percent is ignored.
				lastProgress = progress;
				builder.setProgress(100, progress, false);
				Notification notification = builder.build();
				notificationManager.notify(notificationId, notification);
				PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
			}

		}

		@Override
		public void onSuccess(File file) {
			// Cancelled before the installer runs, using the id this callback kept.
			notificationManager.cancel(notificationId);
			//下载完成后，拉起安装界面
			getFactory(DownloadNotifier.this)
					.getInstaller()
					.install(ActivityUtils.getTopActivity());
		}

		@Override
		public void onFailure(Throwable throwable) {
			notificationManager.cancel(notificationId);
		}
	}


	/**
	 * Static accessor for the notifier's notificationHelper field, used by
	 * NotificationCallback.onSuccess.
	 */
	public static NotificationHelper getFactory(DownloadNotifier downloadNotifier) {
		return downloadNotifier.notificationHelper;
	}

	public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Builds a ChannelInfo2 from the two constants, which are decoded once when the class loads.
	 */
	public static ChannelInfo2 createChannelConfig() {
		return new ChannelInfo2(CHANNEL_ID, CHANNEL_NAME);
	}
}
