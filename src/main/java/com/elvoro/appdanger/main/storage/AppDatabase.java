package com.elvoro.appdanger.main.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.appdanger.model.PackagePermission;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.database.model.SqlQueryBuilder;

import java.util.ArrayList;

/**
 * Database access for package records, their permissions and the
 * private permission list. Connections are opened through synchronized
 * methods.
 */
public class AppDatabase {

	// Private members
	private Context context;
	private DatabaseHelper helper;

	// Constructor
	public AppDatabase(Context context) {

		// Each AppDatabase has its own helper, which is passed this instance as its owner.
		helper = new DatabaseHelper(this, context);
		this.context = context;

	}// end constructor

	// synchronized open, readable
	private synchronized SQLiteDatabase openReadable() {

		// Every public method opens a connection here or in openWritable and closes it through the
		// model object before returning.
		return helper.getReadableDatabase();
	}

	// synchronized open, writable
	private synchronized SQLiteDatabase openWritable() {

		return helper.getWritableDatabase();
	}

	// ///////////////////////
	//
	// PUBLIC METHODS
	//
	// ///////////////////////

	/**
	 * Count all package records.
	 * 
	 */
	public int countRecords() {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		service.setDatabase(openReadable());

		int count = service.count();				
		service.closeDatabase();

		return count;

	}// end countRecords

	/**
	 * 
	 * @param kind
	 * @return
	 */
	public ArrayList<PrivatePermission> findByScan(int kind) {

		PrivatePermission perms = new PrivatePermission(
				SqlQueryBuilder.MODE_VALUES);
		perms.setDatabase(openReadable());

		ArrayList<PrivatePermission> result = perms.queryByType(kind);
		perms.closeDatabase();

		return result;

	}// end findByScan

	/**
	 * Sets state on every private permission row whose title id equals titleId. The
	 * MODE_VALUES object carries the new value and the MODE_WHERE object carries the match.
	 */
	public boolean updateRecord(int titleId, int state) {

		//set new state
		PrivatePermission newValue = new PrivatePermission(SqlQueryBuilder.MODE_VALUES);
		newValue.setState(state);
		
		//find where title id matches
		PrivatePermission condition = new PrivatePermission(SqlQueryBuilder.MODE_WHERE);
		condition.setTitleId(titleId);

		newValue.setDatabase(openWritable());
		boolean success = newValue.updateMatching(condition);
		newValue.closeDatabase();

		return success;
		
	}//end updateRecord
	
	
	/**
	 * 
	 * @param name
	 * @return
	 */
	public boolean deleteByName(String name) {

		// The id is looked up before the record is deleted, because afterwards the name would no
		// longer find it. It is -1 when no record has this name.
		int id = findIdByName(name);

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		PackageRecord condition = new PackageRecord(SqlQueryBuilder.MODE_WHERE);
		condition.setPackageName(name);

		service.setDatabase(openWritable());
		boolean success = service.deleteMatching(condition);
		service.closeDatabase();

		// Permission rows are deleted by that id whether or not the record delete succeeded, even
		// when the id is -1.
		boolean scanDeleted = deleteTag(id);

		// True only when both deletes report success.
		return (success && scanDeleted);

	}// end member method

	/**
	 * 
	 * @param items
	 * @return
	 */
	public boolean saveItems(ArrayList<AppDetail> items) {

		// insertion
		ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();

		// Builds one row per item in list order, so the ids returned by insertAllIds line up with
		// items by index.
		for (int i = 0; i < items.size(); i++) {
			PackageRecord service = new PackageRecord();
			cvs.add(service.toContentValues(items.get(i).getPackageName(),
					items.get(i).getAppLabel(), items.get(i).getInstallPath(),
					items.get(i).getType(), items.get(i).getFlag()));
		}// end for

		// connect to database and save
		PackageRecord packages = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		packages.setDatabase(openWritable());
		ArrayList<Long> result = packages.insertAllIds(cvs);

		// assign dbIds to new items
		// Item i gets result.get(i). Items past the end of result, or every item when result is
		// null, keep their previous value.
		for (int i = 0; i < items.size(); i++) {
			if (result != null && result.size() > i) {
				// The new row id is kept through setTrafficBytes. saveTags reads it back with
				// getTrafficBytes as the package id for each permission row.
				items.get(i).setTrafficBytes(result.get(i));
			}
		}// end for

		packages.closeDatabase();

		// Only the permission save result is returned; the outcome of the record insert is not
		// reported.
		return saveTags(items);

	}// end saveItems

	/**
	 * PUBLIC METHOD: Clear package records table
	 * 
	 * @return Success
	 */
	public boolean clearAll() {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);

		service.setDatabase(openWritable());
		// null=all; an empty table counts as cleared
		boolean success = service.deleteMatching(null) || service.count() == 0;
		service.closeDatabase();

		return success;

	}// end clearAll()

	/**
	 * Insert all found permissions using one dbId per item
	 * 
	 * @param items
	 *            Items to add permission references for
	 * @return Success
	 */
	public boolean saveTags(ArrayList<AppDetail> items) {

		// insertion
		ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();

		// for each item
		for (int i = 0; i < items.size(); i++) {

			// get it's permissions
			String[] permCategories = items.get(i).getPermissions();

			// An item with null permissions adds no rows.
			if (permCategories != null) {

				// if it has permissions
				for (int k = 0; k < permCategories.length; k++) {

					// assign the same dbId along with each tag
					PackagePermission meta = new PackagePermission();
					// Every permission of an item carries that item's stored id. For example, an
					// item with id 7 and three permissions gives three rows, each with 7.
					cvs.add(meta.toContentValues(permCategories[k], items
							.get(i).getTrafficBytes()));

				}// end inner for

			}// end if
		}// end outer for

		// save meta data in it's table
		PackagePermission search = new PackagePermission(SqlQueryBuilder.MODE_VALUES);
		search.setDatabase(openWritable());

		// Called even when cvs is empty, for example when no item has permissions.
		boolean success = search.insertAll(cvs);
		search.closeDatabase();

		return success;

	}// end saveTags

	/**
	 * Retrieve the id of the first package record with this name, or -1.
	 * 
	 * @param name
	 * @return
	 */
	public int findIdByName(String name) {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);

		PackageRecord condition = new PackageRecord(SqlQueryBuilder.MODE_WHERE);
		condition.setPackageName(name);

		// start the search
		service.setDatabase(openReadable());

		ArrayList<PackageRecord> result = service.findWhere(condition, null);
		service.closeDatabase();

		// When several records share the name, the first one returned wins. A null or empty result
		// gives -1.
		if (result != null && result.size() > 0) {
			return result.get(0).getId();
		} // end outer if

		return -1;

	}// end findIdByName

	/**
	 * 
	 * @param titleId
	 * @return
	 */
	public ArrayList<PrivatePermission> findItemsByScan(int titleId) {

		PrivatePermission service = new PrivatePermission(SqlQueryBuilder.MODE_VALUES);
		PrivatePermission condition = new PrivatePermission(SqlQueryBuilder.MODE_WHERE);
		condition.setTitleId(titleId);

		service.setDatabase(openReadable());

		ArrayList<PrivatePermission> result = service.findWhere(condition, null);
		service.closeDatabase();

		return result;

	}// end method

	/**
	 * 
	 * @return
	 */
	public ArrayList<PackageRecord> listAll() {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		PackageRecord condition = new PackageRecord(SqlQueryBuilder.MODE_ORDER);
		// An order-mode condition with no where condition, so findWhere covers every record.
		condition.setLimit(SqlQueryBuilder.SPACE, 0);
		condition.setSubTitle("");

		service.setDatabase(openReadable());

		ArrayList<PackageRecord> result = service.findWhere(null, condition);
		service.closeDatabase();

		return result;

	}// end listAll

	/**
	 * Query and return the package records matching the given items.
	 * 
	 * @param items
	 *            List of search terms
	 * @return
	 */
	public ArrayList<PackageRecord> listByItems(ArrayList<PrivatePermission> items) {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		service.setDatabase(openReadable());
		ArrayList<PackageRecord> result = service.findBySearchTerms(items);
		service.closeDatabase();

		return result;

	}// end method

	/**
	 * 
	 */
	public ArrayList<PackageRecord> findByName(String name) {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		PackageRecord condition = new PackageRecord(SqlQueryBuilder.MODE_WHERE);
		condition.setPackageName(name);

		// start the search
		service.setDatabase(openReadable());
		ArrayList<PackageRecord> result = service.findWhere(condition, null);
		service.closeDatabase();

		return result;

	}// end findByName

	/**
	 * 
	 * @param packageId
	 * @return
	 */
	public boolean deleteTag(int packageId) {

		PackagePermission service = new PackagePermission(SqlQueryBuilder.MODE_VALUES);
		PackagePermission condition = new PackagePermission(SqlQueryBuilder.MODE_WHERE);

		// Removes every package permission row whose package id equals packageId.
		condition.setPackageId(packageId);

		service.setDatabase(openWritable());

		boolean success = service.deleteMatching(condition);
		service.closeDatabase();

		return success;

	}// end deleteTag

	/**
	 * PUBLIC: Clear package permission table
	 * 
	 * @return Success
	 */
	public boolean clearTags() {

		PackagePermission service = new PackagePermission(SqlQueryBuilder.MODE_VALUES);
		service.setDatabase(openWritable());

		// null=all; an empty table counts as cleared
		boolean success = service.deleteMatching(null) || service.count() == 0;

		service.closeDatabase();

		return success;

	}// end clearTags()

	/**
	 * Retrieve the package records with this id
	 * 
	 * @param id
	 * @return
	 */
	public ArrayList<PackageRecord> findById(int id) {

		PackageRecord service = new PackageRecord(SqlQueryBuilder.MODE_VALUES);
		PackageRecord condition = new PackageRecord(SqlQueryBuilder.MODE_WHERE);
		condition.setId(id);

		service.setDatabase(openReadable());
		ArrayList<PackageRecord> result = service.findWhere(condition, null);
		service.closeDatabase();

		return result;

	}// end findById

}// end class
