/*
 * Maps rows of the SQLite table appcode, one per package name, to AppCodeRecord objects and back.
 * A record holds a package name, an install type, a type and a state. The Cursor constructor fills
 * a record from the cursor's current row, and readRecords walks a fresh cursor into a list. The
 * query, count, update and delete methods work only on the database passed in and their arguments,
 * never on the instance fields, so any instance, even an empty one, can run them. Every query
 * closes its cursor before returning.
 */
package com.elvoro.apps.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.io.Serializable;
import java.util.ArrayList;

/** 应用程序代码记录<br>
 *  使用数据库中的{@code "appcode"}表<br>
 *  列名常量为{@code COLUMNS}<br>*/
public class AppCodeRecord implements Serializable{
	private static final long serialVersionUID = 1L;

	public static final int TYPE_DENY = 0;
	public static final int TYPE_ALLOW = 1;
	public static final int TYPE_NONE = 0;
	/**
	 * State levels that queryStateAtLeast compares numerically: asking for STATE_LOW returns rows
	 * at 10 or 20, while asking for STATE_HIGH returns only rows at 20.
	 */
	public static final int STATE_LOW = 10;
	public static final int STATE_HIGH = 20;

	/** 表名 */
	public static final String TABLE_NAME = "appcode";
	/** 创建表的语句 */
	public static final String CREATE_SQL =
			"CREATE TABLE ["+TABLE_NAME+"] " +
			"([packageName] TEXT PRIMARY KEY, " +
			"[typeInstall] INTEGER,  " +
			"[type] INTEGER,  " +
			"[state] INTEGER)";
	
	/** 列名数组 */
	public static final String[] COLUMNS = new String[] {
			"packageName",
			"typeInstall",
			"type",
			"state"
	};

	/** 应用程序包名 */
	private String packageName;
	/** 安装类型的常量 */
	private int typeInstall;
	/** 应用类型的常量 */
	private int type;
	/** 显示状态的常量 */
	private int state;
	
	/** 实例化并指定安装类型和包名 */
	public AppCodeRecord(String packageName, int typeInstall){
		// Builds the shape that insertAll writes, which stores only these two values; type and
		// state keep 0 in the object.
		this.packageName = packageName;
		this.typeInstall = typeInstall;
	}
	
	/** 实例化并根据数据库表的列赋值 */
	public AppCodeRecord(Cursor cursor){
		// Reads whatever row the cursor is on, so the caller must already have moved it onto a
		// row, as readRecords does with moveToNext.
		this.setPackageName(DatabaseUtil.getString(cursor, "packageName"));
		this.setTypeInstall(DatabaseUtil.getInt(cursor, "typeInstall"));
		this.setType(DatabaseUtil.getInt(cursor, "type"));
		this.setState(DatabaseUtil.getInt(cursor,"state"));
	}

	/** 仅仅实例化对象 */
	public AppCodeRecord(){

	}
	
	/** 根据一个游标读取类型变量 */
	private ArrayList<AppCodeRecord> readRecords(Cursor cursor) {
		ArrayList<AppCodeRecord> list = new ArrayList<>();
		// A fresh query cursor starts before the first row, so this loop visits every row once.
		// The caller still owns the cursor and must close it.
		while(cursor.moveToNext()){
			 AppCodeRecord record = new AppCodeRecord(cursor);
			 list.add(record);
		}
		return list;
	}

	/**  获取包名 */
	public String getPackageName() {
		return packageName;
	}

	/** 查询{@code appcode}表中指定安装方式的所有应用的包名
	 * 
	 * @param database 通过{@code db = this.getWritableDatabase();}等创建的对象
	 * @param typeInstall 安装方式的常量
	 * 
	 */
	public ArrayList<String> queryPackageNames(SQLiteDatabase database, int typeInstall){
		// The install type is bound as text, but SQLite applies the INTEGER column's affinity when
		// comparing, so an argument of 1 matches rows stored with 1.
		String where  = "typeInstall = ?";
		String []whereArgs = new String[]{String.valueOf(typeInstall)};
		Cursor cursor = database.query(AppCodeRecord.TABLE_NAME, AppCodeRecord.COLUMNS, where, whereArgs,null,null,null);
		ArrayList<String> list = new ArrayList<>();
		while (cursor.moveToNext()) {
			list.add(DatabaseUtil.getString(cursor,"packageName"));
		}
		cursor.close();
		return list;
	}


	/**  设置安装类型 */
	public void setTypeInstall(int typeInstall) {
		this.typeInstall = typeInstall;
	}

	/**  设置包名 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/** 删除{@code appcode}表中所有的记录*/
	public boolean deleteAll(SQLiteDatabase db) {
		return DatabaseUtil.deleteAllRows(db, TABLE_NAME);
	}
	
	/** 从{@code appcode}表中删除指定包名的应用<br> */
	public boolean deletePackage(SQLiteDatabase db, String packageName) {
		String whereClause = "packageName = ?";
		// String.valueOf turns a null name into the text "null", so a null argument only targets a
		// row whose name is that text.
		String []whereArgs = 
				new String[]{String.valueOf(packageName)};
		return DatabaseUtil.delete(db, TABLE_NAME, whereClause, whereArgs);
	}

	/** 更新指定包名应用的状态<br> */
	public boolean updateState(SQLiteDatabase db, String packageName,int state) {
		String whereClause = "packageName = ?";
		String []whereArgs = 
				new String[]{String.valueOf(packageName)};
		ContentValues values = new ContentValues();
		// Only the state column changes. Because packageName is the primary key, at most one row
		// is updated.
		values.put("state", state);
		return DatabaseUtil.update(db, TABLE_NAME, values, whereClause, whereArgs);
	}

	/** 批量添加记录到appcode表中 */
	public boolean insertAll(SQLiteDatabase db,
			ArrayList<AppCodeRecord> list) {
		ArrayList<ContentValues> listMap = 
				new ArrayList<ContentValues>();
		// Each record contributes only packageName and typeInstall, so new rows leave type and
		// state NULL. Until updateState sets state, such rows never match queryStateAtLeast,
		// because comparing NULL yields no match.
		for (int i = 0; i < list.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("packageName", list.get(i).getPackageName());
			values.put("typeInstall", list.get(i).getTypeInstall());
			listMap.add(values);
		}
		return DatabaseUtil.insertAll(db, TABLE_NAME, listMap);
	}



	/**  获取安装类型 */
	public int getTypeInstall() {
		return typeInstall;
	}







	/** 查询表中指定安装类型的所有记录的数量 */
	public int countByTypeInstall(SQLiteDatabase db, int typeInstall) {
		String where  = "typeInstall = ?";
		String []whereArgs = new String[]{String.valueOf(typeInstall)};
		Cursor cursor = db.query(AppCodeRecord.TABLE_NAME, AppCodeRecord.COLUMNS,
				where, 
				whereArgs,
				null,
				null,null);
		// The count comes from fetching every matching row and reading the cursor's row count, not
		// from a SQL COUNT.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}


	/** 查询指定包名的应用*/
	public AppCodeRecord findByPackageName(SQLiteDatabase db, String packageName) {
		String where  = "packageName = ?";
		String []whereArgs = new String[]{String.valueOf(packageName)};
		Cursor cursor = db.query(AppCodeRecord.TABLE_NAME, AppCodeRecord.COLUMNS,
				where, 
				whereArgs,
				null,
				null, null);
		ArrayList<AppCodeRecord> list = readRecords(cursor);
		cursor.close();
		AppCodeRecord record = null;
		// packageName is the primary key, so the list holds zero or one record; an empty list
		// makes the method return null.
		if(list.size()>0) {
			record = list.get(0);
		}
		return record;
	}


	/** 查询{@code appcode}表中所有的应用*/
	public ArrayList<AppCodeRecord> queryAll(SQLiteDatabase db) {
		// No selection is given, so every row is returned, in no guaranteed order since there is
		// no ORDER BY.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS,
				null, 
				null,
				null,
				null, null);
		ArrayList<AppCodeRecord> list = readRecords(cursor);
		cursor.close();
		return list;
	}


	/**  设置应用类型 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**  获取应用类型 */
	public int getType() {
		return type;
	}


	/** 查询{@code appcode}表中所有应用的数量*/
	public int countAll(SQLiteDatabase db) {
		Cursor cursor = db.query(TABLE_NAME, COLUMNS,
				null, 
				null,
				null,
				null, null);
		// This is the number of rows in the whole table, taken the same way as countByTypeInstall.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}


	/** 查询{@code appcode}表中状态不小于指定值的所有应用*/
	public ArrayList<AppCodeRecord> queryStateAtLeast(SQLiteDatabase db, int state) {
		// The comparison is inclusive and numeric. For example, rows with state 10 and 20 both
		// match an argument of 10, and only the 20 row matches an argument of 20.
		String where = "state >= ?";
		String []args = new String[] {String.valueOf(state)};
		Cursor cursor = db.query(TABLE_NAME, COLUMNS,
				where, 
				args,
				null,
				null, null);
		ArrayList<AppCodeRecord> list = readRecords(cursor);
		cursor.close();
		return list;
	}

	/**  设置显示方式 */
	public void setState(int state) {
		this.state = state;
	}

	/**  获取显示方式 */
	public int getState() {
		return state;
	}




}
