/*
 * Maps rows of the SQLite package table, which keeps a package name in title and a label in
 * subTitle, to PackageRecord objects and back. Each finder runs a query on the inherited database
 * handle, turns every row into a record with fromCursor (through cursorToList or cursorToValues),
 * then closes the cursor. findBySearchTerms matches packages against a list of permission titles
 * by joining on packageId in the PackagePermission table, asking for packages that hold all of the
 * titles or any one of them. Writes hand either the record's values map or caller-built
 * ContentValues to DatabaseUtil, and criteria records supply only their where clause and
 * arguments.
 */
package com.elvoro.appdanger.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.elvoro.database.model.ListItem;
import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class PackageRecord extends ListItem {

	private static final long serialVersionUID = 3681899760222052167L;

	/**
	 * Cached copies of the source and preload columns: setters update the field and the stored
	 * value through putInt, and getters refresh the field through readInt.
	 */
	private int source, preload;

	public PackageRecord(Cursor cursor, boolean fullRecord) {
		super(cursor, fullRecord);
	}

	public PackageRecord(int mode) {
		super(mode);
	}

	public PackageRecord(Cursor cursor) {
		super(cursor);
	}

	public PackageRecord() {

	}

	/**
	 * Builds a new record from the cursor's current row rather than filling this one;
	 * cursorToValues passes true to get the two-argument constructor, cursorToList passes false.
	 */
	public PackageRecord fromCursor(Cursor cursor, boolean fullRecord) {
		PackageRecord packageRecord;

		if (fullRecord)
			packageRecord = new PackageRecord(cursor, fullRecord);
		else
			packageRecord = new PackageRecord(cursor);

		// Each column is read through its getter and written back through its setter; for source
		// and preload this sets the cached field and, through putInt, the stored value.
		packageRecord.setId(packageRecord.getId());
		packageRecord.setTitle(packageRecord.getTitle());
		packageRecord.setSubTitle(packageRecord.getSubTitle());
		packageRecord.setRightTitle(packageRecord.getRightTitle());
		packageRecord.setType(packageRecord.getType());
		packageRecord.setState(packageRecord.getState());
		packageRecord.setRegDate(packageRecord.getRegDate());
		packageRecord.setRegTime(packageRecord.getRegTime());

		packageRecord.setSource(packageRecord.getSource());
		packageRecord.setPreload(packageRecord.getPreload());

		return packageRecord;
	}

	// Packages that have every one of the given permission titles.
	private Cursor queryWithAllTitles(ArrayList<PrivatePermission> xValues) {
		// For one to five titles, each title gets its own distinct packageId subquery and these
		// are joined on packageId, so only packages listed under every title remain; e.g. A on
		// packages 1 and 2 and B on packages 2 and 3 gives package 2 alone.
		String sqlStatement = null;
		String titles[] = null;

		// Only findBySearchTerms calls this, and only with a non-null, non-empty list, so one
		// branch is always taken before rawQuery runs.
		if (xValues != null && xValues.size() == 1) {
			// The aliases give the result the package table's own names for these six columns;
			// rightTitle, type, state and regTime are not selected.
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " a where title = ?  ) y "
					+ "on z.id = y.packageId "
					+ "order by z.subTitle";

			// Titles are bound in list order to the ? marks in the order they appear in the SQL,
			// so the array must follow the subqueries a, b, c and so on.
			titles = new String[] { xValues.get(0).getTitle() };
		} else if (xValues != null && xValues.size() == 2) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select a.packageId from"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) a,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?) b "
					+ " where a.packageId = b.packageId "
					+ " ) y "
					+ "on z.id = y.packageId order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle() };
		} else if (xValues != null && xValues.size() == 3) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select a.packageId from"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) a,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?) b,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) c "
					+ " where a.packageId = b.packageId and a.packageId = c.packageId "
					+ " ) y " + "on z.id = y.packageId order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle() };
		} else if (xValues != null && xValues.size() == 4) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select a.packageId from"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) a,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?) b,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) c,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) d "
					+ " where a.packageId = b.packageId and a.packageId = c.packageId and a.packageId = d.packageId "
					+ " ) y "
					+ "on z.id = y.packageId order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle(),
					xValues.get(3).getTitle() };
		} else if (xValues != null && xValues.size() == 5) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select a.packageId from"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) a,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?) b,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) c,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) d,"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? ) e "
					+ " where a.packageId = b.packageId and a.packageId = c.packageId and a.packageId = d.packageId and a.packageId = e.packageId "
					+ " ) y "
					+ "on z.id = y.packageId order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle(),
					xValues.get(3).getTitle(), xValues.get(4).getTitle() };
		} else if (xValues != null && xValues.size() > 5) {
			// More titles: INTERSECT keeps the packages found under every title.
			return queryWithTitles(xValues, " intersect ");
		}

		// rawQuery binds each title to its placeholder, so title text is never pasted into the SQL
		// string.
		return this.database.rawQuery(sqlStatement, titles);
	}

	// Packages of more than five titles: one select per title, joined by the given set operator.
	private Cursor queryWithTitles(ArrayList<PrivatePermission> xValues, String operator) {
		String sqlStatement = "";
		// Builds one select per title, putting the operator before every select but the first;
		// e.g. six titles with " intersect " give six selects, six ? marks and six bound titles,
		// titles[0] filling the first.
		String titles[] = new String[xValues.size()];
		for (int i = 0; i < titles.length; i++) {
			sqlStatement += (i > 0 ? operator : "") + " select packageId from "
					+ (new PackagePermission()).getTableName() + " where title = ?";
			titles[i] = xValues.get(i).getTitle();
		}
		// The combined set becomes subquery y and is joined to the package table; INTERSECT and
		// UNION both drop duplicate packageIds, so each package appears once, sorted by its label.
		sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
				+ getTableName() + " z join (" + sqlStatement + " ) y "
				+ "on z.id = y.packageId order by z.subTitle";
		return this.database.rawQuery(sqlStatement, titles);
	}

	// Packages that have at least one of the given permission titles.
	private Cursor queryWithAnyTitle(ArrayList<PrivatePermission> xValues) {
		String sqlStatement = null;
		String titles[] = null;

		// With one title, distinct drops repeated packageIds; with two to five, UNION merges the
		// per-title selects and removes duplicates, so A on 1 and 2 and B on 2 and 3 gives
		// packages 1, 2 and 3, each once.
		if (xValues != null && xValues.size() == 1) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select distinct packageId from "
					+ (new PackagePermission()).getTableName()
					+ " a where title = ?  ) y "
					+ "on z.id = y.packageId "
					+ "order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle() };
		} else if (xValues != null && xValues.size() == 2) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?  ) y "
					+ "on z.id = y.packageId "
					+ "order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle() };
		} else if (xValues != null && xValues.size() == 3) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?  ) y "
					+ "on z.id = y.packageId "
					+ "order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle() };
		} else if (xValues != null && xValues.size() == 4) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?  ) y "
					+ "on z.id = y.packageId "
					+ "order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle(),
					xValues.get(3).getTitle() };
		} else if (xValues != null && xValues.size() == 5) {
			sqlStatement = "select z.id as id, z.title as title, z.subTitle as subTitle, z.regDate as regDate, z.source as source, z.preload as preload from "
					+ getTableName()
					+ " z "
					+ "join"
					+ " (  select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ? union "
					+ " select packageId from "
					+ (new PackagePermission()).getTableName()
					+ " where title = ?  ) y "
					+ "on z.id = y.packageId " + "order by z.subTitle";

			titles = new String[] { xValues.get(0).getTitle(),
					xValues.get(1).getTitle(), xValues.get(2).getTitle(),
					xValues.get(3).getTitle(), xValues.get(4).getTitle() };
		} else if (xValues != null && xValues.size() > 5) {
			// More titles: the same UNION, one select per title.
			return queryWithTitles(xValues, " union ");
		}

		return this.database.rawQuery(sqlStatement, titles);
	}

	@Override
	public String getTableName() {
		// Used by every statement here and by the CREATE TABLE text from getIdColumn.
		return "package";
	}

	public ArrayList<PackageRecord> findByState(int xState) {
		// group by title keeps one row per package name, and SQLite fills the other columns from
		// one row of that group; the result is ordered by id.
		String sqlStatement = "select * from "
				+ getTableName()
				+ " where state = ? group by title order by id";
		// The state is bound as text, e.g. 2 becomes "2", and SQLite compares it with the INTEGER
		// column.
		String args[] = new String[] { String.valueOf(xState) };

		Cursor cursor = this.database.rawQuery(sqlStatement, args);

		// Rows are read into records before the cursor is closed below.
		ArrayList<PackageRecord> packageRecords = cursorToList(cursor);

		cursor.close();

		return packageRecords;
	}

	public ArrayList<PackageRecord> findBySearchTerms(
			ArrayList<PrivatePermission> xValues) {
		Cursor cursor = null;

		if (xValues != null && xValues.size() > 0) {
			// Only the first element's type picks the mode: SENSITIVE_KIND asks for packages with
			// any one of the titles, any other type for packages with all of them.
			if (xValues.get(0).getType() == PrivatePermission.SENSITIVE_KIND)
				cursor = queryWithAnyTitle(xValues);
			else
				cursor = queryWithAllTitles(xValues);
		}

		// A null or empty list queries nothing and finds no records.
		if (cursor == null)
			return new ArrayList<PackageRecord>();

		ArrayList<PackageRecord> xRecords = cursorToList(cursor);
		cursor.close();

		return xRecords;
	}

	/**
	 * Keys match the column names in getIdColumn. id is left out so SQLite assigns it.
	 * rightTitle, type, state and regTime are not set and stay null on insert.
	 */
	public ContentValues toContentValues(String titleColumn,
			String subTitleColumn, String dateColumn, int sourceColumn,
			int xIsPreload) {
		ContentValues values = new ContentValues();

		values.put("title", titleColumn);
		values.put("subTitle", subTitleColumn);
		values.put("regDate", dateColumn);
		values.put("source", sourceColumn);
		values.put("preload", xIsPreload);

		return values;
	}

	@Override
	public String[] getColumns() {
		// Names must match the columns in getIdColumn; findWhere and findValues select exactly
		// these.
		return new String[] { "id", "title", "subTitle", "rightTitle", "type",
				"state", "regDate", "regTime", "source", "preload" };
	}

	@Override
	public String getIdColumn() {

		// Returns the CREATE TABLE statement rather than a column name; the columns appear in the
		// same order as getColumns, and [id] INTEGER PRIMARY KEY is the table's rowid.
		return "CREATE TABLE ["
				+ getTableName()
				+ "] ( "
				+ "[id] INTEGER PRIMARY KEY, "
				+ "[title] TEXT, "
				+ "[subTitle] TEXT, "
				+ "[rightTitle] TEXT, "
				+ "[type] INTEGER, "
				+ "[state] INTEGER, "
				+ "[regDate] TEXT, "
				+ "[regTime] TEXT, "
				+ "[source] INTEGER, "
				+ "[preload] INTEGER)";

	}

	public ArrayList<PackageRecord> findWhere(PackageRecord xCriteria,
			PackageRecord xSort) {
		// A null xCriteria passes null selection and args, which selects every row, and a null
		// xSort gives no order by; where and orderBy come from those records, not from this one.
		Cursor cursor = database.query(this.getTableName(), this.getColumns(),
				xCriteria != null ? xCriteria.where : null,
				xCriteria != null ? xCriteria.getWhereArgs() : null, null,
				null, xSort != null ? xSort.orderBy : null);

		ArrayList<PackageRecord> packageRecords = cursorToList(cursor);

		cursor.close();

		return packageRecords;
	}

	public ArrayList<ContentValues> findValues(PackageRecord xCriteria,
			PackageRecord xSort) {
		// Runs the same query as findWhere but keeps each row as the ContentValues of a full
		// record.
		Cursor cursor = database.query(this.getTableName(), this.getColumns(),
				xCriteria != null ? xCriteria.where : null,
				xCriteria != null ? xCriteria.getWhereArgs() : null, null,
				null, xSort != null ? xSort.orderBy : null);

		ArrayList<ContentValues> packageRecords = cursorToValues(cursor);

		cursor.close();

		return packageRecords;
	}

	public ArrayList<ContentValues> cursorToValues(Cursor cursor) {
		ArrayList<ContentValues> xRecords = new ArrayList<ContentValues>();

		while (cursor.moveToNext()) {
			// Unlike cursorToList, each row is built as a full record and only its values map is
			// kept.
			PackageRecord subRecord = fromCursor(cursor, true);
			// Each record is detached with clearCursor before it is kept, as the caller closes the
			// cursor right after the loop.
			subRecord.clearCursor();

			xRecords.add(subRecord.values);
		}

		return xRecords;
	}

	public ArrayList<PackageRecord> cursorToList(Cursor cursor) {
		ArrayList<PackageRecord> xRecords = new ArrayList<PackageRecord>();

		// moveToNext starts before the first row on a fresh cursor, so every row is read; an empty
		// cursor gives an empty list.
		while (cursor.moveToNext()) {
			PackageRecord subRecord = fromCursor(cursor, false);
			subRecord.clearCursor();

			xRecords.add(subRecord);
		}

		return xRecords;
	}

	public void setSource(int xSource) {
		this.source = xSource;

		putInt("source", this.source);
	}

	public void setPreload(int xIsPreload) {
		this.preload = xIsPreload;
		putInt("preload", this.preload);
	}

	public int getSource() {
		// The current field is passed as readInt's second argument, and the result replaces the
		// field on every call.
		this.source = readInt("source", source);

		return source;
	}

	public int getPreload() {
		this.preload = readInt("preload", preload);
		return preload;
	}

	/**
	 * The package name is kept in the title column, the label in subTitle.
	 */
	public String getPackageName() {
		return getTitle();
	}

	public void setPackageName(String packageName) {
		setTitle(packageName);
	}

	public String getLabel() {
		return getSubTitle();
	}

	public String getDate() {
		return getRegDate();
	}

	public boolean updateMatching(PackageRecord xCriteria) {
		// This record's values become the new column values for the rows matched by xCriteria's
		// where clause and args.
		return DatabaseUtil.update(database, this.getTableName(), this.values,
				xCriteria != null ? xCriteria.where : null,
				xCriteria != null ? xCriteria.getWhereArgs() : null);
	}

	public boolean insertAll(ArrayList<ContentValues> xValues) {
		return DatabaseUtil.insertAll(database, this.getTableName(), xValues);
	}

	public ArrayList<Long> insertAllIds(ArrayList<ContentValues> xValues) {
		return DatabaseUtil.insertAllGetIds(database, this.getTableName(),
				xValues);
	}

	public boolean insert() {
		// Inserts this record's values map as one row; insertReturningId does the same but returns
		// the id from DatabaseUtil.insertRow.
		return DatabaseUtil.insert(database, this.getTableName(),
				this.values);
	}

	public long insertReturningId() {
		return DatabaseUtil.insertRow(database, this.getTableName(),
				this.values);
	}

	public int count() {
		return DatabaseUtil.count(database, this.getTableName());
	}

	public boolean deleteMatching(PackageRecord xCriteria) {
		// Only xCriteria's where clause and args pick the rows to delete; this record's own values
		// play no part.
		return DatabaseUtil.delete(database, this.getTableName(),
				xCriteria != null ? xCriteria.where : null,
				xCriteria != null ? xCriteria.getWhereArgs() : null);
	}
}
