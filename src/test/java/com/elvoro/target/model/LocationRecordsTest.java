/*
 * Exercises the location record classes against a fresh in-memory SQLite database: log and local
 * records, the query-builder-backed LocatDataRecord, the LocationTarget table, the level scale
 * helpers with their reduced-scale switch, TrackHistory, and a background thread that posts
 * geocoded lines to a Handler. The Geocoder is replaced by TwoPlaceGeocoder, so address results
 * are predictable. Each test creates its own table from the class's SQL before using it. The
 * @After step closes the database and resets the static reduced-scale flag, so no test sees
 * another's setting.
 */
package com.elvoro.target.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvoro.bearing.BearingIds;
import com.elvoro.database.model.SqlQueryBuilder;
import com.elvoro.util.DateBase;
import com.elvoro.util.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationRecordsTest.TwoPlaceGeocoder.class)
public class LocationRecordsTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own empty database.
     */
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    @After
    public void close() {
        db.close();
        DeviceUtils.reducedScale = false;
    }

    /**
     * Joins the ids with spaces in list order, giving "" for an empty list, so one string
     * comparison checks both which rows came back and their order.
     */
    static String ids(List<? extends LocationInfo> rows) {
        StringBuilder sb = new StringBuilder();
        for (LocationInfo r : rows) sb.append(r.getId()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void logAndLocalRecordsStoreListPageAndDelete() {
        db.execSQL(LocationLogRecord.CREATE_SQL);
        LocationLogRecord log = new LocationLogRecord();
        // Two rows share the first day, so ids 1 and 2 belong to it and id 3 to the second day.
        for (String day : new String[] {"2024-05-01", "2024-05-01", "2024-05-02"})
            assertTrue(log.insert(db, day + " 10:00:00", "gps", 37.5, 127.0, 10, 0, 90, 1, day));
        // The update hits both rows of that day, which is why the second of them also carries
        // "park".
        assertTrue(log.updateByRegDate(db, "2024-05-01", "walk", "park"));
        List<LocationLogRecord> walk = log.queryByRegDate(db, "2024-05-01");
        assertEquals("1 2", ids(walk));
        assertEquals("park", walk.get(1).getContent());
        // A negative page gives the same row as page 1, and page 2 in the other order gives row 1.
        assertEquals("2", ids(log.queryByRegDatePage(db, "2024-05-01", -1, true)));
        assertEquals("2", ids(log.queryByRegDatePage(db, "2024-05-01", 1, true)));
        assertEquals("1", ids(log.queryByRegDatePage(db, "2024-05-01", 2, false)));
        // The summary is expected newest day first, with the updated name on the older day's
        // entry.
        List<LocationLogRecord> summary = log.queryAllSummary(db);
        assertEquals("2024-05-02", summary.get(0).getRegDate());
        assertEquals("walk", summary.get(1).getName());
        assertTrue(log.deleteByRegDate(db, "2024-05-01"));
        assertEquals("3", ids(log.queryByRegDate(db, "2024-05-02")));

        db.execSQL(LocalLocationRecord.CREATE_SQL);
        LocalLocationRecord local = new LocalLocationRecord();
        assertTrue(local.insert(db, "walk", 2024, 5, 1, "10:00", 37.5, 127, 37.6, 127, 5, "gps", "10:00:01"));
        assertTrue(local.insert(db, "car", 2024, 5, 1, "11:00", 37.6, 127, 37.7, 127, 5, "gps", "11:00:01"));
        // Both local rows fall on the same day, so the date query returns ids 1 and 2.
        assertEquals("1 2", ids(local.queryByDate(db, 2024, 5, 1)));
        // 37.7 is the target latitude passed to the "car" insert, which the type filter must pick
        // out.
        assertEquals(37.7, local.queryByDateType(db, 2024, 5, 1, "car").get(0).getTargetLati(), 0);
        assertEquals("2", ids(local.queryByDatePage(db, 2024, 5, 1, 1, true)));
        // Only one "car" row exists, so its page 2 is empty.
        assertEquals("", ids(local.queryByDateTypePage(db, 2024, 5, 1, 2, false, "car")));
        // deleteAll reports the number of rows removed.
        assertEquals(2, local.deleteAll(db));
    }

    /**
     * A WHERE-mode record with only its type set acts as the filter for query, update and delete.
     */
    LocatDataRecord where(int type) {
        LocatDataRecord w = new LocatDataRecord(SqlQueryBuilder.MODE_WHERE);
        w.setType(type);
        return w;
    }

    @Test
    public void locatDataRowsGoThroughTheQueryBuilder() {
        // The string returned by getIdColumn is run as the statement that creates this record's
        // table.
        db.execSQL(new LocatDataRecord().getIdColumn());
        LocatDataRecord row = new LocatDataRecord(SqlQueryBuilder.MODE_VALUES);
        row.setDatabase(db);
        row.setTitle("home");
        row.setSubTitle("sub");
        row.setType(1);
        row.setBearing(200);
        // 86400000 ms is one day after the epoch; it is read back as the text
        // DateBase.formatMillis makes of it.
        row.setTime(86400000L);
        assertTrue(row.insert());
        assertEquals(1, row.count());

        List<LocatDataRecord> found = row.query(where(1), null);
        LocatDataRecord rec = found.get(0);
        assertEquals("home", rec.getTitle());
        assertEquals("sub", rec.getSubTitle());
        assertEquals(DateBase.formatMillis(86400000L), rec.getTime());
        // A parent id that was never set reads back as -1.
        assertEquals(-1, rec.getParentId());
        // Bearing 200 maps to bearing_ss with false and bearing_nn with true; the repeated call
        // checks that asking again gives the same answer.
        assertEquals(BearingIds.bearing_ss, rec.getBearingDirection(false));
        assertEquals(BearingIds.bearing_nn, rec.getBearingDirection(true));
        assertEquals(BearingIds.bearing_nn, rec.getBearingDirection(true));
        LocationInfo info = new LocationInfo();
        info.setBearing(200);
        assertEquals(BearingIds.bearing_nn, info.getBearingDirection(true));
        assertEquals(BearingIds.bearing_nn, info.getBearingDirection(true));
        // Computing directions leaves the stored bearing at 200.
        assertEquals(200, info.getBearing(), 0);

        // Only the title is set on this VALUES record, so the update changes that column alone.
        LocatDataRecord change = new LocatDataRecord(SqlQueryBuilder.MODE_VALUES);
        change.setDatabase(db);
        change.setTitle("work");
        assertTrue(change.updateRecord(where(1)));
        assertEquals("work", row.query(where(1), null).get(0).getTitle());
        assertTrue(row.deleteRecord(where(1)));
        assertEquals(0, row.count());
    }

    @Test
    public void targetsStoreFindUpdateAndDelete() {
        db.execSQL(LocationTarget.CREATE_TABLE_SQL);
        LocationTarget dao = new LocationTarget();
        // The two insert overloads differ by the subtitle argument; both return the new row id,
        // cast to int for the lookups below.
        long home = dao.insert(db, "home", LocationTarget.TYPE_FIRST, LocationTarget.STATE_PENDING, 37.5, 127.0, 50);
        long shop = dao.insert(db, "shop", "mall", LocationTarget.TYPE_SECOND, LocationTarget.STATE_PENDING, 37.6, 127.0, 80);
        assertEquals(2, dao.findAll(db).size());
        assertEquals("mall", dao.findByType(db, LocationTarget.TYPE_SECOND).get(0).getSubTitle());
        assertTrue(dao.updateState(db, (int) home, LocationTarget.STATE_CONFIRMED));
        assertEquals("home", dao.findByState(db, LocationTarget.STATE_CONFIRMED).get(0).getTitle());
        // Both rows come back, the confirmed one included, for a minimum state of pending.
        assertEquals(2, dao.findByMinState(db, LocationTarget.STATE_PENDING).size());
        assertTrue(dao.update(db, (int) shop, "store", LocationTarget.TYPE_THIRD, 2, 37.7, 127.1, 30));
        LocationTarget store = dao.findById(db, (int) shop);
        assertEquals("store", store.getTitle());
        assertEquals(30, store.getTargetRange());
        assertTrue(dao.deleteByTitle(db, "store"));
        assertNull(dao.findById(db, (int) shop));
        assertTrue(dao.deleteById(db, (int) home));
        // With both rows already gone, deleteAll reports false.
        assertFalse(dao.deleteAll(db));
    }

    @Test
    public void scalesAndTrackHistory() throws Exception {
        // Without the reduced-scale flag levelOne maps to 300 and cycleLongScale(300) to 3000;
        // with the flag set below they become 30 and 100, while snapLongScale(300) gives 3000.
        assertEquals(300, LevelScale.mapLevelToScaled(LevelScale.levelOne));
        assertEquals(120, LevelScale.stepScaledUp(300));
        assertEquals(6, LevelScale.snapScaledDown(60));
        assertEquals(1000, LevelScale.mapLevelToUnscaled(LevelScale.levelTwo));
        assertEquals(3000, LevelScale.cycleLongScale(300));
        DeviceUtils.reducedScale = true;
        assertEquals(30, LevelScale.mapLevelToScaled(LevelScale.levelOne));
        assertEquals(30, LevelScale.mapLevelToUnscaled(LevelScale.levelThree));
        assertEquals(100, LevelScale.cycleLongScale(300));
        assertEquals(3000, LevelScale.snapLongScale(300));

        TrackHistory history = new TrackHistory();
        // Five samples with only i == 2 a miss: 4 hits of 5 is exactly 80 %.
        for (int i = 0; i < 5; i++) history.addSample(i != 2, i, i * 10, 1, 90);
        assertFalse(history.isInRange());   // 4 of 5 is not more than 80 %
        // A sixth sample that hits makes 5 of 6, about 83 %, which is above 80 %, and its level 7
        // and direction 180 become the last hit.
        history.addSample(true, 7, 70, 2, 180);
        assertTrue(history.isInRange());
        assertEquals(7, history.getLastHitLevel());
        assertEquals(180, history.getLastHitDirection(), 0);
        // Writing to an ObjectOutputStream throws NotSerializableException unless TrackHistory and
        // everything it holds can be serialized.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(history);
    }

    @Test
    public void addressThreadPostsTheGeocodedLines() throws Exception {
        final List<Message> got = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            // Message.obtain copies the message, since the one passed in is recycled after
            // handleMessage returns.
            public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        // The last argument caps the number of addresses asked for; the shadow would give three,
        // so 2 proves the cap is passed on.
        LocationQueryThread thread = new LocationQueryThread(handler, RuntimeEnvironment.getApplication(), 37.5, 127.0, 2);
        thread.start();
        thread.join();
        // join only waits for the thread; messages it posted to the main looper are delivered when
        // the paused looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.get(0).what);
        // The expected text is the two shadow lines for this point joined by a newline, under what
        // 1.
        assertEquals("37.5,127.0 #0\n37.5,127.0 #1", got.get(0).obj);
    }

    /** The platform Geocoder answering with up to three places per point. */
    @Implements(Geocoder.class)
    public static class TwoPlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            List<Address> out = new ArrayList<Address>();
            // Up to three addresses, each with one line built from the point and its index, so
            // callers can check both the point and the count they asked for.
            for (int i = 0; i < Math.min(max, 3); i++) {
                Address a = new Address(Locale.KOREAN);
                a.setAddressLine(0, lat + "," + lon + " #" + i);
                out.add(a);
            }
            return out;
        }
    }
}
