/*
 * Stores and reads location samples in the SQLite table localLocation. Each row holds a type
 * label, year, month and day, an observed position, a target position and an accuracy. CREATE_SQL,
 * COLUMNS and the Cursor constructor must agree on column names, because every query selects
 * COLUMNS and readList builds one record per row through that constructor. The table methods take
 * an open SQLiteDatabase, close the cursor they open, and return a fresh list that is empty when
 * nothing matches. An instance is both a row value and the entry point for the table operations,
 * so a blank instance is enough to call them.
 */
package com.elvoro.target.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalLocationRecord extends LocationInfo implements Serializable {
    public static final String TABLE_NAME = "localLocation";
    public static final String CREATE_SQL = "CREATE TABLE [localLocation] ( " 
            + "[id] INTEGER PRIMARY KEY, " 
            + "[type] TEXT, "
            + "[year] INTEGER, "
            + "[month] INTEGER, " 
            + "[day] INTEGER, " 
            + "[time] TEXT, "
            + " [lati] DOUBLE, " 
            + " [longi] DOUBLE, " 
            + "[targetLati] DOUBLE,"
            + "[targetLongi] DOUBLE, " 
            + "[accuracy] DOUBLE, " 
            + "[provider] TEXT, "
            + "[regTime] TEXT)";
    public static final String[] COLUMNS = new String[] {"id",
            "type", "year", "month", "day", "time", "lati", "longi", "targetLati", "targetLongi",
            "accuracy", "provider", "regTime" };
    private static final long serialVersionUID = 1L;

    private String type;
    private int year;
    private int month;
    private int day;
    private String regTime;
    /**
     * Target coordinates are stored beside the observed lati and longi that come from
     * LocationInfo.
     */
    private double targetLati, targetLongi;

    public LocalLocationRecord() {
        super();
    }

    /**
     * Expects c to sit on a row whose projection includes every name in COLUMNS. This table has no
     * altitude, bearing or speed, so those inherited fields keep their default 0.0.
     */
    public LocalLocationRecord(Cursor c) {
        this.setId(c.getInt(c.getColumnIndex("id")));
        this.setType(c.getString(c.getColumnIndex("type")));
        this.setYear(c.getInt(c.getColumnIndex("year")));
        this.setMonth(c.getInt(c.getColumnIndex("month")));
        this.setDay(c.getInt(c.getColumnIndex("day")));
        this.setTime(c.getString(c.getColumnIndex("time")));
        this.setLati(c.getDouble(c.getColumnIndex("lati")));
        this.setLongi(c.getDouble(c.getColumnIndex("longi")));
        this.setTargetLati(c.getDouble(c.getColumnIndex("targetLati")));
        this.setTargetLongi(c.getDouble(c.getColumnIndex("targetLongi")));
        this.setAccuracy(c.getDouble(c.getColumnIndex("accuracy")));
        this.setProvider(c.getString(c.getColumnIndex("provider")));
        this.setRegTime(c.getString(c.getColumnIndex("regTime")));
    }

    /**
     * Advances with moveToNext from the cursor's current position. A fresh query cursor therefore
     * yields every row in order, and an exhausted one yields an empty list. The caller still owns
     * and closes the cursor.
     */
    private ArrayList<LocalLocationRecord> readList(Cursor cursor) {
        ArrayList<LocalLocationRecord> reclist = new ArrayList<LocalLocationRecord>();
        while (cursor.moveToNext()) {
            reclist.add(new LocalLocationRecord(cursor));
        }
        return reclist;
    }

    public boolean insert(SQLiteDatabase db, String type, int year, int month, int day, String time, double lati, 
            double longi, double targetLati, double targetLongi, double accuracy, String provider, String regTime) {
        // id is not put, so the INTEGER PRIMARY KEY column receives a new row id from SQLite.
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("year", year);
        values.put("month", month);
        values.put("day", day);
        values.put("time", time);
        values.put("lati", lati);
        values.put("longi", longi);
        values.put("targetLati", targetLati);
        values.put("targetLongi", targetLongi);
        values.put("accuracy", accuracy);
        values.put("provider", provider);
        values.put("regTime", regTime);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which becomes false
        // here.
        return db.insert(TABLE_NAME, null, values) > 0;
    }

    public int deleteAll(SQLiteDatabase db) {
        return db.delete(TABLE_NAME, null, null);
    }

    public ArrayList<LocalLocationRecord> queryByDate(SQLiteDatabase db, int year, int month,
            int day) {
        // The three parts are ints, so concatenating them gives plain numeric comparisons, for
        // example year = 1 and month = 2 and day = 3.
        String where = "year = " + year + " and month = " + month + " and day = " + day;
        Cursor c =
                db.query(TABLE_NAME, COLUMNS, where, null, null, null, null);
        ArrayList<LocalLocationRecord> result = readList(c);
        c.close();
        return result;
    }

    // Returns at most one record of the day: the one after id (next) or before id (previous), or the newest when id < 0
    public ArrayList<LocalLocationRecord> queryByDatePage(SQLiteDatabase db, int year, int month,
            int day, int id, boolean nextOrPrevious) {
        String where = "year = " + year + " and month = " + month + " and day = " + day;
        String orderLimit = "id desc limit 1";
        // Take ids 3, 5 and 9 on the day with id 5. Next adds id > 5 with ascending order and
        // returns 9. Previous adds id < 5 with descending order and returns 3. Next from 9 returns
        // an empty list.
        if (id >= 0) {
            if (nextOrPrevious) {
                where += " and id > " + id;
                // The limit travels inside the orderBy string, which query appends after ORDER BY,
                // giving ORDER BY id limit 1.
                orderLimit = "id limit 1";
            } else {
                where += " and id < " + id;
                orderLimit = "id desc limit 1";
            }
        }

        Cursor c =
                db.query(TABLE_NAME, COLUMNS, where, null, null, null, orderLimit);
        ArrayList<LocalLocationRecord> result = readList(c);
        c.close();
        return result;
    }

    /**
     * Pages the same way as queryByDatePage, but only through rows of one type.
     */
    public ArrayList<LocalLocationRecord> queryByDateTypePage(SQLiteDatabase db, int year,
            int month, int day, int id, boolean nextOrPrevious, String type) {
        String where = "year = " + year + " and month = " + month + " and day = " + day
                + " and type = ?";
        // String.valueOf turns a null type into the text null, so that call is bound as the
        // literal text.
        String[] whereArgs = new String[] { String.valueOf(type) };
        String orderLimit = "id desc limit 1";
        if (id >= 0) {
            if (nextOrPrevious) {
                where += " and id > " + id;
                orderLimit = "id limit 1";
            } else {
                where += " and id < " + id;
                orderLimit = "id desc limit 1";
            }
        }

        Cursor c =
                db.query(TABLE_NAME, COLUMNS, where, whereArgs, null, null, orderLimit);
        ArrayList<LocalLocationRecord> result = readList(c);
        c.close();
        return result;
    }

    public ArrayList<LocalLocationRecord> queryByDateType(SQLiteDatabase db, 
            int year, int month, int day, String type) {
        // All four values are bound as text, and the INTEGER affinity of year, month and day lets
        // SQLite compare them numerically. Here type is passed as given, unlike
        // queryByDateTypePage, which converts it with String.valueOf.
        String where = "year = ? and month = ? and day = ? and type = ?";
        String[] whereArgs =
                new String[] { String.valueOf(year), String.valueOf(month), String.valueOf(day), type };
        Cursor c = db.query(TABLE_NAME, COLUMNS, where, whereArgs, null, null, null);
        ArrayList<LocalLocationRecord> result = readList(c);
        c.close();
        return result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public double getTargetLati() {
        return targetLati;
    }

    public void setTargetLati(double targetLati) {
        this.targetLati = targetLati;
    }

    public double getTargetLongi() {
        return targetLongi;
    }

    public void setTargetLongi(double targetLongi) {
        this.targetLongi = targetLongi;
    }

}
