/*
 * Keeps a log of location fixes in the SQLite table locationLog, grouped by a regDate text key.
 * insert stores only the fix fields and regDate, leaving name, content, type and state unset.
 * updateByRegDate then sets one name and content on every row sharing a regDate, and
 * deleteByRegDate removes that group. Reads go through readList and the Cursor constructor in
 * three ways: all rows of one regDate, one row at a time for paging, or one summary row per
 * regDate. Each method takes an open SQLiteDatabase and closes any cursor it opens.
 */
package com.elvoro.target.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class LocationLogRecord extends LocationInfo {

    public static final String TABLE_NAME = "locationLog";
    public static final String CREATE_SQL = "CREATE TABLE [locationLog] ( " 
            + "[id] INTEGER PRIMARY KEY, " 
            + " [name] TEXT, "
            + " [content] TEXT, " 
            + "[type] INTEGER, " 
            + "[state] INTEGER, " 
            + "[regDate] TEXT, " 
            + "[time] TEXT, " 
            + " [lati] DOUBLE, " 
            + "[longi] DOUBLE, " 
            + "[accuracy] DOUBLE, " 
            + "[provider] TEXT," // source
            + "[altitude] DOUBLE , " // altitude
            + "[bearing] DOUBLE , " // bearing
            + "[speed] DOUBLE" // speed
            + ")";
    public static final String[] COLUMNS = 
            new String[] { "id", "name", "content", "type", "state", "regDate", "time", "lati", "longi",
            "accuracy", "provider", "altitude", "bearing", "speed" };
    private static final long serialVersionUID = 6236536876001015509L;

    private String name;
    private String content;
    private int type;
    private int state;
    private String regDate;

    public LocationLogRecord() {
    }
    
    /**
     * Reads each column by name through DatabaseUtil, so the cursor must sit on a row.
     */
    public LocationLogRecord(Cursor c) {
        this.setId(DatabaseUtil.getInt(c, "id"));
        this.setName(DatabaseUtil.getString(c, "name"));
        this.setContent(DatabaseUtil.getString(c, "content"));
        this.setType(DatabaseUtil.getInt(c, "type"));
        this.setState(DatabaseUtil.getInt(c, "state"));
        this.setTime(DatabaseUtil.getString(c, "time"));
        this.setLati(DatabaseUtil.getDouble(c, "lati"));
        this.setLongi(DatabaseUtil.getDouble(c, "longi"));
        this.setAccuracy(DatabaseUtil.getDouble(c, "accuracy"));
        this.setProvider(DatabaseUtil.getString(c, "provider"));
        this.setRegDate(DatabaseUtil.getString(c, "regDate"));
        this.setAltitude(DatabaseUtil.getDouble(c, "altitude"));
        this.setBearing(DatabaseUtil.getDouble(c, "bearing"));
        this.setSpeed(DatabaseUtil.getDouble(c, "speed"));
    }
    
    /**
     * Starts from the cursor's current position, so the fresh cursors from the queries below give
     * up all their rows.
     */
    private ArrayList<LocationLogRecord> readList(Cursor cursor) {
        ArrayList<LocationLogRecord> reclist = new ArrayList<LocationLogRecord>();
        while (cursor.moveToNext()) {
            reclist.add(new LocationLogRecord(cursor));
        }
        return reclist;
    }
    
    /**
     * Returns what DatabaseUtil.insert reports. The id is left for SQLite to assign, and name,
     * content, type and state are not written.
     */
    public boolean insert(SQLiteDatabase db, String time, String provider, double lati, double longi, double accuracy,
            double altitude, double bearing, double speed, String regDate) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("provider", provider);
        values.put("lati", lati);
        values.put("longi", longi);
        values.put("accuracy", accuracy);
        values.put("altitude", altitude);
        values.put("bearing", bearing);
        values.put("speed", speed);
        values.put("regDate", regDate);
        return DatabaseUtil.insert(db, TABLE_NAME, values);
    }
    
    public boolean updateByRegDate(SQLiteDatabase db, String regDate, String name, String content) {
        // String.valueOf makes a null regDate the text null, so the update then touches only rows
        // holding that text.
        String[] whereArgs = new String[] { String.valueOf(regDate) };
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("content", content);
        // Every row sharing the regDate gets the same name and content.
        return DatabaseUtil.update(db, TABLE_NAME, values, "regDate = ?", whereArgs);
    }
    
    public boolean deleteByRegDate(SQLiteDatabase db, String regDate) {
        return DatabaseUtil.delete(db, TABLE_NAME, "regDate = ?", new String[] { String.valueOf(regDate) });
    }
    
    public boolean deleteAll(SQLiteDatabase db) {
        return DatabaseUtil.delete(db, TABLE_NAME, null, null);
    }
    
    public ArrayList<LocationLogRecord> queryByRegDate(SQLiteDatabase db, String regDate) {
        String where = "regDate = ?";
        String[] whereArgs = new String[] { String.valueOf(regDate) };
        Cursor c = db.query(TABLE_NAME, COLUMNS, where, whereArgs, null, null, null);
        ArrayList<LocationLogRecord> result = readList(c);
        c.close();
        return result;
    }
    
    // Returns at most one record of the date: the one after id (next) or before id (previous), or the newest when id < 0
    public ArrayList<LocationLogRecord> queryByRegDatePage(SQLiteDatabase db, String regDate, 
            int id, boolean nextOrPrevious) {
        String where = "regDate = ?";
        String[] whereArgs = new String[] { String.valueOf(regDate) };
        String orderLimit = "id desc limit 1";
        
        // Take ids 4, 7 and 12 for the regDate with id 7. Next returns 12 and previous returns 4.
        // Previous from 4 returns an empty list. The int id is concatenated, while regDate stays
        // the single bound argument.
        if (id >= 0) {
            if (nextOrPrevious) {
                where += " and id > " + id;
                orderLimit = "id limit 1";
            } else {
                where += " and id < " + id;
                orderLimit = "id desc limit 1";
            }
        }
        
        Cursor c = db.query(TABLE_NAME, COLUMNS, where, whereArgs, null, null, orderLimit);
        ArrayList<LocationLogRecord> result = readList(c);
        c.close();
        return result;
    }
    
    public ArrayList<LocationLogRecord> queryAllSummary(SQLiteDatabase db) {
        // Groups by regDate and sorts the keys as text in descending order, so each returned
        // record stands for one regDate. SQLite takes name and content from one row of each group.
        // They are reliable only when updateByRegDate has run after the last insert for that
        // regDate. No other column is selected.
        Cursor c = db.query(TABLE_NAME, new String[]{"name", "content", "regDate"}, 
                null, null, "regDate", null, "regDate DESC");
        ArrayList<LocationLogRecord> result = readList(c);
        c.close();
        return result;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
