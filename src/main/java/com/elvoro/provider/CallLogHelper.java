/*
 * Describes how call-log rows are read: the URI, the projected columns, the date sort text, and
 * how one cursor row becomes a CallRecord. Every getter and the parser check state against
 * STATE_READY; state is private and only the constructor assigns it, so in the shown code the
 * checks always pass. CallLogManager pairs getProjection with parseCall, and parseCall reads every
 * column of that projection by name.
 */
package com.elvoro.provider;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.util.Log;

import com.elvoro.util.DatabaseUtil;

public class CallLogHelper {
	
	// Status code to decide if we can access contents of the provider
	private static int STATE_READY = 0;
	
	private Uri uri;
	private String[] projection;
	private String sortColumn;
	private int state;
	
	public CallLogHelper() 
	{
		this.uri = CallLog.Calls.CONTENT_URI;
		this.projection = new String[] {
				CallLog.Calls._ID,
				CallLog.Calls.CACHED_NAME,
				CallLog.Calls.DATE,
				CallLog.Calls.DURATION,
				CallLog.Calls.NUMBER,
				CallLog.Calls.TYPE
		};
		this.sortColumn = CallLog.Calls.DATE;
		this.state = STATE_READY;
	}
	
	// Maps the provider's call type to a CallRecord type, -1 if unknown
	public int getCallType(int inputType)
	{
		if (state==STATE_READY)
		{
			// Provider codes map one-to-one onto CallRecord constants, and the raw value 15 maps
			// to TYPE_UNKNOWN. For example, the incoming type gives TYPE_INCOMING, which is 0.
			if (inputType==CallLog.Calls.INCOMING_TYPE)
				return CallRecord.TYPE_INCOMING;
			else
				if (inputType==CallLog.Calls.OUTGOING_TYPE)
					return CallRecord.TYPE_OUTGOING;
				else
					if (inputType==CallLog.Calls.MISSED_TYPE)
						return CallRecord.TYPE_MISSED;
					else
						if (inputType==CallLog.Calls.VOICEMAIL_TYPE)
							return CallRecord.TYPE_VOICEMAIL;
						else
							if (inputType==CallLog.Calls.BLOCKED_TYPE)
								return CallRecord.TYPE_BLOCKED;
							else
								if (inputType==CallLog.Calls.REJECTED_TYPE)
									return CallRecord.TYPE_REJECTED;
								else
									if (inputType==15)
										return CallRecord.TYPE_UNKNOWN;
									else
										if (inputType==CallLog.Calls.ANSWERED_EXTERNALLY_TYPE)
											return CallRecord.TYPE_ANSWERED_EXTERNALLY;
										else {
											// Unmatched codes are only logged, then fall through
											// to the -1 result.
											Log.e("Mcu Provider", "inputType: "+inputType);
										}
		}		
		return -1;
	}
	
	public Uri getUri()
	{
		Uri tempUri = null;
		if (state==STATE_READY) tempUri = uri;
		return tempUri;
	}
	
	public CallRecord parseCall(Cursor cursor)
	{
		CallRecord item = new CallRecord();
		if (state==STATE_READY)
		{
			// Text that is not a whole number makes parseLong or parseInt throw
			// NumberFormatException. Nothing here catches it, so one such id, duration or type
			// ends the whole read.
			item.setId(Long.parseLong(DatabaseUtil.getString(cursor, CallLog.Calls._ID)));
			item.setName(DatabaseUtil.getString(cursor, CallLog.Calls.CACHED_NAME));
			// setDate stores the millisecond text as formatted date text; text that does not parse
			// is stored unchanged.
			item.setDate(DatabaseUtil.getString(cursor, CallLog.Calls.DATE));
			item.setDuration(Integer.parseInt(DatabaseUtil.getString(cursor, CallLog.Calls.DURATION)));
			item.setNumber(DatabaseUtil.getString(cursor, CallLog.Calls.NUMBER));
			// The raw type goes through getCallType, so an unrecognised code is stored as -1.
			item.setType(getCallType(Integer.parseInt(DatabaseUtil.getString(cursor, CallLog.Calls.TYPE))));
		}
		return item;
	}
	
	/**
	 * Builds ORDER BY text on the date column; for example, true gives "date ASC" and false gives
	 * "date DESC".
	 */
	public String getSortOrder(boolean asc)
	{
		String order = null;
		if (state==STATE_READY)
		{
			if (asc) order = sortColumn + " ASC";
			else order = sortColumn + " DESC";
		}
		return order;
	}
	
	public String[] getProjection()
	{
		String[] temp = null;
		// Returns the internal array itself, not a copy, so writing into it changes the projection
		// for later queries.
		if (state==STATE_READY) temp = this.projection;
		return temp;
	}
	
	public String getNumberColumn()
	{
		String temp = null;
		if (state==STATE_READY) temp = CallLog.Calls.NUMBER;
		return temp;
	}
	
	public String getIdColumn()
	{
		String idColumn = null;
		if (state==STATE_READY) idColumn = CallLog.Calls._ID;
		return idColumn;
	}
}
