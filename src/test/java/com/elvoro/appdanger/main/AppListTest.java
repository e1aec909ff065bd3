/*
 * Robolectric tests of the app lists reached from the main screen and of the storage queries
 * behind them. Before each test the device is prepared and scanned, and privacy consent is stored
 * so the main screen opens without its consent dialog. The group test follows one path: a
 * main-screen group row queues an intent carrying the group's title id, that intent starts the
 * group app list, and a list row queues the detail screen with the record id. The remaining tests
 * call StorageFacade.database and the record classes directly to check searches by permission
 * titles and by stored state.
 */
package com.elvoro.appdanger.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.elvoro.appdanger.Screens;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.DatabaseHelper;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackagePermission;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.database.model.SqlQueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    @Before
    public void scanned() throws Exception {
        Screens.device();
        Screens.scan();
        // Consent must be stored before any MainAct start; without it the main screen shows the
        // privacy dialog first.
        MainActTest.agree();
    }

    /**
     * Texts of one list row, by position, in view order.
     */
    private static List<String> row(android.app.Activity list, int position) {
        return Screens.texts(Screens.listRow(list, R.id.winListView, position));
    }

    @Test
    public void groupListsTheAppsHoldingItsPermissionsAndOpensTheirDetail() {
        MainAct main = Screens.start(MainAct.class, null);
        Screens.row(main, 0, main.getString(R.string.perminfo_perm_contact)).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(R.string.perminfo_perm_contact, open.getIntExtra(PermAppListAct.EXTRA_TITLE_ID, 0));

        // The list is started with the exact intent the main screen queued, so the title id passes
        // through unchanged.
        PermAppListAct list = Screens.start(PermAppListAct.class, open);
        assertEquals(list.getString(R.string.perminfo_perm_contact), ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
        PackageRecord messenger = Screens.record("com.example.messenger");
        assertEquals(Arrays.asList("메신저", list.getString(R.string.appdetail_uitable_info_date) + ": " + messenger.getRegDate(),
                list.getString(R.string.appdetail_uitable_install_yes_right)), row(list, 0));
        // Among the scanned apps only the messenger holds a contacts permission.
        assertEquals(1, ((android.widget.ListView) list.findViewById(R.id.winListView)).getAdapter().getCount());
        Screens.tapListRow(list, R.id.winListView, 0);
        assertEquals(messenger.getId(), shadowOf(list).getNextStartedActivity().getIntExtra(AppDetailAct.EXTRA_PACKAGE_ID, -1));
    }

    @Test
    public void allAppsAreSortedByLabelAndOpenTheirDetail() {
        AllAppListAct list = Screens.start(AllAppListAct.class, null);
        List<String> labels = new ArrayList<>();
        // Reads the first five labels; Collections.sort orders strings by UTF-16 code units, so
        // the check is that the screen shows that same order.
        for (int i = 0; i < 5; i++) labels.add(row(list, i).get(0));
        List<String> sorted = new ArrayList<>(labels);
        Collections.sort(sorted);
        assertEquals(sorted, labels);
        int maps = labels.indexOf("지도"), recorder = labels.indexOf("녹음기");
        // The third text of each row tells whether the app is installed: maps shows the no
        // variant, the recorder the yes variant.
        assertEquals(list.getString(R.string.appdetail_uitable_install_no_right), row(list, maps).get(2));
        assertEquals(list.getString(R.string.appdetail_uitable_install_yes_right), row(list, recorder).get(2));
        Screens.tapListRow(list, R.id.winListView, maps);
        assertEquals(Screens.record("com.example.maps").getId(),
                shadowOf(list).getNextStartedActivity().getIntExtra(AppDetailAct.EXTRA_PACKAGE_ID, -1));
    }

    /**
     * Builds one search item per title, all with the given type, and returns the labels of the
     * records listByItems finds, in the order it returns them; with no titles the search list is
     * empty.
     */
    private static List<String> labels(int type, String... titles) {
        ArrayList<PrivatePermission> search = new ArrayList<>();
        for (String title : titles) {
            PrivatePermission item = new PrivatePermission();
            item.setTitle(title);
            item.setType(type);
            search.add(item);
        }
        List<String> labels = new ArrayList<>();
        for (PackageRecord app : StorageFacade.database.listByItems(search)) labels.add(app.getLabel());
        return labels;
    }

    @Test
    public void searchesOfMoreThanFiveTitlesOrNoneListTheirApps() {
        String p = "android.permission.";
        // Six titles, two of them repeated, still find the messenger exactly once.
        assertEquals(Arrays.asList("메신저"), labels(PrivatePermission.PAY_KIND,
                p + "INTERNET", p + "READ_CONTACTS", p + "RECEIVE_SMS", p + "READ_SMS", p + "READ_SMS", p + "INTERNET"));
        // The three matching apps come back in this order.
        assertEquals(Arrays.asList("녹음기", "달력", "지도"), labels(PrivatePermission.SENSITIVE_KIND,
                p + "READ_CALENDAR", p + "RECORD_AUDIO", p + "ACCESS_FINE_LOCATION", p + "NFC", p + "NFC", p + "NFC"));
        assertTrue(labels(PrivatePermission.SENSITIVE_KIND).isEmpty());
    }

    @Test
    public void storedStatesFindTheirAppsAndPermissions() {
        // Opens the database through the helper directly; raw SQL marks one app and one permission
        // title with state 1, so findByState and queryByState must each return exactly that row,
        // and the database is closed at the end.
        SQLiteDatabase db = new DatabaseHelper(null, RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("update package set state = 1 where title = 'com.example.maps'");
        db.execSQL("update packagePerm set state = 1 where title = 'android.permission.INTERNET'");
        PackageRecord apps = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
        apps.setDatabase(db);
        List<PackageRecord> found = apps.findByState(1);
        assertEquals(1, found.size());
        assertEquals("지도", found.get(0).getLabel());
        PackagePermission perms = new PackagePermission(SqlQueryBuilder.MODE_VALUES);
        perms.setDatabase(db);
        List<PackagePermission> internet = perms.queryByState(1);
        assertEquals(1, internet.size());
        assertEquals("android.permission.INTERNET", internet.get(0).getTitle());
        db.close();
    }
}
