package com.elvoro.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elvoro.util.DeviceUtils;

import java.util.Random;

/**
 * Helper class to notify
 * 
 * 
 */
public class IntentNotifier extends Thread {
	private Notification notification;
	private Context context;
	private NotificationManager notificationManager;
	private PendingIntent pendingIntent;
	private Intent intent;
	/**
	 * Not clock-seeded, so instances made in the same millisecond still draw their own notifyId.
	 */
	private Random random = new Random();
	private int notifyId = random.nextInt();

	public static int MODE_NONE = 0;

	public static int MODE_ALERT = 1;

	public static int MODE_ONLY_ALERT_ONCE = 2;

	public static int PRIORITY_DEFAULT = 0;

	public static int PRIORITY_HIGH = 1;

	public static int PRIORITY_LOW = 2;

	/**
	 * Numbering differs from NotificationHelper: here SOUND_SOUND is 1 and SOUND_VIBRATE is 2, so
	 * the two classes' constants are not interchangeable.
	 */
	public static int SOUND_DEFAULT = 0;

	public static int SOUND_SOUND = 1;

	public static int SOUND_VIBRATE = 2;

	public static int SOUND_ALL = 3;

	public static int SOUND_NONE_SET = 4;

	public IntentNotifier(Context context, int resourceId, Intent intent, String tickerText, String contentTitle, String contentText) {
		this.context = context;
		notification = new Notification(resourceId, tickerText, System.currentTimeMillis());
		this.intent = intent;
		this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// notifyWithDefaults and notifyWithId each replace this with a PendingIntent of their own
		// id.
		this.pendingIntent = PendingIntent.getActivity(context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification.setLatestEventInfo(this.context, contentTitle, contentText, pendingIntent);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param resourceId
	 * @param targetClass
	 * @param tickerText
	 * @param contentTitle
	 * @param contentText
	 */
	public IntentNotifier(Context context, int resourceId, Class<?> targetClass, String tickerText, String contentTitle, String contentText) {
		this.context = context;
		notification = new Notification(resourceId, tickerText, System.currentTimeMillis());
		intent = new Intent(this.context, targetClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification.setLatestEventInfo(this.context, contentTitle, contentText, pendingIntent);
	}

	/**
	 * Apply the given sound mode to the notification defaults.
	 * 
	 * @param sound
	 *            SOUND_DEFAULT (device defaults), SOUND_SOUND (vibrate), SOUND_VIBRATE (sound),
	 *            SOUND_NONE_SET (lights), SOUND_ALL (all)
	 */
	private void applyDefaults(int sound) {
		// Unknown sound values leave defaults unchanged. Bits are ORed in, so each call adds to
		// what earlier calls set.
		if (sound == SOUND_DEFAULT) {
			notification.defaults |= DeviceUtils.getDefaults(context);
		} else if (sound == SOUND_SOUND) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		} else if (sound == SOUND_VIBRATE) {
			notification.defaults |= Notification.DEFAULT_SOUND;
		} else if (sound == SOUND_NONE_SET) {
			notification.defaults |= Notification.DEFAULT_LIGHTS;
		} else if (sound == SOUND_ALL) {
			notification.defaults |= Notification.DEFAULT_ALL;
		}
	}

	/**
	 * Returns the caller's own Intent, now carrying the flags the constructor added.
	 */
	public Intent getIntent() {
		return intent;
	}

	/**
	 * Apply the sound mode and show the notification under its own random id.
	 * 
	 */
	public void notifyWithDefaults(int soundMode) {
		applyDefaults(soundMode);
		// Posting again under notifyId updates the same notification, whose request code it also is.
		notification.contentIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
		this.notificationManager.notify(notifyId, notification);
	}

	/**
	 * configure the notification style
	 * 
	 * @param mode
	 *            : MODE_ALERT alerts only once, MODE_ONLY_ALERT_ONCE makes the notification insistent, MODE_NONE adds nothing
	 * @param priority
	 *            : PRIORITY_DEFAULT auto cancels, PRIORITY_HIGH auto cancels and is not clearable,
	 *            PRIORITY_LOW is ongoing and not clearable
	 */
	public void configureFlags(int mode, int priority) {
		if (mode == MODE_ALERT) {
			notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		} else if (mode == MODE_NONE) {
		} else if (mode == MODE_ONLY_ALERT_ONCE) {
			notification.flags |= Notification.FLAG_INSISTENT;
		}

		// PRIORITY_HIGH here means auto cancel plus no clear, unlike NotificationHelper.configure,
		// where it means ongoing.
		if (priority == PRIORITY_DEFAULT) {
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		} else if (priority == PRIORITY_HIGH) {
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.flags |= Notification.FLAG_NO_CLEAR;
		} else if (priority == PRIORITY_LOW) {
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		}
	}

	/**
	 * Delete the notification.
	 * 
	 * @param id
	 */
	public void cancelById(int id) {
		this.notificationManager.cancel(id);
	}

	public void notifyWithId(int soundMode, int id) {
		// The sound mode is applied before posting; an id already shown is replaced. The id is
		// also the request code, so each notification keeps its own copy of the intent.
		applyDefaults(soundMode);
		notification.contentIntent = PendingIntent.getActivity(context, id, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
		this.notificationManager.notify(id, notification);
	}
}
