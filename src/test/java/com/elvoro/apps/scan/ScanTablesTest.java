/*
 * Exercises three SQLite-backed record classes against a fresh in-memory database per test, each
 * test driving one table through insert, query, update and delete. The scan test also checks
 * per-package result columns and bulk re-insertion. The app-code test covers type filters, counts
 * and state thresholds. The package-list test covers duplicate inserts and membership checks.
 */
package com.elvoro.apps.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTablesTest {

    /**
     * SQLiteDatabase.create(null) opens a memory-only database, so each caller gets empty tables
     * and no rows leak between tests; every table is created up front so any record class can be
     * used on it.
     */
    static SQLiteDatabase database() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(AppScanRecord.CREATE_SQL);
        db.execSQL(AppCodeRecord.CREATE_SQL);
        db.execSQL(PackageRecord.CREATE_SQL);
        return db;
    }

    @Test
    public void scanResultsAreStoredListedAndRemoved() {
        SQLiteDatabase db = database();
        AppScanRecord scan = new AppScanRecord();
        ArrayList<PackageTraffic> traffic = new ArrayList<PackageTraffic>(Arrays.asList(
                new PackageTraffic("a.big", 3000000000L), new PackageTraffic("b.small", 42)));
        // 3000000000 is above Integer.MAX_VALUE, so the total only reads back intact if it is
        // stored and returned as a long.
        assertTrue(scan.insertTrafficList(db, traffic));

        ArrayList<AppScanRecord> rows = scan.findByPackageName(db, "a.big");
        assertEquals(3000000000L, rows.get(0).getTotalBytes());
        // The caller never passes a traffic result; insertTrafficList is expected to assign
        // RESULT_WARNING to this large total on its own.
        assertEquals(AppScanRecord.RESULT_WARNING, rows.get(0).getTrafficResult());
        assertTrue(scan.updateResult(db, "b.small", AppScanRecord.RESULT_TYPE_RECORD, AppScanRecord.RESULT_DANGER));
        assertTrue(scan.updateTraffic(db, "b.small", 50, AppScanRecord.RESULT_SAFE));
        // No row has package c.none, so the update touches nothing and must report false.
        assertFalse(scan.updateResult(db, "c.none", AppScanRecord.RESULT_TYPE_CONTROL, 1));
        assertEquals(Arrays.asList("b.small"), scan.queryPackageNamesByResult(db, AppScanRecord.RESULT_TYPE_RECORD, AppScanRecord.RESULT_DANGER));
        assertTrue(scan.updateResultByType(db, AppScanRecord.RESULT_TYPE_CONTROL, AppScanRecord.RESULT_SAFE));
        AppScanRecord small = scan.findByPackageName(db, "b.small").get(0);
        // b.small now has traffic 50, traffic result RESULT_SAFE, record result RESULT_DANGER, and
        // control result RESULT_SAFE from the bulk update; the expected string pins those
        // constants to 0 and 2.
        assertEquals("50 0 2 0", small.getTotalBytes() + " " + small.getTrafficResult() + " "
                + small.getRecordResult() + " " + small.getControlResult());

        assertTrue(scan.deletePackage(db, "a.big"));
        assertEquals(Arrays.asList("b.small"), scan.queryPackageNames(db));
        // queryAll returns only b.small, which is already stored, and rows still holds the a.big
        // copy read before its deletion; the count of 2 below means re-inserting b.small adds no
        // second row.
        assertTrue(scan.insertAllRecords(db, scan.queryAll(db)) && scan.insertAllRecords(db, rows));
        assertEquals(2, scan.queryAll(db).size());
        // deleteByPackages takes records and removes by their package names, so only a.big goes
        // and b.small stays.
        assertTrue(scan.deleteByPackages(db, rows));
        assertEquals(Arrays.asList("b.small"), scan.queryPackageNames(db));
        assertTrue(scan.deleteAll(db));
        assertEquals(0, scan.queryAll(db).size());
    }

    @Test
    public void appCodesAreStoredListedAndRemoved() {
        SQLiteDatabase db = database();
        AppCodeRecord code = new AppCodeRecord();
        assertTrue(code.insertAll(db, new ArrayList<AppCodeRecord>(Arrays.asList(
                new AppCodeRecord("a.one", AppCodeRecord.TYPE_ALLOW), new AppCodeRecord("b.two", AppCodeRecord.TYPE_DENY),
                new AppCodeRecord("c.three", AppCodeRecord.TYPE_ALLOW)))));

        assertEquals(Arrays.asList("a.one", "c.three"), code.queryPackageNames(db, AppCodeRecord.TYPE_ALLOW));
        assertEquals(2, code.countByTypeInstall(db, AppCodeRecord.TYPE_ALLOW));
        assertTrue(code.updateState(db, "a.one", AppCodeRecord.STATE_HIGH));
        assertTrue(code.updateState(db, "b.two", AppCodeRecord.STATE_LOW));
        assertEquals(2, code.queryStateAtLeast(db, AppCodeRecord.STATE_LOW).size());
        assertEquals("a.one", code.queryStateAtLeast(db, AppCodeRecord.STATE_HIGH).get(0).getPackageName());
        assertEquals(AppCodeRecord.STATE_HIGH, code.findByPackageName(db, "a.one").getState());
        assertNull(code.findByPackageName(db, "z.none"));

        assertTrue(code.deletePackage(db, "b.two"));
        assertEquals(2, code.countAll(db));
        assertTrue(code.deleteAll(db));
        assertEquals(0, code.queryAll(db).size());
    }

    @Test
    public void listedPackagesAreStoredFoundAndRemoved() {
        SQLiteDatabase db = database();
        PackageRecord list = new PackageRecord();
        // The second insert of the same name returns false, so the table keeps one entry per
        // package.
        assertTrue(list.insertPackage(db, "a.white"));
        assertFalse(list.insertPackage(db, "a.white"));
        assertTrue(list.insertPackage(db, "b.black"));

        assertEquals(Arrays.asList("a.white", "b.black"), list.queryPackageNames(db));
        assertTrue(list.isPackageListed(db, "b.black"));
        assertTrue(list.deletePackage(db, "b.black"));
        assertFalse(list.isPackageListed(db, "b.black"));
        // Deleting a package that is no longer listed reports false rather than succeeding
        // silently.
        assertFalse(list.deletePackage(db, "b.black"));
    }
}
