/*
 * Tests the notify package's timers, notifiers and wake-lock manager under Robolectric. Timers run
 * on the main looper, so idle moves the fake clock forward by whole seconds and runs whatever
 * falls due, and each callback appends a tag to events so one string comparison checks both order
 * and count. Notifier tests read posted notifications back from the shadow NotificationManager and
 * follow each tap through the PendingIntent's saved intent.
 */
package com.elvoro.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.AppDetailAct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback tags in firing order, e.g. "t3" for a tick with 3 or "warning".
     */
    final List<String> events = new ArrayList<String>();

    static void idle(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A timer with tick, warning and finish listeners that log into events; the alert listener is
     * left for each test to set.
     */
    CountdownTimer countdown(int total, int interval) {
        final CountdownTimer timer = new CountdownTimer(total, interval);
        timer.setTickListener(new OnTickListener() {
            public void onTick(int s) { events.add("t" + s); }
        });
        timer.setWarningListener(new OnLevelOneListener() {
            public void onTrigger() { events.add("warning"); }
        });
        timer.setFinishListener(new OnFinishListener() {
            public void onTrigger() { events.add("finish"); }
        });
        return timer;
    }

    @Test
    public void countdownFiresEachStageOnceThenStops() {
        CountdownTimer timer = countdown(10, 1);
        timer.setAlertListener(new OnLevelTwoListener() {
            public void onTrigger() { events.add("alert"); }
        });
        timer.start();
        idle(30);
        // With 10 and 1 the ticks run 0..11: warning comes right after tick 9, alert after tick 10
        // and finish after tick 11, each firing once.
        assertEquals("[t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, warning, t10, alert, t11, finish]",
                events.toString());

        events.clear();
        // A second start on a timer that has finished begins again at tick 0.
        timer.start();
        idle(3);
        // After 3 s ticks 0..3 have run; stop then keeps the next 30 s silent, with no warning or
        // finish.
        timer.stop();
        idle(30);
        assertEquals("[t0, t1, t2, t3]", events.toString());
    }

    @Test
    public void countdownStoppedByItsAlertTicksNoMore() {
        final CountdownTimer timer = countdown(10, 1);
        timer.setAlertListener(new OnLevelTwoListener() {
            // stop inside the alert listener holds off tick 11 and finish, so "alert" stays the
            // last event.
            public void onTrigger() { events.add("alert"); timer.stop(); }
        });
        timer.start();
        idle(30);
        assertEquals("alert", events.get(events.size() - 1));
        assertFalse(events.contains("t11"));
    }

    @Test
    public void intervalTimerTicksTimesThenFinishes() {
        // 6 and 3 give three intervals 2 s apart: index 0 at start, 1 at 2 s, 2 at 4 s, then done
        // at 6 s, which the three idles below bracket at 1, 5 and 7 s.
        IntervalTimer timer = new IntervalTimer(6, 3);
        timer.setIntervalListener(new OnIntervalListener() {
            public void onInterval(int total, int index) { events.add(total + ":" + index); }
        }).setFinishListener(new OnIntervalFinishListener() {
            public void onTrigger() { events.add("done"); }
        });
        timer.start();
        idle(1);
        assertEquals("[3:0]", events.toString());
        idle(4);
        assertEquals("[3:0, 3:1, 3:2]", events.toString());
        idle(2);
        assertEquals("[3:0, 3:1, 3:2, done]", events.toString());
    }

    static Intent target(Notification n) {
        // The intent saved in the notification's content PendingIntent, i.e. what a tap would
        // start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void notifiersPostUpdateAndCancel() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationHelper helper = new NotificationHelper(app, R.drawable.icon_noti,
                new Intent(app, AppDetailAct.class), "ticker");
        // High priority, sound and the last flag give the alert-once, no-clear, ongoing flags
        // checked below, with sound as the only default.
        helper.configure(NotificationHelper.MODE_ALERT, NotificationHelper.PRIORITY_HIGH,
                NotificationHelper.SOUND_SOUND, true);
        helper.updateContentWithId("title", "text", 7);
        Notification n = nm.getNotification(7);
        assertEquals(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_ONGOING_EVENT, n.flags);
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
        assertEquals("ticker", n.tickerText);
        assertEquals(AppDetailAct.class.getName(), target(n).getComponent().getClassName());
        // Started from an application context, so the tap intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((target(n).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        helper.releaseWakeLock();
        helper.cancelById(7);
        assertNull(nm.getNotification(7));

        SimpleNotifier simple = new SimpleNotifier(app, R.drawable.icon_noti, "ticker", "title", "text",
                new Intent(app, AppDetailAct.class));
        simple.notifyWithId(8, WakeLockManager.WAKE_FLAG);
        n = nm.getNotification(8);
        // FLAG_SHOW_LIGHTS is masked out so the check holds whether or not it is set.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE,
                n.flags & ~Notification.FLAG_SHOW_LIGHTS);
        // The ringer is in normal mode, so the device defaults are all of them.
        assertEquals(Notification.DEFAULT_ALL, n.defaults);
        assertEquals(AppDetailAct.class.getName(), target(n).getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());   // woke the device, holds nothing
        simple.cancelById(8);
        assertEquals(0, nm.size());
    }

    Intent record(int id) {
        // The extra gives each tap intent its own record number.
        return new Intent(app, AppDetailAct.class).putExtra("record", id);
    }

    static int tapped(Notification n) {
        // 0 when the intent has no "record" extra.
        return target(n).getIntExtra("record", 0);
    }

    @Test
    public void eachOfTwoNotificationsOpensItsOwnRecord() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 1; i <= 2; i++) {
            // Each round posts three notifications for one record: ids i and 10 + i, plus one from
            // IntentNotifier whose id the test does not fix.
            new SimpleNotifier(app, R.drawable.icon_noti, "t", "title", "text", record(i)).notifyWithId(i, WakeLockManager.WAKE_FLAG);
            new NotificationHelper(app, R.drawable.icon_noti, record(i), "t").updateContentWithId("title", "text", 10 + i);
            new IntentNotifier(app, R.drawable.icon_noti, record(i), "t", "title", "text").notifyWithDefaults(IntentNotifier.SOUND_NONE_SET);
        }
        // Six in all, so none of the posts replaced another.
        assertEquals(6, nm.size());
        assertEquals(1, tapped(nm.getNotification(1)));
        assertEquals(2, tapped(nm.getNotification(2)));
        assertEquals(1, tapped(nm.getNotification(11)));
        assertEquals(2, tapped(nm.getNotification(12)));
        List<Integer> byIntentNotifier = new ArrayList<Integer>();
        for (Notification n : nm.getAllNotifications()) {
            // IntentNotifier's notifications are picked out by ticker "t" and lights-only
            // defaults, since their ids are unknown.
            if ("t".equals(n.tickerText) && n.defaults == Notification.DEFAULT_LIGHTS) byIntentNotifier.add(tapped(n));
        }
        // containsAll, because the order of getAllNotifications is not relied on.
        assertTrue(byIntentNotifier.toString(), byIntentNotifier.containsAll(List.of(1, 2)));
    }

    @Test
    public void customViewNotificationKeepsItsTapIntentOnUpdate() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // A custom RemoteViews layout still gets the tap intent set when the content is updated.
        NotificationHelper helper = new NotificationHelper(app,
                new RemoteViews(app.getPackageName(), R.layout.company_layout), new Intent(app, AppDetailAct.class));
        helper.updateContentWithId("title", "text", 9);
        assertEquals(AppDetailAct.class.getName(), target(nm.getNotification(9)).getComponent().getClassName());
    }

    @Test
    public void wakeLockKeepsNoLockOfAnEarlierAcquire() {
        // Each acquire replaces any lock it held: the first is released and only the second stays
        // held until release.
        WakeLockManager manager = new WakeLockManager(app);
        manager.acquire(WakeLockManager.WAKE_FLAG);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        assertTrue(first.isHeld());
        manager.acquire(WakeLockManager.AFTER_RELEASE_FLAG);
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        assertFalse(first.isHeld());
        assertTrue(second.isHeld());
        manager.release();
        assertFalse(second.isHeld());
    }
}
