/*
 * Robolectric tests of the secondary screens: settings rescan, help, the company page and data
 * backup. Setup prepares only the device, so storage is empty until the settings test rescans it.
 * rescan() taps the first settings row, accepts the confirmation and checks the toast; the
 * settings test repeats it twice to show that a second scan replaces the stored apps instead of
 * adding to them.
 */
package com.elvoro.appdanger.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvoro.appdanger.Screens;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewScreensTest {

    @Before
    public void device() throws Exception {
        Screens.device();
    }

    private static int contactApps() {
        // Counts the records found for the items of the contacts group.
        return StorageFacade.database.listByItems(StorageFacade.database.findItemsByScan(R.string.perminfo_perm_contact)).size();
    }

    private static void rescan(SettingAct setting) {
        Screens.row(setting, 0, 0).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must ask s_24 before it is accepted; the toast then joins s_23 and s_15 with
        // a newline.
        assertEquals(setting.getString(R.string.s_24), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(setting.getString(R.string.s_23) + "\n" + setting.getString(R.string.s_15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRescanFromEmptyTablesAndAgainReplacesTheStoredApps() throws Exception {
        SettingAct setting = Screens.start(SettingAct.class, null);
        assertEquals(setting.getString(R.string.setting_uitable_scan), Screens.texts(Screens.row(setting, 0, 0)).get(0));
        for (int scan = 0; scan < 2; scan++) {
            // Reset to "-" so the await below can tell when this pass has stored a new date.
            StorageFacade.prefs.setScanDate("-");
            rescan(setting);
            // the date is stored once the apps are; the row then shows it
            Screens.await(() -> !"-".equals(StorageFacade.prefs.getScanDate())
                    && Screens.texts(Screens.row(setting, 0, 0)).contains(StorageFacade.prefs.getScanDate()));
            // Both passes end with five records and one contacts app; duplicates left by the
            // second scan would raise these counts.
            assertEquals(5, StorageFacade.database.countRecords());
            assertEquals(1, contactApps());
        }
    }

    @Test
    public void helpShowsSixTopicsEachWithItsText() {
        HelpAct help = Screens.start(HelpAct.class, null);
        int[] texts = {R.string.help_one_con, R.string.help_two_con, R.string.help_thr_con, R.string.help_fou_con, R.string.help_fiv_con,
                R.string.help_six_con};
        assertEquals(6, Screens.rows(help, 0));
        for (int i = 0; i < 6; i++) {
            // Each of the six rows opens a dialog whose message is the matching entry of texts.
            Screens.row(help, 0, i).performClick();
            assertEquals(help.getString(texts[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void companyPageOpensTheBlog() {
        CompanyAct company = Screens.start(CompanyAct.class, null);
        assertEquals(company.getString(R.string.mcu_blog), ((TextView) company.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.VISIBLE, company.findViewById(R.id.relOne).getVisibility());
        // btnOne queues a view intent for the blog address.
        company.findViewById(R.id.btnOne).performClick();
        Intent blog = shadowOf(company).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://blog.example/developer/", blog.getDataString());
    }

    @Test
    public void backupScreenShowsItsLabelGroupAndLegend() {
        DataBackupAct backup = Screens.start(DataBackupAct.class, null);
        assertEquals(backup.getString(R.string.mcu_data_backup), ((TextView) backup.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(Arrays.asList(backup.getString(R.string.mcu_backup_36), backup.getString(R.string.mcu_backup_37)),
                Screens.texts(backup.findViewById(R.id.winGroupView)));
        backup.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ListView legend = backup.findViewById(R.id.topHelpView);
        assertEquals(View.VISIBLE, legend.getVisibility());
        // The backup legend holds five rows.
        assertEquals(5, legend.getAdapter().getCount());
        // The first legend entry ends with a path using a single backslash separator, written
        // doubled in the Java literal.
        assertTrue(Screens.texts(Screens.listRow(backup, R.id.topHelpView, 0)).get(0).endsWith("Mcu_appDanger\\Mcu_com.elvoro.appdanger.free.txt"));
    }
}
