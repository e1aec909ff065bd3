/*
 * Runs call-log queries through the content resolver and turns each cursor into a list of
 * CallRecord, with CallLogHelper supplying the URI, columns, sort text and row parsing. Each list
 * method passes its cursor to readCalls, which drains it, closes it, and returns an empty list for
 * a null cursor. Row limits are added to the URI as the provider's limit query parameter rather
 * than to the sort text.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class CallLogManager 
{
	public static int SORT_NONE = 0;
	public static int SORT_ASC = 1;
	public static int SORT_DESC = 2;

	private Context context;
	private ContentResolver resolver;
	private CallLogHelper helper;
	
	public CallLogManager(Context context)
	{
		this.context = context;
		this.resolver = this.context.getContentResolver();
		helper = new CallLogHelper();
	}
	
	private ArrayList<CallRecord> readCalls(Cursor cursor) 
	{
		ArrayList<CallRecord> calls = new ArrayList<CallRecord>();
		
		CallRecord call;
		if (cursor!=null) 
		{
			while (cursor.moveToNext()) 
			{
				call = helper.parseCall(cursor);
				calls.add(call);
			}
			cursor.close();
		}
		return calls;
	}
	
	private String getSortOrder(int sort)
	{
		String sortOrder = "";
		// SORT_NONE, and any value other than SORT_ASC or SORT_DESC, leaves the sort text empty.
		if (sort==SORT_NONE) {}
		else if (sort==SORT_ASC) sortOrder = helper.getSortOrder(true);
		else if (sort==SORT_DESC) sortOrder = helper.getSortOrder(false);
		return sortOrder;
	}
	
	public ArrayList<CallRecord> getCalls(int sort)
	{
		String sortOrder = getSortOrder(sort);
		return readCalls(resolver.query(
				helper.getUri(), 
				helper.getProjection(), 
				null, null, 
				sortOrder)
		);		
	}
	
	public ArrayList<CallRecord> getCallsWithLimit(int sort, int limit)
	{
		String sortOrder = getSortOrder(sort);
		// The limit goes as the provider's "limit" query parameter; the order text stays plain.
		return readCalls(resolver.query(
				limitedUri(limit), 
				helper.getProjection(), 
				null, null, 
				sortOrder));
	}
	
	/**
	 * The long id is written straight into the selection; for example, 120 gives "_id > 120". No
	 * sort order is passed.
	 */
	public ArrayList<CallRecord> getCallsAfter(long id)
	{
		return readCalls(resolver.query(
				helper.getUri(), 
				helper.getProjection(), 
				helper.getIdColumn() + " > " + id, 
				null, 
				null)
		);
	}
	
	public ArrayList<CallRecord> getLatestCallByNumber(String number)
	{
		// String.valueOf turns a null number into the text "null", which is then bound as a
		// literal selection argument.
		String args[] = {String.valueOf(number)};
		// The provider is asked for one row with date descending, so the list holds the most
		// recent call for that exact number text.
		return readCalls(
			resolver.query(
				limitedUri(1),
				helper.getProjection(),
				helper.getNumberColumn() + " = ?",
				args, 
				helper.getSortOrder(false)
			)
		);
	}

	/**
	 * Adds the call log's limit query parameter; for example, 5 yields the call URI with limit=5
	 * appended.
	 */
	private Uri limitedUri(int limit)
	{
		return helper.getUri().buildUpon()
				.appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, String.valueOf(limit)).build();
	}
	
	/**
	 * Queries every column with a null projection, hands the cursor to
	 * DatabaseUtil.logCursorLimited, then closes it here.
	 */
	public void dumpCalls()
	{
		Cursor cursor = DatabaseUtil.query(
				context, 
				helper.getUri(), 
				null, null, null, null);
		DatabaseUtil.logCursorLimited(cursor, 1);
		cursor.close();
	}
}
