/*
 * Base for a table of records that share eight columns (id, title, subTitle, rightTitle, type,
 * state, regDate, regTime), with select, update, insert and delete helpers against a
 * SQLiteDatabase. A subclass names the table and its columns and turns a cursor into records
 * through readRecords. Every select runs db.query, hands the cursor to readRecords and then closes
 * it. Conversion to and from string maps goes through toMap and toContentValues, where fillMap and
 * putExtraValues let the subclass add its own columns. getAllAsMaps and insertAll chain these for
 * bulk export and import.
 */
package com.elvoro.database.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class RecordEntity implements Serializable {
	private static final long serialVersionUID = 7623906277351940892L;

	public String tableName;
	public String columnNames;
	public String[] extraColumns;
	/**
	 * Plain holders for one record's columns; the getters below return them as stored and never
	 * touch the database.
	 */
	public int id;
	public String title;
	public String subTitle;
	public String rightTitle;
	public int type;
	public int state;
	public String regDate;
	public String regTime;
	
	
	/**
	 * The cursor is closed right after readRecords, so readRecords must copy everything it needs
	 * before it returns and must not keep the cursor.
	 */
	public ArrayList<RecordEntity> selectByState(SQLiteDatabase db, int state) {
		String where = "state = ?";
		String[] selectionArgs = {String.valueOf(state)};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}

	/**
	 * Changes only type and state of the row whose id matches; the boolean comes from
	 * DatabaseUtil.update.
	 */
	public boolean updateTypeAndState(SQLiteDatabase db, int id, int type, int state) {
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("state", state);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}
	
	public boolean updateRegTime(SQLiteDatabase db, int id, String regTime) {
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		values.put("regTime", regTime);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}

	
	public boolean updateState(SQLiteDatabase db, int id, int state) {
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		values.put("state", state);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}

	/**
	 * A null date or time is left out of values, so that column keeps its stored value instead of
	 * becoming NULL.
	 */
	public boolean updateRegDateAndTime(SQLiteDatabase db, int id, String regDate, String regTime) {
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		if(regDate != null)
			values.put("regDate", regDate);
		if(regTime != null)
			values.put("regTime", regTime);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}

	/**
	 * title is always written, so a null title sets the column to NULL, while a null subTitle or
	 * rightTitle leaves that column untouched.
	 */
	public boolean updateTitles(SQLiteDatabase db, int id, String title, String subTitle, String rightTitle) {
		
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		values.put("title", title);
		if(subTitle != null)
			values.put("subTitle", subTitle);
		if(rightTitle != null)
			values.put("rightTitle", rightTitle);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}

	/**
	 * All seven columns are written, so any null argument sets its column to NULL.
	 */
	public boolean updateRecord(SQLiteDatabase db, int id, String title, String subTitle, String rightTitle, int type, int state, String regDate, String regTime) {
		String where = "id = ?";
		String[] selectionArgs = { String.valueOf(id)};
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("subTitle", subTitle);
		values.put("rightTitle", rightTitle);
		values.put("type", type);
		values.put("state", state);
		values.put("regDate", regDate);
		values.put("regTime", regTime);
		return DatabaseUtil.update(db, getTableName(), values, where, selectionArgs);
	}

	
	public ArrayList<RecordEntity> selectAll(SQLiteDatabase db) {
		Cursor c = db.query(getTableName(), getColumns(), null, null, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}
	

	/**
	 * Positional insert: the first column gets null and the remaining columns take the seven
	 * values in this order, so the table's column order must match; type and state go in unquoted
	 * as numbers.
	 */
	public String getInsertSql(String title, String subTitle, String rightTitle, int type, int state, String regDate, String regTime) {
	    return "insert into "+getTableName()+" values(null, '"+escapeSql(title)+"', '"+escapeSql(subTitle)+"', '"+escapeSql(rightTitle)+"', "+type+", "+state+", '"+escapeSql(regDate)+"', '"+escapeSql(regTime)+"')";
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// String.valueOf turns a null value into the four-letter text null, so it is stored as
		// that text and not as SQL NULL; the input it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}

	
	public ArrayList<RecordEntity> selectByType(SQLiteDatabase db, int type) {
		String where = "type = ?";
		String[] selectionArgs = {String.valueOf(type)};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}

	
	public ArrayList<RecordEntity> selectByTypeAndState(SQLiteDatabase db, int type, int state) {
		String where = "type = ? and state = ?";
		String[] selectionArgs = {String.valueOf(type), String.valueOf(state)};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}
	
	public ArrayList<RecordEntity> selectByRegDate(SQLiteDatabase db, String date) {
		String where = "regDate = ?";
		String[] selectionArgs = {date};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}

	public ArrayList<RecordEntity> selectByRegTime(SQLiteDatabase db, String time) {
		String where = "regTime = ?";
		String[] selectionArgs = {time};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}
	
	/**
	 * Both bounds are inclusive and compared as text, so the range is correct only for dates in a
	 * fixed-width, most-significant-first form such as yyyy-MM-dd.
	 */
	public ArrayList<RecordEntity> selectByRegDateRange(SQLiteDatabase db, String startDate, String endDate) {
		String where = "regDate >= ? and regDate <= ?";
		String[] selectionArgs = {startDate, endDate};
		Cursor c = db.query(getTableName(), getColumns(), where, selectionArgs, null, null, null);
		ArrayList<RecordEntity> result = readRecords(c);
		c.close();
		return result;
	}
	
	public boolean updateType(SQLiteDatabase db, int id, int type) {
		String where = "id = ?";
		String[] selectionArgs = {String.valueOf(id)};
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		return DatabaseUtil.update(db, getTableName(), cv, where, selectionArgs);
	}
	
	public boolean deleteById(SQLiteDatabase db, int id) {
		String where = "id = ?";
		String[] selectionArgs = {String.valueOf(id)};
		return DatabaseUtil.delete(db, getTableName(), where, selectionArgs);
	}

	
	public boolean deleteByTitle(SQLiteDatabase db, String title) {
		String where = "title = ?";
		// String.valueOf turns a null title into the text null, so rows whose title is NULL are
		// not matched.
		String[] selectionArgs = {String.valueOf(title)};
		return DatabaseUtil.delete(db, getTableName(), where, selectionArgs);
	}

	
	/**
	 * Reads through the getters of the entity argument rather than this object's fields, so any
	 * subclass record can be converted; int columns become their decimal text.
	 */
	public HashMap<String, String> toMap(RecordEntity entity) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", String.valueOf(entity.getId()));
		map.put("title", entity.getTitle());
		map.put("subTitle", entity.getSubTitle());
		map.put("rightTitle", entity.getRightTitle());
		map.put("type", String.valueOf(entity.getType()));
		map.put("state", String.valueOf(entity.getState()));
		map.put("regDate", entity.getRegDate());
		map.put("regTime", entity.getRegTime());
		
		return fillMap(map, entity);
	}
	

	/**
	 * Every value is put as a string, id included, so insertAll writes the ids taken from the
	 * maps; a key missing from the map puts a null for that column.
	 */
	public ContentValues toContentValues(HashMap<String, String> map) {
		ContentValues cv = new ContentValues();
		cv.put("id", map.get("id"));
		cv.put("title", map.get("title"));
		cv.put("subTitle", map.get("subTitle"));
		cv.put("rightTitle", map.get("rightTitle"));
		cv.put("type", map.get("type"));
		cv.put("state", map.get("state"));
		cv.put("regDate", map.get("regDate"));
		cv.put("regTime", map.get("regTime"));
		return putExtraValues(cv, map);
	
	}


	/**
	 * Adds the subclass's own fields of the record to the map.
	 */
	public abstract HashMap<String, String> fillMap(HashMap<String, String> map, RecordEntity record);
	/**
	 * Adds the subclass's own columns from the map to the values.
	 */
	public abstract ContentValues putExtraValues(ContentValues cv, HashMap<String, String> map);

	public ArrayList<HashMap<String, String>> getAllAsMaps(
			SQLiteDatabase db) {
    	// Loads every row at once, then converts each record with toMap in the order the query
    	// returned them.
    	ArrayList<RecordEntity> records = selectAll(db);
    	ArrayList<HashMap<String, String>> outList = new ArrayList<HashMap<String, String>>();    	
    	for (int i = 0; i < records.size(); i++) {
    		outList.add(toMap(records.get(i)));
    	}
    	return outList;
		
	}
	
	public abstract String getTableName();
	public abstract String getKeyColumn();
	public abstract String[] getColumns();
	public abstract ArrayList<RecordEntity> readRecords(Cursor c);

	public boolean insertAll(SQLiteDatabase db, ArrayList<HashMap<String, String>> rows){
    	ArrayList<ContentValues> values = new ArrayList<ContentValues>();
    	for (int i = 0; i < rows.size(); i++) {
			// All maps are converted, in list order, before the single call that inserts them.
			values.add(toContentValues(rows.get(i)));
		}
		return DatabaseUtil.insertAll(db, getTableName(), values);		
	}

	public boolean deleteAll(SQLiteDatabase database) {
		// Passes no where clause and no arguments, so no row filter is applied.
		return DatabaseUtil.delete(database, getTableName(), null, null);
	}
	
	public boolean isEmpty(SQLiteDatabase database) {
		String[] columns = getColumns();
		Cursor c = database.query(getTableName(), columns, null, null, null, null, null);
		// Every row and column is fetched only to count them; a count of zero means empty.
		boolean isEmpty = (c.getCount()<=0);
		c.close();
		return isEmpty;
	}

	public long insertRecord(SQLiteDatabase db,
			String title,
			String subTitle,
			String rightTitle,
			int type,
			int state,
			String regDate,
			String regTime) {
		// id is not put, so its value is left to the table's own key or default rule; the returned
		// long is whatever DatabaseUtil.insertRow reports.
		ContentValues cv = new ContentValues();
		cv.put("title", title);
		cv.put("subTitle", subTitle);
		cv.put("rightTitle", rightTitle);
		cv.put("type", type);
		cv.put("state", state);
		cv.put("regDate", regDate);
		cv.put("regTime", regTime);
		return DatabaseUtil.insertRow(db, getTableName(), cv);
	}






	/**
	 * Unlike ListItem's getters, these never consult a cursor.
	 */
	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getRightTitle() {
		return rightTitle;
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public String getRegDate() {
		return regDate;
	}
	public String getRegTime() {
		return regTime;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}
	public void setRegTime(String time) {
		this.regTime = time;
	}
}
