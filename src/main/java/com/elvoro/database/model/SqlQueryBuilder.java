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

/**
 * Builds one of four query parts, chosen by the constructor mode. Each put method writes to every
 * part that is non-null, so the mode decides whether a column becomes a value, a where condition,
 * an order-by entry or a group-by entry.
 */
public abstract class SqlQueryBuilder implements Serializable {
	private static final long serialVersionUID = 2908168435006655248L;
	private String equalsOperator = EQUALS_OP;
	private String joinOperator = AND_OP;
	private String separator = SPACE;
	private int limit = 0;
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

	
	public SQLiteDatabase 	_database;
	public Cursor 			_cursor;
	public	ContentValues 	_values;
	public	String 			_where;
	public	String 			_groupBy;
	public	ArrayList<String> _whereArgs;
	public	String 			_orderBy;

	/**
	 * Applies only to conditions added afterwards. Text already in _where keeps its operators.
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
		// Exactly one part is created. Any other mode leaves all four null, so the put methods
		// then have no effect.
		if(mode==MODE_VALUES)
			_values = new ContentValues();
		else if(mode==MODE_WHERE) {
			_where = "";
			_whereArgs = new ArrayList<String>();
		}
		else if(mode==MODE_ORDER) {
			_orderBy = "";
		}
		else if(mode==MODE_GROUP) {
			_groupBy = "";
		}			
	}
	
	public SqlQueryBuilder(Cursor cursor) {
		_cursor = cursor;
	}
	
	public SqlQueryBuilder(Cursor cursor, boolean enabledContentMode) {
		_cursor = cursor;
		if (enabledContentMode) {
			_values = new ContentValues();
		}
	}
	
	/**
	 * Like setJoin, this affects only conditions added after the call.
	 */
	public void setEquals(String equalsOperator) {
		this.equalsOperator = equalsOperator;
	}

	public void setDatabase(SQLiteDatabase database) {
		_database = database;
	}

	public void clearCursor(){
		_cursor = null;
	}
	
	public void setWhere(String where) {
		_where = where;
	}
	/**
	 * One entry per condition, in the same order as the ? placeholders in _where.
	 */
	public String[] getWhereArgs(){
		return StringUtils.toArray(_whereArgs);
	}

	/**
	 * Applies to order-by columns added after this call. Each such column is followed by separator
	 * and, when limit > 0, " limit n". Example: DESC_ORDER with limit 5 turns column a into "a
	 * DESC  limit 5".
	 */
	public void setLimit(String separator, int limit) {
		this.separator = separator;
		this.limit = limit;
	}
	
	public void closeDatabase() {
		this._database.close();
	}
	
	public void putLong(String columnName, long value) {
		if (_values != null)
			_values.put(columnName, value);
		if (_where != null)
			addLongCondition(columnName, value);
		if (_orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}
	public void putInt(String columnName, int value) {
		if (_values != null)
			_values.put(columnName, value);
		if (_where != null)
			addIntCondition(columnName, value);
		if (_orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putString(String columnName, String value) {
		if (_values != null)
			_values.put(columnName, value);
		if (_where != null)
			addStringCondition(columnName, value);
		if (_orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putDouble(String columnName, double value) {
		if (_values != null)
			_values.put(columnName, value);
		if (_where != null)
			addDoubleCondition(columnName, value);
		if (_orderBy != null) {
			appendOrderBy(columnName);
		}
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	public void putBytes(String columnName, byte[] value) {
		if (_values != null)
			_values.put(columnName, value);
		if (_where != null)
			addStringCondition(columnName, value.toString());
		if (_groupBy != null) {
			appendGroupBy(columnName);
		}
	}

	
	/**
	 * With no cursor the default is returned. With a cursor the default is not used.
	 */
	public long readLong(String key, long defaultValue) {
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
	 * The list parameter, not the _values field it shadows, is written. Both file steps always run
	 * because &= does not short-circuit, and the result is false if either step fails.
	 */
	public boolean saveTable(String tableName, ArrayList<ContentValues> _values, String path) throws JSONException {
		String jsonStr = null;
		
		jsonStr = JsonUtil.toJsonObject(tableName, _values).toString();

		boolean success = FileUtil.prepareFile(path, tableName+".txt");
		success &= FileUtil.writeFile(path, tableName+".txt", jsonStr);		
		return success;
	}
	public ArrayList<ContentValues> loadTable(String tableName, String path) throws JSONException {
		String jsonStr = FileUtil.readFile(path, tableName+".txt");
		return JsonUtil.toContentValuesList(jsonStr, tableName);
	}
	

	/**
	 * All tables go into one file named from the package. tableNames and _values are parallel
	 * lists, so entry i of one is paired with entry i of the other.
	 */
	public boolean saveToFile(Context context, String path, ArrayList<String> tableNames, ArrayList<ArrayList<ContentValues>> _values) throws JSONException {
		JSONObject json = null;
		String fileName = "Mcu_"+PackageUtils.getPackageName2(context)+".txt";

		for (int i = 0; i < tableNames.size(); i++) {
			json = JsonConverter.putContentValuesList(json, tableNames.get(i), _values.get(i));
		}
		
		boolean success = FileUtil.prepareFile(path, fileName);
		success &= FileUtil.writeFile(path, fileName, json.toString());		
		return success;
	}
	public HashMap<String, ArrayList<ContentValues>> loadFromJson(Context context, String path, ArrayList<String> tableNames) throws JSONException {
		
		// Reads the same file name that saveToFile writes.
		String jsonStr = FileUtil.readFile(path, "Mcu_"+PackageUtils.getPackageName2(context)+".txt");
	
				
		return JsonConverter.toContentValuesMap(new JSONObject(jsonStr));		
	}
	
	private void addIntCondition(String columnName, int value) {
		if (_where != null) {
			
			// The first condition has no join operator. Example: putInt("a", 1) then
			// putString("b", "x") gives "a = ? and b = ?" with args ["1", "x"].
			if (_where.length() == 0)
				_where = columnName + equalsOperator + "?";
			else
				_where = _where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}
	/**
	 * and columnName = ?
	 */
	private void addStringCondition(String columnName, String value) {
		if (_where != null) {
			
			if (_where.length() == 0)
				_where = columnName + equalsOperator + "?";
			else
				_where = _where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(value);
		}
	}

	private void addLongCondition(String columnName, long value) {
		if (_where != null) {

			if (_where.length() == 0)
				_where = columnName + equalsOperator + "?";
			else
				_where = _where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}

	private void addDoubleCondition(String columnName, double value) {
		if (_where != null) {
			if (_where.length() == 0)
				_where = columnName + equalsOperator + "?";
			else
				_where = _where + joinOperator + columnName + equalsOperator + "?";
			_whereArgs.add(String.valueOf(value));
		}
	}
	
	private void appendOrderBy(String orderBy) {
		if (_orderBy != null) {
			if (_orderBy.length() == 0)
				_orderBy = orderBy+ separator+limitClause();
			else
				_orderBy = _orderBy + " , " + orderBy + separator + limitClause();
		}
	}

	/**
	 * Columns are joined with " , " in the order they were put.
	 */
	private void appendGroupBy(String groupBy) {
		if (_groupBy != null) {
			if (_groupBy.length() == 0)
				_groupBy = groupBy;
			else
				_groupBy = _groupBy + " , " + groupBy;
		}
	}
	
	
	private String limitClause() {
		// A zero or negative limit adds nothing.
		return (limit > 0) ? " limit "+limit : "";
	}
}
