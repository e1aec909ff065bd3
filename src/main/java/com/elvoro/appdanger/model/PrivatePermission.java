/*
 * Maps rows of the privatePerm table to objects and seeds that table with raw INSERT statements;
 * each row links a permission name to a category, display string ids, an icon and a scan kind.
 * buildInsertSqlList produces one statement per mapping through buildInsertSql, whose positional
 * values must follow the column order in getIdColumn. queryByType reads back one row per titleId
 * for a given typeHack value through readList, which rebuilds each item with readFromCursor. The
 * remaining methods work as in PackagePermission: filtered reads, updates and deletes pass another
 * instance's where clause and ordering to the database or to DatabaseUtil.
 */
package com.elvoro.appdanger.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.elvoro.appdanger.free.R;
import com.elvoro.database.model.ListItem;
import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class PrivatePermission extends ListItem {
	/**
	 * Cached copies of the matching columns; each setter also writes the value into the values
	 * map, and each getter refreshes its field from readInt.
	 */
	private int titleId;
	private int subTitleId;
	private int iconId;
	private int typeHack;

	public static int DEFAULT_KIND = 0;
	public static int ALTERNATE_KIND = 1;

	/**
	 * buildInsertSqlList writes PRIMARY_KIND and the SCAN kinds below into the typeHack column, so
	 * these are the values queryByType matches.
	 */
	public static int PRIMARY_KIND = 0;
	public static int SECONDARY_KIND = 1;

	public static int SCAN_RECORD_KIND = 2;
	public static int SCAN_CONTROL_KIND = 3;
	public static int SCAN_TRAFFIC_KIND = 4;

	/**
	 * buildInsertSqlList writes these into the type column. PAY_KIND shares the value 0 with
	 * PRIMARY_KIND, so a 0 takes its meaning from the column it sits in.
	 */
	public static int PAY_KIND = 0;
	public static int SENSITIVE_KIND = 1; // 敏感类
	public static int PRIVACY_KIND = 2; // 隐私类

	public PrivatePermission() {
	}

	public PrivatePermission(int mode) {
		super(mode);
	}

	public PrivatePermission(Cursor cursor) {
		super(cursor);
	}

	public PrivatePermission(Cursor cursor, boolean fullRecord) {
		super(cursor, fullRecord);
	}

	private static final long serialVersionUID = 6810716784319988685L;

	/**
	 * Builds one positional INSERT covering all twelve columns. The null lets SQLite assign the
	 * INTEGER PRIMARY KEY id, and subTitle, rightTitle, regDate and regTime get empty strings.
	 * state comes from the inherited state field, not from a parameter. subType goes last, into
	 * typeHack. Example: INTERNET with SENSITIVE_KIND and SCAN_TRAFFIC_KIND gives type 1 and
	 * typeHack 4. The title is placed between single quotes exactly as passed.
	 */
	private String buildInsertSql(String title, int type, int subType,
			int titleId, int subTitleId, int iconId) {
		return "insert into " + getTableName() + " values(null, '" + title
				+ "', '', '', " + type + ", " + state + ", '', '', " + titleId
				+ ", " + subTitleId + ", " + iconId + "," + subType + ")";
	}

	/**
	 * Same copying scheme as in PackagePermission, extended to the four extra columns. Each
	 * set(get()) pair reads one column from the new cursor-backed item and writes it back through
	 * its setter, so the returned item carries all twelve columns in its values.
	 */
	public PrivatePermission readFromCursor(Cursor cursor, boolean fullRecord) {
		PrivatePermission item;
		if (fullRecord) {
			item = new PrivatePermission(cursor, true);
		} else {
			item = new PrivatePermission(cursor);
		}
		item.setId(item.getId());
		item.setTitle(item.getTitle());
		item.setSubTitle(item.getSubTitle());
		item.setRightTitle(item.getRightTitle());
		item.setType(item.getType());
		item.setState(item.getState());
		item.setRegDate(item.getRegDate());
		item.setRegTime(item.getRegTime());

		item.setTitleId(item.getTitleId());
		item.setSubTitleId(item.getSubTitleId());
		item.setIconId(item.getIconId());
		item.setTypeHack(item.getTypeHack());
		return item;
	}

	@Override
	public String getTableName() {
		return "privatePerm";
	}

	/**
	 * The argument is matched against typeHack, the column that buildInsertSql fills from subType.
	 * group by titleId keeps one row per display title. For example, the four entries with
	 * SCAN_TRAFFIC_KIND (4) all use perminfo_scan_traffic, so queryByType(4) returns a single row.
	 * Only six columns are selected, so id, typeHack and the text columns other than title are
	 * absent from the cursor that readList reads.
	 */
	public ArrayList<PrivatePermission> queryByType(int type) {
		final String QUERY_SQL = "select titleId, subTitleId, iconId, title, type, state from " + getTableName()
				+ " where typeHack = ? group by titleId order by id";
				String[] whereArgs = { String.valueOf(type) };
		Cursor cursor = this.database.rawQuery(QUERY_SQL, whereArgs);
		ArrayList<PrivatePermission> list = readList(cursor);
		cursor.close();
		return list;
	}

	/**
	 * Reads with fullRecord true and keeps only each item's values, in the form insertAll takes.
	 * The caller closes the cursor.
	 */
	public ArrayList<ContentValues> cursorToValuesList(Cursor cursor) {
		ArrayList<ContentValues> list = new ArrayList<ContentValues>();
		while (cursor.moveToNext()) {
			PrivatePermission item = readFromCursor(cursor, true);
			item.clearCursor();
			list.add(item.values);
		}
		return list;
	}

	/**
	 * A null where reads every row with no filter, and a null order leaves the database's default
	 * ordering.
	 */
	public ArrayList<PrivatePermission> findWhere(PrivatePermission where,
			PrivatePermission order) {
		Cursor cur = this.database.query(getTableName(), getColumns(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null, null,
				null, order != null ? order.orderBy : null);
		ArrayList<PrivatePermission> list = readList(cur);
		cur.close();
		return list;
	}

	/**
	 * Writes this object's values into the rows selected by where; a null where passes null clause
	 * and arguments on to DatabaseUtil.
	 */
	public boolean updateMatching(PrivatePermission where) {
		return DatabaseUtil.update(this.database, getTableName(), this.values,
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null);
	}

	/**
	 * Takes lists in the shape produced by cursorToValuesList and findValues.
	 */
	public boolean insertAll(ArrayList<ContentValues> lists) {
		return DatabaseUtil.insertAll(this.database, getTableName(), lists);
	}

	/**
	 * Returns the CREATE TABLE statement for privatePerm. buildInsertSql fills columns by
	 * position, so adding, removing or reordering a column here needs matching changes there and
	 * in getColumns.
	 */
	@Override
	public String getIdColumn() {
		return "CREATE TABLE [" + getTableName() + "] ("
				+ " [id] INTEGER PRIMARY KEY," + " [title] TEXT,"
				+ " [subTitle] TEXT," + " [rightTitle] TEXT,"
				+ " [type] INTEGER," + " [state] INTEGER,"
				+ " [regDate] TEXT," + " [regTime] TEXT,"
				+ " [titleId] INTEGER," + " [subTitleId] INTEGER,"
				+ " [iconId] INTEGER," + " [typeHack] INTEGER)";
	}

	/**
	 * Reads with fullRecord false and detaches each item from the cursor; the caller closes the
	 * cursor, as queryByType and findWhere do.
	 */
	public ArrayList<PrivatePermission> readList(Cursor cursor) {
		ArrayList<PrivatePermission> list = new ArrayList<PrivatePermission>();
		while (cursor.moveToNext()) {
			PrivatePermission item = readFromCursor(cursor, false);
			item.clearCursor();
			list.add(item);
		}
		return list;
	}

	/**
	 * Same filtering as findWhere, but each row comes back as its values map, ready for insertAll.
	 */
	public ArrayList<ContentValues> findValues(PrivatePermission where,
			PrivatePermission order) {
		Cursor cur = this.database.query(getTableName(), getColumns(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null, null,
				null, order != null ? order.orderBy : null);
		ArrayList<ContentValues> list = cursorToValuesList(cur);
		cur.close();
		return list;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
		putInt("titleId", titleId);
	}

	public boolean deleteMatching(PrivatePermission where) {
		return DatabaseUtil.delete(this.database, getTableName(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null);
	}

	public void setSubTitleId(int subTitleId) {
		this.subTitleId = subTitleId;
		putInt("subTitleId", subTitleId);
	}

	@Override
	public String[] getColumns() {
		return (new String[] { "id", "title",
				"subTitle", "rightTitle", "type",
				"state", "regDate", "regTime",
				"titleId", "subTitleId", "iconId", "typeHack" });
	}

	/**
	 * Returns the statements without running them. When they run in this order, SQLite assigns
	 * ascending ids, and those ids set the order in which queryByType returns groups. A permission
	 * can appear in several entries with different type or subType; INTERNET, for instance,
	 * appears under pay, traffic, record and control. Grouping by titleId folds entries that share
	 * a display title into one result row.
	 */
	public ArrayList<String> buildInsertSqlList() {
		ArrayList<String> list = new ArrayList<String>();

		// The four pay entries share the micro-pay strings and pay icon, so
		// queryByType(PRIMARY_KIND) shows them as one item.
		list.add(buildInsertSql(android.Manifest.permission.RECEIVE_SMS, PAY_KIND,
				PRIMARY_KIND, R.string.perminfo_sum_micro_pay,
				R.string.perminfo_sum_micro_pay_desc,
				R.drawable.left_icon_pay));

		list.add(buildInsertSql("android.permission.WRITE_SMS", PAY_KIND,
				PRIMARY_KIND, R.string.perminfo_sum_micro_pay,
				R.string.perminfo_sum_micro_pay_desc,
				R.drawable.left_icon_pay));

		list.add(buildInsertSql(android.Manifest.permission.READ_PHONE_STATE,
				PAY_KIND, PRIMARY_KIND, R.string.perminfo_sum_micro_pay,
				R.string.perminfo_sum_micro_pay_desc,
				R.drawable.left_icon_pay));

		list.add(buildInsertSql(android.Manifest.permission.INTERNET, PAY_KIND,
				PRIMARY_KIND, R.string.perminfo_sum_micro_pay,
				R.string.perminfo_sum_micro_pay_desc,
				R.drawable.left_icon_pay));

		list.add(buildInsertSql(android.Manifest.permission.READ_CONTACTS,
				PRIVACY_KIND, PRIMARY_KIND, R.string.perminfo_perm_contact,
				R.string.perminfo_perm_contact_desc,
				R.drawable.left_icon_contact));

		// The SMS entries share one titleId and icon, so queryByType(PRIMARY_KIND) returns them as
		// one group.
		list.add(buildInsertSql(android.Manifest.permission.READ_SMS, SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_sms,
				R.string.perminfo_perm_sms_desc, R.drawable.left_icon_sms));
		list.add(buildInsertSql(android.Manifest.permission.READ_SMS, SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_sms,
				R.string.perminfo_perm_sms_desc, R.drawable.left_icon_sms));
		list.add(buildInsertSql(android.Manifest.permission.RECEIVE_SMS, SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_sms,
				R.string.perminfo_perm_sms_desc, R.drawable.left_icon_sms));
		list.add(buildInsertSql(android.Manifest.permission.RECEIVE_MMS, SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_sms,
				R.string.perminfo_perm_sms_desc, R.drawable.left_icon_sms));

		list.add(buildInsertSql(android.Manifest.permission.READ_PHONE_STATE,
				PRIVACY_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_phone_number,
				R.string.perminfo_perm_phone_number_desc,
				R.drawable.left_icon_callnum));

		list.add(buildInsertSql(android.Manifest.permission.READ_CALL_LOG,
				PRIVACY_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_call_log,
				R.string.perminfo_perm_call_log_desc,
				R.drawable.left_icon_calllog));

		list.add(buildInsertSql(android.Manifest.permission.READ_CALENDAR,
				PRIVACY_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_calendar,
				R.string.perminfo_perm_calendar_desc,
				R.drawable.left_icon_calendar));

		// Five location permissions share the location strings and icon and fold into a single
		// result row.
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_COARSE_LOCATION,
				SENSITIVE_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_location,
				R.string.perminfo_perm_location_desc,
				R.drawable.left_icon_location));
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_FINE_LOCATION,
				SENSITIVE_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_location,
				R.string.perminfo_perm_location_desc,
				R.drawable.left_icon_location));
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_COARSE_LOCATION,
				SENSITIVE_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_location,
				R.string.perminfo_perm_location_desc,
				R.drawable.left_icon_location));
		list.add(buildInsertSql(
				android.Manifest.permission.CONTROL_LOCATION_UPDATES, SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_location,
				R.string.perminfo_perm_location_desc,
				R.drawable.left_icon_location));
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
				SENSITIVE_KIND, PRIMARY_KIND,
				R.string.perminfo_perm_location,
				R.string.perminfo_perm_location_desc,
				R.drawable.left_icon_location));

		list.add(buildInsertSql(
				"android.permission.READ_HISTORY_BOOKMARKS", PRIVACY_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_internet_history,
				R.string.perminfo_perm_internet_history_desc,
				R.drawable.left_icon_bookmark));

		list.add(buildInsertSql(
				"com.google.android.c2dm.permission.RECEIVE", PRIVACY_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_push_message,
				R.string.perminfo_perm_push_message_desc,
				R.drawable.left_icon_push));
		list.add(buildInsertSql(android.Manifest.permission.NFC, PRIVACY_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_nfc,
				R.string.perminfo_perm_nfc_desc, R.drawable.left_icon_nfc));

		// Profile and account permissions share the user strings, so they also appear as one row.
		list.add(buildInsertSql("android.permission.READ_PROFILE",
				SENSITIVE_KIND, PRIMARY_KIND, R.string.perminfo_perm_user,
				R.string.perminfo_perm_user_desc,
				R.drawable.left_icon_user));
		list.add(buildInsertSql("android.permission.READ_PROFILE",
				SENSITIVE_KIND, PRIMARY_KIND, R.string.perminfo_perm_user,
				R.string.perminfo_perm_user_desc,
				R.drawable.left_icon_user));
		list.add(buildInsertSql("android.permission.USE_CREDENTIALS",
				SENSITIVE_KIND, PRIMARY_KIND, R.string.perminfo_perm_user,
				R.string.perminfo_perm_user_desc,
				R.drawable.left_icon_user));
		list.add(buildInsertSql(
				"android.permission.AUTHENTICATE_ACCOUNTS", SENSITIVE_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_user,
				R.string.perminfo_perm_user_desc,
				R.drawable.left_icon_user));

		list.add(buildInsertSql(
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PRIVACY_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_storage,
				R.string.perminfo_perm_storage_desc,
				R.drawable.left_icon_storage));

		list.add(buildInsertSql("android.permission.RECORD_AUDIO", PRIVACY_KIND,
				PRIMARY_KIND, R.string.perminfo_perm_record,
				R.string.perminfo_perm_record_desc,
				R.drawable.left_icon_audio));

		list.add(buildInsertSql("android.permission.INJECT_EVENTS",
				PRIVACY_KIND, PRIMARY_KIND, R.string.perminfo_perm_control,
				R.string.perminfo_perm_control_desc,
				R.drawable.left_icon_control));

		// From here on, subType is a SCAN kind instead of PRIMARY_KIND, and each block shares one
		// titleId. Each scan kind therefore yields one row from queryByType.
		list.add(buildInsertSql(android.Manifest.permission.INTERNET,
				SENSITIVE_KIND, SCAN_TRAFFIC_KIND,
				R.string.perminfo_scan_traffic,
				R.string.perminfo_scan_traffic_desc,
				R.drawable.left_icon_internet));
		list.add(buildInsertSql(android.Manifest.permission.INTERNET,
				SENSITIVE_KIND, SCAN_TRAFFIC_KIND,
				R.string.perminfo_scan_traffic,
				R.string.perminfo_scan_traffic_desc,
				R.drawable.left_icon_internet));
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_NETWORK_STATE,
				SENSITIVE_KIND, SCAN_TRAFFIC_KIND,
				R.string.perminfo_scan_traffic,
				R.string.perminfo_scan_traffic_desc,
				R.drawable.left_icon_internet));
		list.add(buildInsertSql(
				android.Manifest.permission.ACCESS_WIFI_STATE,
				SENSITIVE_KIND, SCAN_TRAFFIC_KIND,
				R.string.perminfo_scan_traffic,
				R.string.perminfo_scan_traffic_desc,
				R.drawable.left_icon_internet));

		// SCAN_RECORD_KIND (2) entries use the audio icon and carry PAY_KIND in the type column.
		list.add(buildInsertSql("android.permission.RECORD_AUDIO", PAY_KIND,
				SCAN_RECORD_KIND, R.string.perminfo_scan_record,
				R.string.perminfo_scan_record_desc,
				R.drawable.left_icon_audio));
		list.add(buildInsertSql(android.Manifest.permission.INTERNET, PAY_KIND,
				SCAN_RECORD_KIND, R.string.perminfo_scan_record,
				R.string.perminfo_scan_record_desc,
				R.drawable.left_icon_audio));
		list.add(buildInsertSql(
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PAY_KIND,
				SCAN_RECORD_KIND, R.string.perminfo_scan_record,
				R.string.perminfo_scan_record_desc,
				R.drawable.left_icon_audio));

		// SCAN_CONTROL_KIND (3) entries reuse the control strings' icon with their own scan title.
		list.add(buildInsertSql("android.permission.INJECT_EVENTS", PAY_KIND,
				SCAN_CONTROL_KIND, R.string.perminfo_scan_control,
				R.string.perminfo_scan_control_desc,
				R.drawable.left_icon_control));
		list.add(buildInsertSql(android.Manifest.permission.INTERNET, PAY_KIND,
				SCAN_CONTROL_KIND, R.string.perminfo_scan_control,
				R.string.perminfo_scan_control_desc,
				R.drawable.left_icon_control));

		return list;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
		putInt("iconId", iconId);
	}

	/**
	 * typeHack is the column queryByType filters on, so this value decides which scan list a row
	 * falls into.
	 */
	public void setTypeHack(int typeHack) {
		this.typeHack = typeHack;
		putInt("typeHack", typeHack);
	}

	public boolean insert() {
		return DatabaseUtil.insert(this.database, getTableName(), this.values);
	}

	/**
	 * Inserts this.values like insert, but returns the result of DatabaseUtil.insertRow instead of
	 * a boolean.
	 */
	public long insertAndGetId() {
		return DatabaseUtil.insertRow(this.database, getTableName(), this.values);
	}

	public int count() {
		return DatabaseUtil.count(this.database, getTableName());
	}

	/**
	 * Each getter assigns the readInt result back to its field, so a get call also refreshes the
	 * cached copy.
	 */
	public int getTitleId() {
		return titleId = readInt("titleId", titleId);
	}

	public int getSubTitleId() {
		return subTitleId = readInt("subTitleId", subTitleId);
	}

	public int getIconId() {
		return iconId = readInt("iconId", iconId);
	}

	public int getTypeHack() {
		return typeHack = readInt("typeHack", typeHack);
	}
}
