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
 * A simple notification manager.
 * 
 * 
 */
public class SimpleNotifier extends Thread {
    private Notification notification;
    private NotificationManager notificationManager;
    private WakeLockManager wakeLockManager;
    private Context context;
    private Intent intent;
    /**
     * Not clock-seeded, so instances created in the same millisecond still draw their own
     * notifyId.
     */
    private Random random = new Random();
    private int notifyId = random.nextInt();
    
    /**
     * Constructor
     * Auto cancels, alerts only once and uses the device defaults.
     * 
     * @param context
     * @param resId: icon resource id of the notification.
     * @param tickerText
     * @param contentTitle
     * @param contentText
     * @param intent: activity intent started from the notification.
     */
    @SuppressWarnings("deprecation")
    public SimpleNotifier(Context context, int resId, String tickerText, String contentTitle, String contentText, Intent intent) {
        notification = new Notification(resId, tickerText, System.currentTimeMillis());
        // Flags are fixed at construction, since this class has no method to change them later.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notification.defaults |= DeviceUtils.getDefaults(context);
        // The caller's Intent is modified in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification's own id is the request code and the intent a copy, so each
        // notification opens its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, contentTitle, contentText, pendingIntent);
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        wakeLockManager = new WakeLockManager(context);
        this.context = context;
        this.intent = intent;
    }

    /**
     * Auto cancels and uses the device defaults.
     * 
     * @param context
     * @param resId
     * @param tickerText
     * @param contentTitle
     * @param contentText
     * @param intent
     * @param highPriority: not used.
     */
    @SuppressWarnings("deprecation")
    public SimpleNotifier(Context context, int resId, String tickerText, String contentTitle, String contentText, Intent intent, boolean highPriority) {
        notification = new Notification(resId, tickerText, System.currentTimeMillis());
        // Same as the first constructor minus FLAG_ONLY_ALERT_ONCE; the boolean only selects this
        // overload.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= DeviceUtils.getDefaults(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, contentTitle, contentText, pendingIntent);
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        wakeLockManager = new WakeLockManager(context);
        this.context = context;
        this.intent = intent;
    }

    /**
     * Auto cancels, is insistent and uses the device defaults.
     * 
     * @param resId
     * @param tickerText
     * @param contentTitle
     * @param contentText
     * @param intent
     * @param context
     */
    @SuppressWarnings("deprecation")
    public SimpleNotifier(int resId, String tickerText, String contentTitle, String contentText, Intent intent, Context context) {
        notification = new Notification(resId, tickerText, System.currentTimeMillis());
        // Only the parameter order, with context last, tells this overload from the first.
        // Reordering the arguments silently picks the insistent variant.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_INSISTENT;
        notification.defaults |= DeviceUtils.getDefaults(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, contentTitle, contentText, pendingIntent);
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        wakeLockManager = new WakeLockManager(context);
        this.context = context;
        this.intent = intent;
    }

    /**
     * Constructor with custom view
     * Ongoing, not clearable, flashes the lights and uses a hidden icon.
     * 
     * @param context
     * @param contentView
     * @param intent
     */
    @SuppressWarnings("deprecation")
    public SimpleNotifier(Context context, RemoteViews contentView, Intent intent) {
        notification = new Notification(BearingIds.mcu_noti_hidden, null, 0);
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, null, null, pendingIntent);
        notification.contentView = contentView;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        wakeLockManager = new WakeLockManager(context);
        this.context = context;
        this.intent = intent;
		// Same ordering trick as in NotificationHelper: the extreme when value pins the
		// notification to an end of the list.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
		    notification.when = -Long.MAX_VALUE;
		} else {
			notification.when = Long.MAX_VALUE;
		}
    }

    /**
     * Show the notification under its own random id and acquire a wake lock with the given flag.
     */
    public void notify(int wakeFlag) {
	    // A call to notify() with no argument resolves to Object.notify instead. The notification
	    // is posted before the lock is taken, so it stays up if acquire throws, and that exception
	    // reaches the caller. The lock is released at once: it only wakes the device, which then
	    // sleeps again as usual.
	    notificationManager.notify(notifyId, notification);
	    wakeLockManager.acquire(wakeFlag);
	    wakeLockManager.release();
    }
    
    /**
     * Show the notification under the given id and acquire a wake lock with the given flag.
     */
    public void notifyWithId(int id, int wakeFlag) {
	    // Same order and release as notify(int). wakeFlag is ORed with WakeLockManager's fixed
	    // bits. The id is also the request code, so each notification keeps its own copy of the
	    // intent.
	    notification.contentIntent = PendingIntent.getActivity(context, id, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
	    notificationManager.notify(id, notification);
	    wakeLockManager.acquire(wakeFlag);
	    wakeLockManager.release();
    }   
    
    /**
     * Delete the notification.
     * 
     * @param id
     */
    public void cancelById(int id) {
        this.notificationManager.cancel(id);
    }
}
