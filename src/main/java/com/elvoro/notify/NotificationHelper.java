package com.elvoro.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.elvoro.bearing.BearingIds;
import com.elvoro.util.DeviceUtils;

import java.util.Random;

/**
 * Helper class to notify
 * 
 *
 */
public class NotificationHelper extends Thread {
	private Notification notification;
	private Context context;
    private NotificationManager notificationManager;
	private PendingIntent pendingIntent;
	private Intent intent;
	private WakeLockManager wakeLockManager;
	/**
	 * Not seeded with the clock, so two helpers built in the same millisecond still draw their
	 * own notifyId.
	 */
	private Random random = new Random();
	/**
	 * Can be any int, negative included; notifyCurrent and updateContent post under it.
	 */
	private int notifyId = random.nextInt();
	
	public static int MODE_ALERT = 1;
	public static int MODE_ONLY_ALERT_ONCE = 2;
	public static int MODE_NONE = 0;

	public static int PRIORITY_HIGH = 1;
	public static int PRIORITY_DEFAULT = 0;

	/**
	 * These are matched with == in configure, not combined as bits: SOUND_SOUND | SOUND_NONE_SET
	 * is 3, which equals SOUND_ALL. The numbering also differs from IntentNotifier's constants of
	 * the same name.
	 */
	public static int SOUND_SOUND = 2;
	public static int SOUND_VIBRATE = 4;
	public static int SOUND_DEFAULT = 0;
	public static int SOUND_ALL = 3;
	public static int SOUND_NONE_SET = 1;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param resourceId
	 * @param intent
	 * @param tickerText
	 */
	public NotificationHelper(Context context, int resourceId, Intent intent, String tickerText) {
		this.context = context;
		this.intent = intent;
		notification = new Notification(resourceId, tickerText, System.currentTimeMillis());
		// The flags are added to the caller's own Intent object. CLEAR_TOP finishes the activities
		// above an existing instance of the target instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// notifyId is the request code and the intent a copy, so each notification opens its own
		// extras.
		this.pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
        // Content info is set only by updateContent or updateContentWithId.
	    notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		wakeLockManager = new WakeLockManager(context);
	}
	
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param resourceId
	 * @param contentView
	 * @param intent
	 * @param tickerText
	 */
	public NotificationHelper(Context context, int resourceId, RemoteViews contentView, Intent intent, String tickerText) {
		this.context = context;
		this.intent = intent;
		notification = new Notification(resourceId, tickerText, System.currentTimeMillis());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
		// setLatestEventInfo builds its own contentView, so it must run before the custom view is
		// assigned; in reverse order the custom view would be lost. The null title and text only
		// serve to attach the PendingIntent.
		notification.setLatestEventInfo(this.context, null, null, pendingIntent);
		notification.contentView = contentView;
	    notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	    wakeLockManager = new WakeLockManager(context);
	}
	
	/**
	 * Constructor with a hidden icon and a custom view.
	 * 
	 * @param context
	 * @param contentView
	 * @param intent
	 */
	public NotificationHelper(Context context, RemoteViews contentView, Intent intent) {
		this.context = context;
		this.intent = intent;
		notification = new Notification(BearingIds.mcu_noti_hidden, null, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this.context, null, null, pendingIntent);
		notification.contentView = contentView;
	    notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		wakeLockManager = new WakeLockManager(context);
		// Build.VERSION.SDK is a string, hence the parse. The extreme when value places this
		// notification at an end of the time-sorted list, and the sign switches at API level 9.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
		    notification.when = -Long.MAX_VALUE;
		} else {
			notification.when = Long.MAX_VALUE;
		}
	}

	/**
	 * Alert only once, auto cancel, use the device defaults
	 * and acquire WakeLockManager.WAKE_FLAG.
	 */
	public void notifyWithWake() {
		// This only sets flags and defaults; nothing is posted until notifyById or notifyCurrent.
		// Flags are ORed, so calling several of these methods combines their effects, and none is
		// ever cleared.
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= DeviceUtils.getDefaults(context);
		try {
			// A failed acquire is swallowed, so the flag setup above still stands.
			wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
		}catch(Exception e){
		}
	};

	/**
	 * Show the notification under the given id.
	 * 
	 * @param id
	 */
	public void notifyById(int id) {
		// An id already shown is replaced. cancelById needs the same id.
		notificationManager.notify(id, notification);
	}
    
    /**
	 * configure the notification style
	 * 
	 * @param mode: MODE_ALERT alerts only once, MODE_ONLY_ALERT_ONCE makes the notification insistent, MODE_NONE adds nothing
	 * @param priority: PRIORITY_DEFAULT auto cancels, PRIORITY_HIGH makes it ongoing and not clearable
     * @param sound: SOUND_DEFAULT (device defaults), SOUND_NONE_SET (vibrate), SOUND_SOUND (sound), SOUND_VIBRATE (lights), SOUND_ALL (all)
	 * @param wake: acquires WakeLockManager.WAKE_FLAG when true, else WakeLockManager.AFTER_RELEASE_FLAG.
	 */
    public void configure(int mode, int priority, int sound, boolean wake) {
		// Values other than the three modes add no flag, the same as MODE_NONE.
		if (mode == MODE_ALERT)  {
		     notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
	    }else if (mode == MODE_NONE) {
	    }else if (mode == MODE_ONLY_ALERT_ONCE) {
	         notification.flags |= Notification.FLAG_INSISTENT;
	    }
		if (priority == PRIORITY_DEFAULT) {
		    notification.flags |= Notification.FLAG_AUTO_CANCEL;
		} else if (priority == PRIORITY_HIGH) {
		    notification.flags |= Notification.FLAG_NO_CLEAR;
		    notification.flags |= Notification.FLAG_ONGOING_EVENT;
		}
		
		// Defaults are ORed in, so repeated calls add to whatever earlier calls set.
		if (sound == SOUND_DEFAULT) {
		    notification.defaults |= DeviceUtils.getDefaults(context);
        } else if (sound == SOUND_NONE_SET) {
	    	notification.defaults |= Notification.DEFAULT_VIBRATE;
		} else if (sound == SOUND_SOUND) {
			notification.defaults |= Notification.DEFAULT_SOUND;
		} else if (sound == SOUND_VIBRATE) {
	    	notification.defaults |= Notification.DEFAULT_LIGHTS;
		} else if (sound == SOUND_ALL) {
	    	notification.defaults |= Notification.DEFAULT_ALL;
		}
		
		// Both branches take a wake lock; false only switches to AFTER_RELEASE_FLAG. Exceptions
		// from acquire are dropped.
		if(wake) {
			try{
				wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
			} catch(Exception e) {
				
			}
		} else {
			try {
				wakeLockManager.acquire(WakeLockManager.AFTER_RELEASE_FLAG);
			} catch(Exception e) {
				
			}
		}
	}
    
    /**
	 * Modify the content of the notification
	 * 
	 * @param title
	 * @param contentText
	 */
	public void updateContent(String title, String contentText) {
        // This rebuilds contentView, so a custom view from the RemoteViews constructors is
        // replaced. It passes the pendingIntent field, so the tap intent survives the update.
        notification.setLatestEventInfo(context, title, contentText, pendingIntent);
        // Posting again under notifyId updates the same notification rather than adding another.
        this.notificationManager.notify(notifyId, notification);
	} 
	
    /**
	 * Modify the content by id
	 * 
	 * @param title
	 * @param contentText
	 * @param id
	 */
	public void updateContentWithId(String title, String contentText, int id) {
        // The id is also the request code, so each notification keeps its own copy of the intent.
        notification.setLatestEventInfo(context, title, contentText,
                PendingIntent.getActivity(context, id, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT));
        this.notificationManager.notify(id, notification);
	} 
	
	/**
	 * Auto cancel, use the device defaults
	 * and acquire WakeLockManager.WAKE_FLAG.
	 */
	public void notifyWakeOnly() {
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= DeviceUtils.getDefaults(context);
		try{
			wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
		}catch(Exception e){
			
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
    
	/**
	 * Auto cancel, not clearable, use the device defaults
	 * and acquire WakeLockManager.WAKE_FLAG.
	 */
	public void notifyWakeScreen() {
		// Unlike notifyWakeOnly, this also adds FLAG_NO_CLEAR, so a clear-all does not remove it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.defaults |= DeviceUtils.getDefaults(context);
		try{
			wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
		}catch(Exception e){
			
		}
	}

	/**
	 * Auto cancel, not clearable and use the device defaults,
	 * without acquiring a wake lock.
	 */
	public void notifySilently() {
		// Same flags as notifyWakeScreen, but no wake lock is taken.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.defaults |= DeviceUtils.getDefaults(context);
	}

	/**
	 * Alert only once, auto cancel, use the device defaults
	 * and acquire WakeLockManager.WAKE_FLAG.
	 */
	public void notifyWakeAlarm() {
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= DeviceUtils.getDefaults(context);
		try{
			wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
		}catch(Exception e){
			
		}
	}

	/**
	 * Insistent, auto cancel, use the device defaults
	 * and acquire WakeLockManager.WAKE_FLAG.
	 */
	public void notifyWakeKeepOn() {
		notification.flags |= Notification.FLAG_INSISTENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= DeviceUtils.getDefaults(context);
		try{
			wakeLockManager.acquire(WakeLockManager.WAKE_FLAG);
		}catch(Exception e){
			
		}
	}

	/**
	 * Alert only once, ongoing and not clearable, flash the lights
	 * and acquire WakeLockManager.AFTER_RELEASE_FLAG.
	 */
	public void notifyUrgent() {
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		// Adds only DEFAULT_LIGHTS and uses AFTER_RELEASE_FLAG instead of WAKE_FLAG.
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		try{
			wakeLockManager.acquire(WakeLockManager.AFTER_RELEASE_FLAG);
		}catch(Exception e){
			
		}
	}

	/**
	 * Show the notification under its own random id.
	 */
	public void notifyCurrent() {
		this.notificationManager.notify(notifyId, notification);
	}
	
	/**
	 * Release the wake lock.
	 */
	public void releaseWakeLock() {
		// Does nothing when no lock is held; exceptions from release are dropped.
		try {
			this.wakeLockManager.release();
		} catch (Exception e) {
		}
	}
}
