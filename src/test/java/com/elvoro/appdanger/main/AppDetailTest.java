/*
 * Robolectric tests that drive the app detail screen and its permission list over a scanned test
 * device. Before each test the device is prepared and scanned, so Screens.record can map a package
 * name to the stored id that both screens take as an intent extra. Tests then click rows and
 * buttons and read back what Robolectric recorded: the next started intent, the latest toast or
 * the latest alert dialog. Row positions are fixed by the screen: in group 0, row 0 runs the app,
 * row 1 installs it and row 2 shows its info, while group 1 lists the permission groups that hold
 * the app.
 */
package com.elvoro.appdanger.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvoro.appdanger.Screens;
import com.elvoro.appdanger.free.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {
    /**
     * Package manager of the test application; its shadow lets tests add launcher activities,
     * packages and permission descriptions before a screen reads them.
     */
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    @Before
    public void scanned() throws Exception {
        Screens.device();
        // The scan runs after device() and before any screen starts, since every test looks up its
        // stored records by package name.
        Screens.scan();
    }

    /**
     * Starts the detail screen for the stored record of the package and returns only once group 0
     * holds its three rows, because the rows fill in after start and reading them earlier would
     * find fewer.
     */
    private static AppDetailAct detail(String packageName) throws Exception {
        AppDetailAct detail = Screens.start(AppDetailAct.class,
                new Intent().putExtra(AppDetailAct.EXTRA_PACKAGE_ID, Screens.record(packageName).getId()));
        Screens.await(() -> Screens.rows(detail, 0) == 3);
        return detail;
    }

    /**
     * Texts of one row, addressed by group index and row position, in view order.
     */
    private static List<String> row(AppDetailAct detail, int group, int row) {
        return Screens.texts(Screens.row(detail, group, row));
    }

    @Test
    public void detailShowsTheRecordAndItsActions() throws Exception {
        AppDetailAct detail = detail("com.example.messenger");
        assertTrue(Screens.texts(detail.findViewById(R.id.winGroupView)).contains("메신저"));
        assertEquals(Arrays.asList(detail.getString(R.string.appdetail_uitable_exe), detail.getString(R.string.appdetail_uitable_exe_not),
                detail.getString(R.string.appdetail_uitable_exe_stop)), row(detail, 0, 0));
        // No launcher activity is registered for the messenger in this test, so the run row shows
        // the off icon.
        assertEquals(R.drawable.window_off, Screens.drawable(Screens.row(detail, 0, 0), R.id.imgRight));
        assertEquals(detail.getString(R.string.appdetail_uitable_install_yes), row(detail, 0, 1).get(1));
        List<String> info = row(detail, 0, 2);
        assertEquals(detail.getString(R.string.appdetail_uitable_info_date) + ": " + Screens.record("com.example.messenger").getRegDate(), info.get(1));
        // The info row's third text is a size ending in "M".
        assertTrue(info.get(2), info.get(2).endsWith("M"));
        // the permission groups holding this app: contacts and SMS
        assertEquals(2, Screens.rows(detail, 1));
        assertTrue(Screens.texts(detail.findViewById(R.id.winGroupView)).contains(detail.getString(R.string.appdetail_header)));
        assertEquals(detail.getString(R.string.perminfo_perm_contact), row(detail, 1, 0).get(0));

        // Without a launcher entry, tapping the run row only shows a refusal toast and starts
        // nothing.
        Screens.row(detail, 0, 0).performClick();
        assertEquals(detail.getString(R.string.appdetail_toast_no), ShadowToast.getTextOfLatestToast());
        Screens.row(detail, 0, 1).performClick();
        // The install row opens the market details page for this exact package name.
        assertEquals("market://details?id=com.example.messenger", shadowOf(detail).getNextStartedActivity().getDataString());
        Screens.row(detail, 1, 0).performClick();
        // A permission group row here queues no screen, so the next started activity is null.
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.btnOne).performClick();
        Intent perms = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppDetailPermAct.class.getName(), perms.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching by accident.
        assertEquals(Screens.record("com.example.messenger").getId(), perms.getIntExtra(AppDetailPermAct.EXTRA_PACKAGE_ID, -1));
        detail.findViewById(R.id.btnTwo).performClick();
        Intent uninstall = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.messenger", uninstall.getDataString());
        // The slot's label and its legend say that it deletes the app.
        String label = ((TextView) detail.findViewById(R.id.textTwo)).getText().toString();
        assertTrue(label, label.contains("삭제"));
        // The legend list appears only after the menu key is released.
        detail.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        List<String> legend = Screens.texts(Screens.listRow(detail, R.id.topHelpView, 0));
        assertTrue(legend.toString(), legend.get(0).startsWith(label + ":"));
    }

    @Test
    public void runStartsALaunchableAppAndTheFreeBuildKeepsItsStoreRule() throws Exception {
        // A launcher activity resolved for the maps package lets its run row start it, unlike the
        // messenger in the previous test.
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.maps";
        main.activityInfo.name = "com.example.maps.Main";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.maps"), main);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.skt.skaf.A000Z00040";
        // With this extra package installed, the test checks that tapping the right side of the
        // install row still starts nothing and shows the same refusal toast.
        shadowOf(pm).installPackage(store);

        AppDetailAct detail = detail("com.example.maps");
        Screens.row(detail, 0, 0).performClick();
        assertEquals("com.example.maps", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
        Screens.row(detail, 0, 1).findViewById(R.id.relRight).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.appdetail_toast_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionsScreenListsEachRequestedPermissionAndShowsItsDialog() throws Exception {
        // Only READ_CONTACTS gets a label and description; READ_SMS has none, so its row falls
        // back to the unknown text plus the raw permission name.
        PermissionInfo contacts = new PermissionInfo();
        contacts.name = Manifest.permission.READ_CONTACTS;
        contacts.packageName = "android";
        contacts.nonLocalizedLabel = "read your contacts";
        contacts.nonLocalizedDescription = "reads the contacts stored on the device";
        shadowOf(pm).addPermissionInfo(contacts);

        AppDetailPermAct perms = Screens.start(AppDetailPermAct.class,
                new Intent().putExtra(AppDetailPermAct.EXTRA_PACKAGE_ID, Screens.record("com.example.messenger").getId()));
        ListView rows = perms.findViewById(R.id.winListView);
        // The list fills in after start; the messenger's requested permissions give four rows.
        Screens.await(() -> rows.getAdapter().getCount() == 4);
        assertEquals("메신저", ((TextView) perms.findViewById(R.id.winListHeader)).getText().toString());
        assertEquals(Arrays.asList("read your contacts", "reads the contacts stored on the device"),
                Screens.texts(Screens.listRow(perms, R.id.winListView, 1)));
        assertEquals(Arrays.asList(perms.getString(R.string.appdetail_perm_unknown), "android.permission.READ_SMS"),
                Screens.texts(Screens.listRow(perms, R.id.winListView, 3)));

        // Tapping the contacts row opens an info dialog whose message holds both the permission
        // name and its label.
        Screens.tapListRow(perms, R.id.winListView, 1);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(perms.getString(R.string.appdetail_perm_info_info), dialog.getTitle().toString());
        assertTrue(dialog.getMessage().toString(), dialog.getMessage().toString().contains(Manifest.permission.READ_CONTACTS)
                && dialog.getMessage().toString().contains("read your contacts"));
    }
}
