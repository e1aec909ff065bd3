/*
 * Checks how PackageReceiver handles package broadcasts, against storage that Screens.scan has
 * filled from the stub apps. Each test installs extra packages that request only READ_CONTACTS,
 * then sends a broadcast through Screens.run so the receiver's threads finish. It then checks the
 * stored records, the contacts scan group and the notifications that were posted. Notifications
 * are looked up by the stored record id, and each one's tap intent must open AppDetailAct with
 * that id.
 */
package com.elvoro.appdanger.asset.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.elvoro.appdanger.DeviceApps;
import com.elvoro.appdanger.Screens;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.AppDetailAct;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PrivatePermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's notification manager, used to count and fetch what the receiver posts.
     */
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Before
    public void scanned() throws Exception {
        Screens.device();
        Screens.scan();
    }

    /**
     * Registers the package with the shadow manager only. No broadcast is sent, so send must
     * follow for the receiver to see it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[] {Manifest.permission.READ_CONTACTS};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = DeviceApps.DATA.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The broadcast as the system sends it. */
    private void send(String action, String packageName, boolean replacing) throws Exception {
        // The data URI takes the form package:name. A null name sends an intent with no data at
        // all.
        Intent intent = new Intent(action, packageName == null ? null : Uri.parse("package:" + packageName));
        if (replacing) intent.putExtra(Intent.EXTRA_REPLACING, true);
        Screens.run(() -> new PackageReceiver().onReceive(app, intent));
    }

    /**
     * Returns the record id carried by the tap intent of notification id, or -1 if that extra is
     * missing.
     */
    private int opens(int id) {
        return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent().getIntExtra(AppDetailAct.EXTRA_PACKAGE_ID, -1);
    }

    /**
     * Counts stored apps in the scan group for the contacts permission. The stub apps contribute
     * one, so one added app makes the count 2.
     */
    private static int contactApps() {
        return StorageFacade.database.listByItems(StorageFacade.database.findItemsByScan(R.string.perminfo_perm_contact)).size();
    }

    @Test
    public void addedAppIsStoredAndNotifiedUpdatedOnceAndRemoved() throws Exception {
        install("com.example.spy");
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.spy", false);
        int id = Screens.record("com.example.spy").getId();
        assertEquals(2, contactApps());
        // Exactly one notification is posted, for the one new app.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(id);
        assertEquals(app.getString(R.string.s_2), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppDetailAct.class.getName(), tap.getComponent().getClassName());
        assertEquals(id, opens(id));

        // An update arrives as REMOVED and then ADDED, both with EXTRA_REPLACING. The record must
        // survive with the same id.
        send(Intent.ACTION_PACKAGE_REMOVED, "com.example.spy", true);
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.spy", true);
        assertEquals(id, Screens.record("com.example.spy").getId());
        // REPLACED must not store a second record under the same name, nor change the group count.
        send(Intent.ACTION_PACKAGE_REPLACED, "com.example.spy", false);
        assertEquals(1, StorageFacade.database.findByName("com.example.spy").size());
        assertEquals(2, contactApps());

        // A real uninstall, without EXTRA_REPLACING, deletes the record and brings the contacts
        // count back to 1.
        send(Intent.ACTION_PACKAGE_REMOVED, "com.example.spy", false);
        assertTrue(StorageFacade.database.findByName("com.example.spy").isEmpty());
        assertEquals(1, contactApps());
    }

    @Test
    public void eachNotificationOpensItsOwnAppAndSwitchedOffGroupsStayQuiet() throws Exception {
        install("com.example.spy");
        install("com.example.spy2");
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.spy", false);
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.spy2", false);
        int first = Screens.record("com.example.spy").getId(), second = Screens.record("com.example.spy2").getId();
        // Each notification's tap intent carries its own record id, so two apps never share a
        // target.
        assertEquals(first, opens(first));
        assertEquals(second, opens(second));

        // Switches the contacts group to ALTERNATE_KIND. After this, an app in that group is still
        // stored but gets no notification, so the count stays at 2.
        StorageFacade.database.updateRecord(R.string.perminfo_perm_contact, PrivatePermission.ALTERNATE_KIND);
        install("com.example.spy3");
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.spy3", false);
        assertEquals(1, StorageFacade.database.findByName("com.example.spy3").size());
        assertEquals(2, notifications.size());

        // a broadcast without a package changes nothing
        send(Intent.ACTION_PACKAGE_REPLACED, null, false);
        // The stored total must not change because of the broadcast without a package.
        assertEquals(8, StorageFacade.database.countRecords());
    }
}
