/*
 * Maps rows of the packagePerm table, each pairing a permission title with a package id, to
 * objects and back, on top of the row state kept by ListItem. setPackageId stores its value both
 * in a field and, through putInt, in the inherited values map, and getPackageId refreshes the
 * field through readInt. readFromCursor relies on that pairing: it copies every column by calling
 * setX(getX()) on a new cursor-backed item. Query methods read through readList or
 * cursorToValuesList, which drain the cursor and detach each item with clearCursor, and then close
 * the cursor themselves. Write methods hand this.values, or a list of values, to DatabaseUtil
 * under the shared table name.
 */
package com.elvoro.appdanger.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.elvoro.database.model.ListItem;
import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class PackagePermission extends ListItem {
	/**
	 * Cached copy of the packageId column, kept in step with the values map by setPackageId and
	 * getPackageId.
	 */
	private int packageId;

	public PackagePermission() {
	}

	public PackagePermission(int mode) {
		super(mode);
	}

	public PackagePermission(Cursor cursor) {
		super(cursor);
	}

	public PackagePermission(Cursor cursor, boolean fullRecord) {
		super(cursor, fullRecord);
	}

	/**
	 * Builds a new ContentValues holding only title and packageId and leaves this.values
	 * untouched, so every other column is left unset by the caller of this map.
	 */
	public ContentValues toContentValues(String title, long packageId) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("packageId", packageId);
		return values;
	}

	/**
	 * fullRecord picks the two-argument ListItem constructor. Each set(get()) pair then reads one
	 * column and writes it back through its setter, so the returned item carries all nine columns
	 * of getColumns in its values. This instance itself is not changed.
	 */
	public PackagePermission readFromCursor(Cursor cursor, boolean fullRecord) {
		PackagePermission item;
		if (fullRecord) {
			item = new PackagePermission(cursor, true);
		} else {
			item = new PackagePermission(cursor);
		}
		item.setId(item.getId());
		item.setTitle(item.getTitle());
		item.setSubTitle(item.getSubTitle());
		item.setRightTitle(item.getRightTitle());
		item.setType(item.getType());
		item.setState(item.getState());
		item.setRegDate(item.getRegDate());
		item.setRegTime(item.getRegTime());

		item.setPackageId(item.getPackageId());
		return item;
	}

	@Override
	public String getTableName() {
		return "packagePerm";
	}

	/**
	 * group by title keeps one row per permission name among rows with the given state, so a title
	 * stored for several packages appears once; order by id then sorts the surviving rows.
	 */
	public ArrayList<PackagePermission> queryByState(int permState) {
		final String QUERY_SQL = "select * from "
				+ getTableName()
				+ " where state = ? group by title order by id";
		String[] whereArgs = { String.valueOf(permState) };
		Cursor cursor = this.database.rawQuery(QUERY_SQL, whereArgs);
		ArrayList<PackagePermission> list = readList(cursor);
		cursor.close();
		return list;
	}

	/**
	 * Used by findValues, whose caller owns and closes the cursor. moveToNext starts from the
	 * cursor's current position, so a fresh cursor yields every row and an empty one yields an
	 * empty list.
	 */
	public ArrayList<ContentValues> cursorToValuesList(Cursor cursor) {
		ArrayList<ContentValues> list = new ArrayList<ContentValues>();
		while (cursor.moveToNext()) {
			PackagePermission item = readFromCursor(cursor, true);
			item.clearCursor();
			list.add(item.values);
		}
		return list;
	}

	/**
	 * where and order serve only as carriers of a where clause, its arguments and an order-by
	 * string. A null where passes a null clause and null arguments, and a null order passes no
	 * ordering.
	 */
	public ArrayList<PackagePermission> findWhere(PackagePermission where,
			PackagePermission order) {
		Cursor cur = this.database.query(getTableName(), getColumns(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null, null,
				null, order != null ? order.orderBy : null);
		ArrayList<PackagePermission> list = readList(cur);
		cur.close();
		return list;
	}

	/**
	 * Writes this object's values into the rows selected by where, with the same null handling as
	 * findWhere.
	 */
	public boolean updateMatching(PackagePermission where) {
		return DatabaseUtil.update(this.database, getTableName(), this.values,
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null);
	}

	public boolean insertAll(ArrayList<ContentValues> lists) {
		return DatabaseUtil.insertAll(this.database, getTableName(), lists);
	}

	/**
	 * Returns the CREATE TABLE statement for packagePerm. Its column order matches getColumns, so
	 * a change to one needs the same change to the other.
	 */
	@Override
	public String getIdColumn() {
		return "CREATE TABLE [" + getTableName() + "] ("
				+ " [id] INTEGER PRIMARY KEY," + " [title] TEXT,"
				+ " [subTitle] TEXT," + " [rightTitle] TEXT,"
				+ " [type] INTEGER," + " [state] INTEGER,"
				+ " [regDate] TEXT," + " [regTime] TEXT,"
				+ " [packageId] INTEGER)";
	}

	/**
	 * Reads with fullRecord false and detaches each item from the cursor before keeping it;
	 * closing the cursor is left to the caller.
	 */
	public ArrayList<PackagePermission> readList(Cursor cursor) {
		ArrayList<PackagePermission> list = new ArrayList<PackagePermission>();
		while (cursor.moveToNext()) {
			PackagePermission item = readFromCursor(cursor, false);
			item.clearCursor();
			list.add(item);
		}
		return list;
	}

	public ArrayList<ContentValues> findValues(PackagePermission where,
			PackagePermission order) {
		Cursor cur = this.database.query(getTableName(), getColumns(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null, null,
				null, order != null ? order.orderBy : null);
		ArrayList<ContentValues> list = cursorToValuesList(cur);
		cur.close();
		return list;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
		putInt("packageId", packageId);
	}

	public boolean deleteMatching(PackagePermission where) {
		return DatabaseUtil.delete(this.database, getTableName(),
				where != null ? where.where : null,
				where != null ? where.getWhereArgs() : null);
	}

	@Override
	public String[] getColumns() {
		return (new String[] { "id", "title",
				"subTitle", "rightTitle", "type",
				"state", "regDate", "regTime",
				"packageId" });
	}

	public boolean insert() {
		return DatabaseUtil.insert(database, getTableName(), values);
	}

	public long insertAndGetId() {
		return DatabaseUtil.insertRow(database, getTableName(), values);
	}

	public int count() {
		return DatabaseUtil.count(database, getTableName());
	}

	/**
	 * Assigns the readInt result back to the field, so the field follows the values map after each
	 * call.
	 */
	public int getPackageId() {
		return packageId = readInt("packageId", packageId);
	}

	private static final long serialVersionUID = -7641359047203559671L;
}
