/*
 * Maps rows of the SQLite table appscan, keyed by package name. Each row holds a byte total and
 * three check results (traffic, record and control), stored as codes such as RESULT_WARNING. The
 * package name and total come from PackageTraffic. The Cursor constructor reads the current row,
 * and readRecords turns a query cursor into a list. The query, insert, update and delete methods
 * act only on the database and arguments passed in, and pick the result column to use from a
 * RESULT_TYPE_ constant.
 */
package com.elvoro.apps.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

/** 应用程序扫描的结果表<br>*/
public class AppScanRecord extends PackageTraffic{
	private static final long serialVersionUID = 1L;

	/** 流量检测结果的类型 */
	public static final int RESULT_TYPE_TRAFFIC = 0;
	/** 记录检测结果的类型 */
	public static final int RESULT_TYPE_RECORD = 1;
	/** 控制检测结果的类型 */
	public static final int RESULT_TYPE_CONTROL = 2;

	/**
	 * These codes are stored in the three result columns; insertTrafficList starts every new row's
	 * trafficResult at RESULT_WARNING.
	 */
	public static final int RESULT_SAFE = 0;
	public static final int RESULT_WARNING = 1;
	public static final int RESULT_DANGER = 2;
	
	/** 表名 */
	public static final String TABLE_NAME = "appscan";
	/** 创建表的语句 */
	public static final String CREATE_SQL =
			"CREATE TABLE ["+TABLE_NAME+"] " +
			"([packageName] TEXT PRIMARY KEY, " +
			"[totalByte] INTEGER, " +
			"[trafficResult] INTEGER, " +
			"[recordResult] INTEGER, " +
			"[controlResult] INTEGER)";
	
	/** 列名数组 */
	public static final String[] COLUMNS = new String[] {
			"packageName",
			"totalByte",
			"trafficResult",
			"recordResult",
			"controlResult"
	};

	/** 流量检测结果 */
	private int trafficResult;
	/** 记录检测结果 */
	private int recordResult;
	/** 控制检测结果 */
	private int controlResult;

	/** 仅仅实例化对象 */
	public AppScanRecord(){

	}
	
	/** 实例化对象，并且根据游标初始化变量 */
	public AppScanRecord(Cursor cursor) {
		// Column totalByte feeds the inherited totalBytes. The cursor must already be on a row and
		// must include all five columns.
		this.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
		this.setTotalBytes(cursor.getLong(cursor.getColumnIndex("totalByte")));
		this.setTrafficResult(cursor.getInt(cursor.getColumnIndex("trafficResult")));
		this.setRecordResult(cursor.getInt(cursor.getColumnIndex("recordResult")));
		this.setControlResult(cursor.getInt(cursor.getColumnIndex("controlResult")));
	}
	
	/** 根据游标初始化变量 */
	private ArrayList<AppScanRecord> readRecords(Cursor cursor) {
		ArrayList<AppScanRecord> list = 
				new ArrayList<AppScanRecord>();
		// A fresh cursor starts before the first row, so every row is read; the caller closes the
		// cursor.
		while(cursor.moveToNext()){
			 AppScanRecord record = new AppScanRecord(cursor);
			 list.add(record);
		}
		return list;
	}

	/** 获取流量监控的结果*/
	public int getTrafficResult() {
		return trafficResult;
	}
	
	/** 查询全部的记录*/
	public ArrayList<AppScanRecord> queryAll(SQLiteDatabase db) {
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, 
				null,
				null,
				null, 
				null,null);
		ArrayList<AppScanRecord> list = readRecords(cursor);
		cursor.close();
		return list;
	}

	/** 设置流量监控的结果*/
	public void setTrafficResult(int trafficResult) {
		this.trafficResult = trafficResult;
	}

	/** 根据检测类型和检测结果更新表中所有记录*/
	public boolean updateResultByType(SQLiteDatabase db,
			int typeResult,int resultValue) {
		boolean success = true;
		ContentValues values = new ContentValues();
		// Only the column named by typeResult goes into values.
		if(typeResult ==RESULT_TYPE_TRAFFIC) {
			values.put("trafficResult", resultValue);
		}else if(typeResult == RESULT_TYPE_RECORD) {
			values.put("recordResult", resultValue);
		}else if(typeResult == RESULT_TYPE_CONTROL) {
			values.put("controlResult", resultValue);
		}
		// There is no where clause, so every row in the table gets resultValue. The result is true
		// only if at least one row changed, so an empty table gives false.
		int result = db.update(TABLE_NAME, values, null,null);
		if(result>0) {
			success = true;
		}else {
			success = false;
		}
		return success;
	}
	
	/** 删除指定包名的记录<br> */
	public boolean deletePackage(SQLiteDatabase db, String packageName) {
		String whereClause = "packageName = ?";
		String []whereArgs = 
				new String[]{String.valueOf(packageName)};
		return DatabaseUtil.delete(db, TABLE_NAME, whereClause, whereArgs);
	}
	
	/** 更新结果*/
	public boolean updateResult(SQLiteDatabase db,
			String packageName, int typeResult, int resultValue) {
		boolean success = true;
		ContentValues values = new ContentValues();
		if(typeResult ==RESULT_TYPE_TRAFFIC) {
			values.put("trafficResult", resultValue);
		}else if(typeResult == RESULT_TYPE_RECORD) {
			values.put("recordResult", resultValue);
		}else if(typeResult == RESULT_TYPE_CONTROL) {
			values.put("controlResult", resultValue);
		}
		String where = "packageName = ?";
		// Returns false when no row has this package name.
		int result = db.update(TABLE_NAME, values, where ,new String[] {packageName});
		if(result<=0) {
			success = false;
		}
		return success;
	}

	/** 更新指定包名的流量和流量检测结果*/
	public boolean updateTraffic(SQLiteDatabase db,
			String packageName,long totalBytes,int totalResult) {
		boolean success = false;
		ContentValues values = new ContentValues();
		// The total and the traffic result are written together in one update; the method returns
		// false when the package has no row.
		values.put("totalByte", totalBytes);
		values.put("trafficResult", totalResult);
		String where = "packageName = ?";
		int result = db.update(TABLE_NAME, values,where,new String[] {packageName});
		if(result>0) {
			success = true;
		}
		return success;
	}

	/** 批量添加流量 */
	public boolean insertTrafficList(SQLiteDatabase db,
			ArrayList<PackageTraffic> list) {
		ArrayList<ContentValues> listMap = 
				new ArrayList<ContentValues>();
		for (int i = 0; i < list.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("packageName", list.get(i).getPackageName());
			values.put("totalByte", list.get(i).getTotalBytes());
			// Every new row starts at RESULT_WARNING. recordResult and controlResult are not
			// written and stay NULL.
			values.put("trafficResult", RESULT_WARNING);
			listMap.add(values);
		}
		return DatabaseUtil.insertAll(db, TABLE_NAME, listMap);
	}

	/** 获取记录检测结果*/
	public int getRecordResult() {
		return recordResult;
	}
	
	/** 返回指定检测类型和结果值的所有应用程序的包名*/
	public ArrayList<String> queryPackageNamesByResult(SQLiteDatabase db,
			int typeResult,int resultValue) {
		String where  = null;
		// Picks the column compared with resultValue. For example, RESULT_TYPE_RECORD with
		// RESULT_DANGER selects rows whose recordResult equals 2.
		if(typeResult==RESULT_TYPE_TRAFFIC) {
			where = "trafficResult = ?";
		}else if(typeResult==RESULT_TYPE_RECORD) {
			where = "recordResult = ?";
		}else if(typeResult==RESULT_TYPE_CONTROL) {
			where = "controlResult = ?";
		}
		String []whereArgs = new String[]{String.valueOf(resultValue)};
		// The result column is still named packageName, so the lookup below finds it. Since
		// packageName is the primary key, each name would appear only once anyway.
		Cursor cursor = db.query(TABLE_NAME, new String[] {"distinct packageName"},
				where, 
				whereArgs,
				null,
				null,null);
		ArrayList<String> list = new ArrayList<String>();
		while (cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndex("packageName")));
		}
		cursor.close();
		return list;
	}


	/** 查询指定包名的记录*/
	public ArrayList<AppScanRecord> findByPackageName(SQLiteDatabase db,
			String packageName) {
		String where = "packageName = ?";
		// The return type is a list, but packageName is the primary key, so the list holds zero or
		// one record.
		String []args = new String[] {packageName}; 
		Cursor cursor = db.query(TABLE_NAME, COLUMNS,
				where, 
				args,
				null,
				null, null);
		ArrayList<AppScanRecord> list = readRecords(cursor);
		cursor.close();
		return list;
	}

	/** 设置记录检测结果*/
	public void setRecordResult(int recordResult) {
		this.recordResult = recordResult;
	}
	
	/** 删除表中所有记录*/
	public boolean deleteAll(SQLiteDatabase db) {
		return DatabaseUtil.deleteAllRows(db, TABLE_NAME);
	}

	/** 批量添加*/
	public boolean insertAllRecords(SQLiteDatabase db,
			ArrayList<AppScanRecord> list) {
		boolean success = true;
		try{
			// All inserts share one transaction and commit together at endTransaction.
			db.beginTransaction();
		    for (int i = 0; i < list.size(); i++) {
		    	ContentValues values = new ContentValues();
		   	   values.put("packageName", list.get(i).getPackageName());
		   	   values.put("totalByte", list.get(i).getTotalBytes());
		   	   values.put("trafficResult", list.get(i).getTrafficResult());
		   	   values.put("recordResult", list.get(i).getRecordResult());
		   	   values.put("controlResult", list.get(i).getControlResult());
		   	   // insert reports a failed row, such as a duplicate package name, by returning -1
		   	   // rather than throwing. That row is simply missing, and success stays true.
		   	   db.insert(TABLE_NAME, null, values);
		    }
		    db.setTransactionSuccessful();// 提交事务 
		}catch (Exception e) {
			e.printStackTrace();
			// An exception skips setTransactionSuccessful, so endTransaction rolls back every
			// insert from this call.
			success = false;
		}
		// Runs on both paths and commits only when setTransactionSuccessful was reached.
		db.endTransaction();                            
		return success;
	}
    
	/** 获取控制检测结果*/
	public int getControlResult() {
		return controlResult;
	}

	/** 返回表中所有应用程序的包名*/
	public ArrayList<String> queryPackageNames(SQLiteDatabase db) {
		// Returns every package name in the table, in no guaranteed order.
		Cursor cursor = db.query(TABLE_NAME, 
				new String[]{"packageName"},
				null,
				null,
				null,
				null,
				null);
		ArrayList<String> list = new ArrayList<String>();
		while (cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndex("packageName")));
		}
		cursor.close();
		return list;
	}

	/** 设置控制检测结果*/
	public void setControlResult(int controlResult) {
		this.controlResult = controlResult;
	}

	/** 删除这个表中所有在指定ArrayList对象中存在的记录*/
	public boolean deleteByPackages(SQLiteDatabase db,
			ArrayList<AppScanRecord> list) {
		boolean success = false;
		String wherePart = "";
		String []whereArgs = new String[list.size()];
		// Builds one placeholder per record. For three records, the clause becomes packageName in
		// (?, ?, ?) with the three names as arguments.
		for (int i = 0; i < list.size(); i++) {
			if(i ==0) {
				wherePart  += "?";
			}else {
				wherePart  += ", ?";
			}
			whereArgs[i] = list.get(i).getPackageName();
		}
		String where = "packageName in (" + wherePart + ")";
		try{
			db.beginTransaction();
		   	   db.delete(TABLE_NAME, where, whereArgs);
		   	   db.setTransactionSuccessful();// 提交事务 
		   	   // True whenever delete did not throw, even if no row matched.
		   	   success = true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		db.endTransaction();                            
		return success;
	}
}
