/*
 * Collects column/value pairs into one of four targets chosen at construction: a ContentValues for
 * insert or update, a where string with a parallel list of bound arguments, an order-by string, or
 * a group-by string. Each typed put method writes to whichever targets are non-null, so a
 * subclass's setters can build values, conditions and sort keys with the same calls. A bound
 * cursor turns the read methods into lookups on its current row. The class also saves and loads
 * table contents as JSON text files through FileUtil and the JSON helpers.
 */
package com.elvoro.database.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.FileUtil;
import com.elvoro.util.JsonConverter;
import com.elvoro.util.JsonUtil;
import com.elvoro.util.PackageUtils;
import com.elvoro.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SqlQueryBuilder implements Serializable {
	private static final long serialVersionUID = 2908168435006655248L;
	/**
	 * Settings read each time a later condition or order column is appended; they start as equals,
	 * and, a single space, and no limit.
	 */
	private String equalsOperator = EQUALS_OP;
	private String joinOperator = AND_OP;
	private String separator = SPACE;
	private int limit = 0;
	/**
	 * These mode values select which target the int constructor creates; they and the operator
	 * strings are static but not final, so reassigning one affects every instance.
	 */
	public static int MODE_VALUES = 0;
	public static int MODE_WHERE = 1;
	public static int MODE_ORDER = 2;
	public static int MODE_GROUP = 3;
	public static String EQUALS_OP = " = ";
	public static String LESS_EQUAL_OP = " <= ";
	public static String LESS_OP = " < ";
	public static String GREATER_EQUAL_OP = " >= ";
	public static String GREATER_OP = " > ";
	public static String NOT_EQUAL_OP = " <> ";
	public static String AND_OP = " and ";
	public static String OR_OP = " or ";
	public static String SPACE = " ";
	public static String DESC_ORDER = " DESC ";

	
	/**
	 * Each target stays null unless a constructor creates it, and the put methods treat null as
	 * that target being off.
	 */
	public SQLiteDatabase 	database;
	public Cursor 			_cursor;
	public	ContentValues 	values;
	public	String 			where;
	public	String 			_groupBy;
	public	ArrayList<String> _whereArgs;
	public	String 			orderBy;

	/**
	 * Applies only to conditions added afterwards. Text already in where keeps its operators.
	 */
	public void setJoin(String joinOperator){
		this.joinOperator = joinOperator;
	}
	
	public abstract String[] getColumns();
	public abstract String 	getIdColumn();
	public abstract String 	getTableName();
	
	public SqlQueryBuilder() { }
	
	/**
	 * @param mode
	 * values =0 , where = 1, order  = 2,  group = 3  
	 */
	public SqlQueryBuilder(int mode) {
		// Any mode outside 0 to 3 creates no target, which leaves every put call with no effect.
		if(mode==MODE_VALUES)
			values = new ContentValues();
		else if(mode==MODE_WHERE) {
			where = "";
			_whereArgs = new ArrayList<String>();
		}
		else if(mode==MODE_ORDER) {
			orderBy = "";
		}
		else if(mode==MODE_GROUP) {
			_groupBy = "";
		}			
	}
	
	public SqlQueryBuilder(Cursor cursor) {
		_cursor = cursor;
	}
	
	/**
	 * With true, puts fill values while reads come from the cursor; with false this behaves like
	 * the one-argument form.
	 */
	public SqlQueryBuilder(Cursor cursor, boolean enabledContentMode) {
		_cursor = cursor;
		if (enabledContentMode) {
			values = new ContentValues();
		}
	}
	
	public void setEquals(String equalsOperator) {
		this.equalsOperator = equalsOperator;
	}

	public void setDatabase(SQLiteDatabase database) {
		this.database = database;
	}

	public void clearCursor(){
		_cursor = null;
	}
	
	public void setWhere(String where) {
		this.where = where;
	}
	/**
	 * One entry per condition, in the same order as the ? placeholders in where.
	 */
	public String[] getWhereArgs(){
		// Only where mode creates _whereArgs; in other modes the list was never created.
		return StringUtils.toArray(_whereArgs);
	}

	/**
	 * Applies to order-by columns added after this call. Each such column is followed by separator,
	 * and the last one, when limit > 0, by " limit n". Example: DESC_ORDER with limit 5 turns
	 * columns a and b into "a DESC  , b DESC  limit 5".
	 */
	public void setLimit(String separator, int limit) {
		this.separator = separator;
		this.limit = limit;
	}
	
	public void closeDatabase() {
		// setDatabase must be called first, since database starts out null.
		this.database.close();
	}
	
	/**
	 * Writes to every active target in turn; order-by and group-by record only the column name,
	 * never the value.
	 */
	public void putLong(String columnName, long value) {
		if (values != null)
			values.put(columnName, value);
		if (where != null)
			addLongCondition(columnName, value);
		if (orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}
	public void putInt(String columnName, int value) {
		if (values != null)
			values.put(columnName, value);
		if (where != null)
			addIntCondition(columnName, value);
		if (orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putString(String columnName, String value) {
		if (values != null)
			values.put(columnName, value);
		if (where != null)
			addStringCondition(columnName, value);
		if (orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putDouble(String columnName, double value) {
		if (values != null)
			values.put(columnName, value);
		if (where != null)
			addDoubleCondition(columnName, value);
		if (orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putBytes(String columnName, byte[] value) {
		if (values != null)
			values.put(columnName, value);
		if (where != null) {
			// A blob never equals a text argument, so its hex text is compared instead.
			StringBuilder hex = new StringBuilder();
			// Bytes 0x0A and 0xFF give the text 0AFF; the uppercase form matches the output of
			// SQLite's hex function.
			for (byte b : value)
				hex.append(String.format("%02X", b));
			addStringCondition("hex(" + columnName + ")", hex.toString());
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	
	public long readLong(String key, long defaultValue) {
		// When a cursor is bound, defaultValue is ignored and the cursor must already be
		// positioned on a row.
		if (_cursor != null)
			return DatabaseUtil.getLong(_cursor, key);
		return defaultValue;
	}

	public int readInt(String key, int defaultValue) {
		if (_cursor != null)
			return DatabaseUtil.getInt(_cursor, key);
		return defaultValue;
	}

	public double readDouble(String key, double defaultValue) {
		if (_cursor != null)
			return DatabaseUtil.getDouble(_cursor, key);
		return defaultValue;
	}

	public String readString(String key, String defaultValue) {
		if (_cursor != null)
			return DatabaseUtil.getString(_cursor, key);
		return defaultValue;
	}
	
	/**
	 * The list parameter, not the values field it shadows, is written. Both file steps always run
	 * because &= does not short-circuit, and the result is false if either step fails.
	 */
	public boolean saveTable(String tableName, ArrayList<ContentValues> values, String path) throws JSONException {
		// The JSON goes to tableName.txt under path, so saving two tables with the same name into
		// the same path overwrites one file.
		String jsonStr = JsonUtil.toJsonObject(tableName, values).toString();

		boolean success = FileUtil.prepareFile(path, tableName+".txt");
		success &= FileUtil.writeFile(path, tableName+".txt", jsonStr);		
		return success;
	}
	public ArrayList<ContentValues> loadTable(String tableName, String path) throws JSONException {
		String jsonStr = FileUtil.readFile(path, tableName+".txt");
		return JsonUtil.toContentValuesList(jsonStr, tableName);
	}
	

	/**
	 * All tables go into one file named from the package. tableNames and values are parallel
	 * lists, so entry i of one is paired with entry i of the other.
	 */
	public boolean saveToFile(Context context, String path, ArrayList<String> tableNames, ArrayList<ArrayList<ContentValues>> values) throws JSONException {
		JSONObject json = null;
		// All tables share this one file name, so loadFromJson must get the same context and path
		// to find it.
		String fileName = "Mcu_"+PackageUtils.getPackageName2(context)+".txt";

		for (int i = 0; i < tableNames.size(); i++) {
			json = JsonConverter.putContentValuesList(json, tableNames.get(i), values.get(i));
		}
		
		boolean success = FileUtil.prepareFile(path, fileName);
		success &= FileUtil.writeFile(path, fileName, json.toString());		
		return success;
	}
	public HashMap<String, ArrayList<ContentValues>> loadFromJson(Context context, String path, ArrayList<String> tableNames) throws JSONException {
		
		// Returns every table stored in the file as a map keyed by table name.
		String jsonStr = FileUtil.readFile(path, "Mcu_"+PackageUtils.getPackageName2(context)+".txt");
	
				
		return JsonConverter.toContentValuesMap(new JSONObject(jsonStr));		
	}
	
	private void addIntCondition(String columnName, int value) {
		if (where != null) {
			
			// The first condition gets no join and later ones are prefixed with joinOperator:
			// putting a = 1 and then b = 2 yields a = ? and b = ? with the arguments 1 and 2.
			if (where.length() == 0)
				where = columnName + equalsOperator + "?";
			else
				where = where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}
	/**
	 * and columnName = ?
	 */
	private void addStringCondition(String columnName, String value) {
		if (where != null) {
			
			if (where.length() == 0)
				where = columnName + equalsOperator + "?";
			else
				where = where + joinOperator + columnName + equalsOperator + "?";
			// The value goes into the argument list rather than the text, so quotes inside it need
			// no escaping.
			_whereArgs.add(value);
		}
	}

	private void addLongCondition(String columnName, long value) {
		if (where != null) {

			if (where.length() == 0)
				where = columnName + equalsOperator + "?";
			else
				where = where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}

	private void addDoubleCondition(String columnName, double value) {
		if (where != null) {
			if (where.length() == 0)
				where = columnName + equalsOperator + "?";
			else
				where = where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}
	
	private void appendOrderBy(String column) {
		if (orderBy != null) {
			if (orderBy.length() == 0)
				orderBy = column+ separator+limitClause();
			else
				orderBy = orderBy.replaceFirst(" limit \\d+$", "") + " , " + column + separator + limitClause();
		}
	}

	private void appendGroupBy(String groupBy) {
		if (_groupBy != null) {
			// Columns are joined with a space, comma and space; no separator or limit applies to
			// group-by.
			if (_groupBy.length() == 0)
				_groupBy = groupBy;
			else
				_groupBy = _groupBy + " , " + groupBy;
		}
	}
	
	
	private String limitClause() {
		// A limit of zero or less adds nothing.
		return (limit > 0) ? " limit "+limit : "";
	}
}
