/*
 * Tests SqlQueryBuilder's table export and import and its WHERE and ORDER BY clause building
 * against in-memory SQLite. Rows are read as ContentValues, saved to files, the tables are
 * emptied, and the loaded rows are re-inserted with DatabaseUtil and compared with the originals
 * by their string form. The clause tests pass the built strings straight to SQLite queries to
 * prove they run.
 */
package com.elvoro.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlQueryBuilderTest {

    /**
     * Default-mode builder over table memo keyed by id, used only for the file save and load
     * calls.
     */
    static final SqlQueryBuilder BUILDER = new SqlQueryBuilder() {
        public String[] getColumns() { return null; }
        public String getIdColumn() { return "id"; }
        public String getTableName() { return "memo"; }
    };

    /**
     * Builder in a given mode, whose where or orderBy string is then filled by the put calls.
     */
    static SqlQueryBuilder builder(int mode) {
        return new SqlQueryBuilder(mode) {
            public String[] getColumns() { return null; }
            public String getIdColumn() { return "id"; }
            public String getTableName() { return "memo"; }
        };
    }

    static ArrayList<ContentValues> rows(SQLiteDatabase db, String table) {
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        // Ordered by id so that two reads of the same table compare equal as strings.
        Cursor c = db.query(table, null, null, null, null, null, "id");
        while (c.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(c, row);
            rows.add(row);
        }
        c.close();
        return rows;
    }

    static SQLiteDatabase database() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        for (String table : new String[] {"memo", "tag"}) {
            db.execSQL("create table " + table + " (id integer primary key, title text, count integer)");
            // The first row mixes Hangul and double quotes and the second has a null count, so the
            // file round trip must keep both.
            db.execSQL("insert into " + table + " values (1, '첫 \"memo\"', 3), (2, 'second', null)");
        }
        return db;
    }

    @Test
    public void tableIsWrittenToItsFileAndReadBack() throws Exception {
        SQLiteDatabase db = database();
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "backup/a").getPath();
        ArrayList<ContentValues> before = rows(db, "memo");

        // saveTable writes the rows to a file named after the table in dir, checked non-empty
        // next.
        assertTrue(BUILDER.saveTable("memo", before, dir));
        assertTrue(new File(dir, "memo.txt").length() > 0);
        DatabaseUtil.deleteAllRows(db, "memo");
        // loadTable reads that file back into rows that insertAll can restore.
        assertTrue(DatabaseUtil.insertAll(db, "memo", BUILDER.loadTable("memo", dir)));

        assertEquals(before.toString(), rows(db, "memo").toString());
    }

    @Test
    public void tablesAreWrittenToThePackageFileAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = database();
        String dir = new File(context.getFilesDir(), "backup/b").getPath();
        ArrayList<String> tables = new ArrayList<String>(Arrays.asList("memo", "tag"));
        ArrayList<ArrayList<ContentValues>> values = new ArrayList<ArrayList<ContentValues>>();
        values.add(rows(db, "memo"));
        // Only the second tag row is saved, so the check after loading shows the file holds the
        // given lists, not the database contents.
        values.add(new ArrayList<ContentValues>(rows(db, "tag").subList(1, 2)));

        assertTrue(BUILDER.saveToFile(context, dir, tables, values));
        // All tables go into one file under the fixed name checked here.
        assertTrue(new File(dir, "Mcu_com.elvoro.appdanger.free.txt").exists());
        // Loaded rows come back in a map keyed by table name, one list per table passed in.
        HashMap<String, ArrayList<ContentValues>> loaded = BUILDER.loadFromJson(context, dir, tables);
        for (String table : tables) {
            DatabaseUtil.deleteAllRows(db, table);
            DatabaseUtil.insertAll(db, table, loaded.get(table));
        }

        assertEquals(values.get(0).toString(), rows(db, "memo").toString());
        assertEquals(values.get(1).toString(), rows(db, "tag").toString());
    }

    @Test
    public void blobConditionAndLimitedOrderRunInSqlite() {
        SQLiteDatabase db = database();
        db.execSQL("create table pic (id integer primary key, data blob)");
        ContentValues row = new ContentValues();
        row.put("data", new byte[] {1, (byte) 0xAB});
        db.insert("pic", null, row);
        SqlQueryBuilder where = builder(SqlQueryBuilder.MODE_WHERE);
        where.putBytes("data", new byte[] {1, (byte) 0xAB});
        // In WHERE mode putBytes adds a condition with its argument, and the built clause and args
        // find the one blob row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "pic", where.where, where.getWhereArgs()));

        SqlQueryBuilder order = builder(SqlQueryBuilder.MODE_ORDER);
        // setLimit puts the limit into the ORDER BY text, since the query below passes no separate
        // limit yet gets one row.
        order.setLimit(SqlQueryBuilder.DESC_ORDER, 1);
        order.putInt("count", 0);
        order.putInt("id", 0);
        Cursor c = db.query("memo", null, null, null, null, null, order.orderBy);
        // Ordering by count descending puts row 1 (count 3) before row 2 (null count), and the
        // limit keeps only that row.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst() && c.getInt(0) == 1);
        c.close();
    }
}
