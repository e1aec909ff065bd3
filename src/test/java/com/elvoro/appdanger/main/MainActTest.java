/*
 * Robolectric tests of the main screen: privacy consent, the first-run scan prompt, the group list
 * with its counts and switches, the side and legend menus, and storage after an upgrade. Consent
 * lives in a shared preference that agree() sets; AppListTest calls it too, so it is static and
 * package-level. Groups are found by their title text in group 0 through row(), whose texts end
 * with a count such as "(1)". Setup prepares only the device and runs no scan, so the first-run
 * test can watch the counts fill in after the user accepts the scan.
 */
package com.elvoro.appdanger.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.elvoro.appdanger.Screens;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.DatabaseHelper;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.main.view.CompanyAct;
import com.elvoro.appdanger.main.view.HelpAct;
import com.elvoro.appdanger.main.view.SettingAct;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.database.model.SqlQueryBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    @Before
    public void device() throws Exception {
        Screens.device();
    }

    static void agree() {
        // Writes "agree" as true in the "WDialogPrivacyNo" preferences and commits at once, so a
        // MainAct started afterwards skips the consent dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("WDialogPrivacyNo", 0).edit().putBoolean("agree", true).commit();
    }

    static List<String> row(MainAct main, int title) {
        // Texts of the group-0 row whose title is the string with the given id.
        return Screens.texts(Screens.row(main, 0, main.getString(title)));
    }

    @Test
    public void firstRunScansTheInstalledAppsAndShowsEachGroupsCount() throws Exception {
        agree();
        MainAct main = Screens.start(MainAct.class, null);
        // With consent stored, the first dialog asks to scan, and until it is accepted every group
        // counts 0.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.s_14), shadowOf(ask).getMessage().toString());
        assertTrue(row(main, R.string.perminfo_perm_contact).contains("(0)"));

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting runs the scan; the await holds until the contacts count reaches 1.
        Screens.await(() -> row(main, R.string.perminfo_perm_contact).contains("(1)"));
        // The toast joins the prompt and a second message with a newline.
        assertEquals(main.getString(R.string.s_14) + "\n" + main.getString(R.string.s_15), ShadowToast.getTextOfLatestToast());
        assertFalse("the toast after OK asks nothing", ShadowToast.getTextOfLatestToast().contains("?"));
        assertEquals(1, StorageFacade.database.findByName("com.example.messenger").size());
        // The scan stores the messenger once and leaves the settings package out.
        assertTrue(StorageFacade.database.findByName("com.example.settings").isEmpty());
        // each group counts the apps holding its permissions: messenger (contacts, SMS), maps, recorder, calendar
        for (int group : new int[] {R.string.perminfo_perm_contact, R.string.perminfo_perm_sms, R.string.perminfo_perm_location,
                R.string.perminfo_perm_record, R.string.perminfo_perm_storage, R.string.perminfo_perm_calendar}) {
            assertTrue(main.getString(group), row(main, group).contains("(1)"));
        }
        // No scanned app holds the micro-pay permissions.
        assertTrue(row(main, R.string.perminfo_sum_micro_pay).contains("(0)"));
    }

    @Test
    public void privacyConsentShowsUntilAgreedAndExitCloses() {
        MainAct main = Screens.start(MainAct.class, null);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The consent dialog can't be cancelled; only its buttons close it, and the negative one
        // finishes the screen.
        assertFalse(shadowOf(privacy).isCancelable());
        privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(main.isFinishing());

        Screens.start(MainAct.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        int shown = ShadowDialog.getShownDialogs().size();
        MainAct again = Screens.start(MainAct.class, null);
        // After consent, starting the screen again shows exactly one new dialog, and it is the
        // scan prompt rather than the consent dialog.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(again.getString(R.string.s_14), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void startScreenListsTheGroupsAndItsMenusOpenTheirScreens() {
        agree();
        MainAct main = Screens.start(MainAct.class, null);
        // The group list holds fourteen rows.
        assertEquals(14, Screens.rows(main, 0));
        View contact = Screens.row(main, 0, main.getString(R.string.perminfo_perm_contact));
        assertEquals(Arrays.asList(main.getString(R.string.perminfo_perm_contact), main.getString(R.string.perminfo_perm_contact_desc), "(0)"),
                Screens.texts(contact));
        assertEquals(R.drawable.left_icon_contact, Screens.drawable(contact, R.id.imgLeft));
        assertEquals(R.drawable.window_on, Screens.drawable(contact, R.id.imgRight));

        // The home-up button shows the side list; its rows 0 to 3 start the screens in the order
        // of the array below.
        main.findViewById(R.id.relHomeUp).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.topSideView).getVisibility());
        Class<?>[] screens = {CompanyAct.class, HelpAct.class, SettingAct.class, AllAppListAct.class};
        for (int i = 0; i < screens.length; i++) {
            Screens.tapListRow(main, R.id.topSideView, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ListView legend = main.findViewById(R.id.topHelpView);
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertTrue(Screens.texts(Screens.listRow(main, R.id.topHelpView, 0)).contains(main.getString(R.string.s_18)));
        // The menu key shows a legend of three rows, the first holding s_18.
        assertEquals(3, legend.getAdapter().getCount());
    }

    @Test
    public void groupSwitchStoresItsStateAndTheGroupStaysListed() {
        agree();
        MainAct main = Screens.start(MainAct.class, null);
        String contact = main.getString(R.string.perminfo_perm_contact);
        // Tapping the right side of a row toggles its switch: the toast names the group and s_17,
        // its icon turns off, and the group stays among the 14 rows.
        Screens.row(main, 0, contact).findViewById(R.id.relRight).performClick();
        Screens.idle();
        assertEquals(contact + " " + main.getString(R.string.s_17), ShadowToast.getTextOfLatestToast());
        assertEquals(14, Screens.rows(main, 0));
        assertEquals(R.drawable.window_off, Screens.drawable(Screens.row(main, 0, contact), R.id.imgRight));
        assertEquals(R.drawable.window_on, Screens.drawable(Screens.row(main, 0, 0), R.id.imgRight));
        // Only the contacts group is stored with ALTERNATE_KIND; every other primary group keeps
        // DEFAULT_KIND.
        for (PrivatePermission group : StorageFacade.database.findByScan(PrivatePermission.PRIMARY_KIND)) {
            assertEquals(group.getTitleId() == R.string.perminfo_perm_contact ? PrivatePermission.ALTERNATE_KIND : PrivatePermission.DEFAULT_KIND,
                    group.getState());
        }

        // The right icon also toggles; this second tap switches contacts back on, with s_16 in the
        // toast.
        Screens.row(main, 0, contact).findViewById(R.id.imgRight).performClick();
        Screens.idle();
        assertEquals(contact + " " + main.getString(R.string.s_16), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.window_on, Screens.drawable(Screens.row(main, 0, contact), R.id.imgRight));
    }

    @Test
    public void upgradedStorageStillHoldsEachGroupWithItsTitleAndIcon() {
        agree();
        DatabaseHelper helper = new DatabaseHelper(null, RuntimeEnvironment.getApplication());
        PrivatePermission perms = new PrivatePermission(SqlQueryBuilder.MODE_VALUES);
        perms.setDatabase(helper.getWritableDatabase());
        // Runs the upgrade from version 1 to 2 on the open database; the first stored row must
        // still carry RECEIVE_SMS as its title and the pay icon.
        helper.onUpgrade(perms.database, 1, 2);
        ContentValues pay = perms.findValues(null, null).get(0);
        assertEquals(Manifest.permission.RECEIVE_SMS, pay.getAsString("title"));
        assertEquals(Integer.valueOf(R.drawable.left_icon_pay), pay.getAsInteger("iconId"));
        // The database is closed before the screen starts; the screen then still lists all
        // fourteen groups from the upgraded storage.
        perms.closeDatabase();
        assertEquals(14, Screens.rows(Screens.start(MainAct.class, null), 0));
    }
}
