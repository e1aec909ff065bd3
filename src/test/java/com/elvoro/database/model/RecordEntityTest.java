/*
 * Defines a minimal RecordEntity subclass with one extra column and drives it through the base
 * class's insert, select, update and delete helpers on an in-memory table. The base class builds
 * SQL from the subclass's table name, key column and column list, and reads rows through
 * readRecords. fillMap and putExtraValues carry the extra column through the map-based export and
 * re-import.
 */
package com.elvoro.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordEntityTest {

    /** A caller's table: the common columns and one of its own. */
    static class Note extends RecordEntity {
        /**
         * Extra column not covered by the base setters; it only travels through fillMap and
         * putExtraValues.
         */
        String memo;

        public String getTableName() { return "note"; }
        public String getKeyColumn() { return "id"; }
        /**
         * The order must match the indexes readRecords reads, e.g. memo is read at index 8.
         */
        public String[] getColumns() {
            return new String[] {"id", "title", "subTitle", "rightTitle", "type", "state", "regDate", "regTime", "memo"};
        }
        /**
         * Reads by position, so the cursor must come from a query over getColumns in this order.
         */
        public ArrayList<RecordEntity> readRecords(Cursor c) {
            ArrayList<RecordEntity> list = new ArrayList<RecordEntity>();
            while (c.moveToNext()) {
                Note n = new Note();
                n.setId(c.getInt(0)); n.setTitle(c.getString(1)); n.setSubTitle(c.getString(2));
                n.setRightTitle(c.getString(3)); n.setType(c.getInt(4)); n.setState(c.getInt(5));
                n.setRegDate(c.getString(6)); n.setRegTime(c.getString(7)); n.memo = c.getString(8);
                list.add(n);
            }
            return list;
        }
        /**
         * Adds this subclass's own column to the map the base class has filled with the common
         * fields.
         */
        public HashMap<String, String> fillMap(HashMap<String, String> map, RecordEntity record) {
            map.put("memo", ((Note) record).memo);
            return map;
        }
        /**
         * Copies memo back from the map when the base class rebuilds ContentValues for insertion.
         */
        public ContentValues putExtraValues(ContentValues cv, HashMap<String, String> map) {
            cv.put("memo", map.get("memo"));
            return cv;
        }
    }

    static String titles(ArrayList<RecordEntity> records) {
        StringBuilder s = new StringBuilder();
        for (RecordEntity r : records) s.append(r.getId()).append(':').append(r.getTitle()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void subclassRowsAreStoredQueriedUpdatedAndDeleted() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table note (id integer primary key autoincrement, title text, subTitle text,"
                + " rightTitle text, type integer, state integer, regDate text, regTime text, memo text)");
        Note note = new Note();
        // Before any insert the table has no rows, so isEmpty is true.
        assertTrue(note.isEmpty(db));

        // insertRecord returns the new row id, here 1, 2, 3 from the autoincrement key.
        assertEquals(1, note.insertRecord(db, "a", "sa", "ra", 1, 0, "2024-05-01", "09:00:00"));
        assertEquals(2, note.insertRecord(db, "b", "sb", "rb", 2, 1, "2024-05-03", "10:00:00"));
        // The apostrophe in the title and the null subtitle are stored and later matched by
        // deleteByTitle, so string values must reach SQL without breaking the statement.
        assertEquals(3, note.insertRecord(db, "it's", null, "rc", 2, 1, "2024-05-09", "11:00:00"));

        assertEquals("1:a 2:b 3:it's", titles(note.selectAll(db)));
        assertEquals("2:b 3:it's", titles(note.selectByState(db, 1)));
        assertEquals("2:b 3:it's", titles(note.selectByType(db, 2)));
        assertEquals("1:a", titles(note.selectByTypeAndState(db, 1, 0)));
        // The range is inclusive at the start and stops before the third row's later date, leaving
        // rows 1 and 2.
        assertEquals("1:a 2:b", titles(note.selectByRegDateRange(db, "2024-05-01", "2024-05-08")));
        assertEquals("3:it's", titles(note.selectByRegTime(db, "11:00:00")));

        // The null subtitle leaves the stored one unchanged, as the check below expects "sa" for
        // row 1.
        assertTrue(note.updateTitles(db, 1, "A", null, "RA"));
        assertTrue(note.updateTypeAndState(db, 1, 2, 1));
        // A null time likewise keeps the earlier time.
        assertTrue(note.updateRegDateAndTime(db, 1, "2024-05-09", null));
        RecordEntity a = note.selectByRegDate(db, "2024-05-09").get(0);
        assertEquals("A sa RA 2 1 09:00:00", a.getTitle() + " " + a.getSubTitle() + " " + a.getRightTitle()
                + " " + a.getType() + " " + a.getState() + " " + a.getRegTime());
        // No row has id 99, so the update reports false.
        assertFalse(note.updateState(db, 99, 1));

        assertTrue(note.deleteById(db, 2));
        assertTrue(note.deleteByTitle(db, "it's"));
        assertEquals("1:A", titles(note.selectAll(db)));

        // Set by raw SQL because insertRecord takes no memo argument.
        db.execSQL("update note set memo = 'kept'");
        ArrayList<HashMap<String, String>> maps = note.getAllAsMaps(db);
        assertTrue(note.deleteAll(db));
        // Rows come back from the maps alone, including memo via putExtraValues, and the equality
        // below proves nothing is lost.
        assertTrue(note.insertAll(db, maps));
        assertEquals(maps, note.getAllAsMaps(db));
        assertEquals("kept", maps.get(0).get("memo"));
    }
}
