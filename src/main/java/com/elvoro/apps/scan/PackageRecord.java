/*
 * Maps rows of the SQLite table package, keyed by package name with content, type and level
 * columns, and offers list-membership helpers over it. The Cursor constructor reads the current
 * row, and readRecords collects a cursor into a list. The query, insert, existence check and
 * delete methods work on the database passed in rather than on the instance fields. Rows added
 * through insertPackage hold only the package name.
 */
package com.elvoro.apps.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.io.Serializable;
import java.util.ArrayList;

/** 应用程序包名记录<br>
 *  使用数据库中的{@code "package"}表<br>
 *  列名常量为{@code COLUMNS}<br>*/
public class PackageRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * These are the values meant for the type column, but no method here writes type to the table,
	 * so rows from insertPackage keep it NULL.
	 */
	public static final int TYPE_WHITELIST = 0;
	public static final int TYPE_BLACKLIST = 1;

	/** 表名 */
	public static final String TABLE_NAME = "package";
	/** 创建表的语句 */
	public static final String CREATE_SQL =
			"CREATE TABLE ["+TABLE_NAME+"] " +
			"([packageName] TEXT PRIMARY KEY, " +
			"[content] TEXT, " +
			"[type] INTEGER, " +
			"[level] INTEGER)";
	
	/** 列名数组 */
	public static final String[] COLUMNS = new String[] {
			"packageName",
			"content",
			"type",
			"level"
	};
	
	/** 包名*/
	private String packageName;
	/** 内容*/
	private String content;
	/** 类型*/
	private int type;
	/** 级别 */
	private int level;
	
	/** 实例化并指定包名 */
	public PackageRecord(String packageName){
		this.packageName = packageName;
	}
	
	/** 实例化对象，并且根据游标初始化变量，所有列都需要存在 */
	public PackageRecord(Cursor cursor){
		// The cursor must be on a row and must include all four columns.
		this.setPackageName(DatabaseUtil.getString(cursor, "packageName"));
		this.setContent(DatabaseUtil.getString(cursor, "content"));
		this.setType(DatabaseUtil.getInt(cursor, "type"));
		this.setLevel(DatabaseUtil.getInt(cursor, "level"));
	}

	/** 仅仅实例化对象 */
	public PackageRecord(){

	}

	
	/** 根据一个游标的内容读取类型变量, 要求有相应的列*/
	private ArrayList<PackageRecord> readRecords(Cursor cursor) {
		ArrayList<PackageRecord> list = new ArrayList<PackageRecord>();
		// A fresh cursor starts before the first row, so this loop reads every row; the caller
		// closes the cursor.
		while(cursor.moveToNext()){
			 PackageRecord record = new PackageRecord(cursor);
			 list.add(record);
		}
		return list;
	}
	
	/**  获取包名*/
	public String getPackageName() {
		return packageName;
	}

	/** 返回{@code package}表中应用程序的包名*/
	public ArrayList<String> queryPackageNames(SQLiteDatabase db) {
		// All columns are selected but only packageName is read, and rows come back in no
		// guaranteed order.
		Cursor cursor = db.query(TABLE_NAME, PackageRecord.COLUMNS,
				null, 
				null,
				null,
				null, null);
		ArrayList<String> list = new ArrayList<String>();
		while (cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndex("packageName")));
		}
		cursor.close();
		return list;
	}
	
	/**  设置包名类型*/
	public void setType(int type) {
		this.type = type;
	}

	/**  设置包名*/
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}


	/** 添加包名到指定表中*/
	public boolean insertPackage(SQLiteDatabase db, String packageName) {
		ContentValues values = new ContentValues();
		values.put("packageName", packageName);
		long result = db.insert(TABLE_NAME, null, values);
		// insert returns -1 on failure, for example when the name already exists as the primary
		// key, and that maps to false; any row id maps to true.
		return result == -1?false:true;
	}

	/**  获取内容*/
	public String getContent() {
		return content;
	}

	/** 设置级别 */ 
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**  设置内容*/
	public void setContent(String content) {
		this.content = content;
	}

	/** 查询指定包名是否存在 */
	public boolean isPackageListed(SQLiteDatabase db, String packageName) {
		String where = "packageName = ?";
		String []whereArgs = new String[]{packageName};
		Cursor cursor = db.query(PackageRecord.TABLE_NAME, 
				PackageRecord.COLUMNS,
				where, 
				whereArgs,
				null,
				null,
				null);
		int count = cursor.getCount();
		// The primary key limits the count to 0 or 1, and any positive count is reported as
		// listed.
		boolean listed = count>0? true:false;
		cursor.close();
		return listed;
	}
	
	/**  获取包名类型*/
	public int getType() {
		return type;
	}

	/** 删除指定包名的记录*/
	public boolean deletePackage(SQLiteDatabase db, String packageName) {
		boolean success = false;
		String where = "packageName = ?";
		int result = db.delete(PackageRecord.TABLE_NAME, where, 
				new String[] {packageName}); 
		// True only when a row was removed; an absent name gives false.
		if(result>0) {
			success = true;
		}
		return success;
	}
	
	/** 获取级别 */
	public int getLevel() {
		return level;
	}
}
