/*
 * Parses media rows that carry an _id and a _data path into MediaItem objects and supplies that
 * two-column projection. state starts enabled, and nothing in the shown code changes it.
 */
package com.elvoro.provider;

import android.database.Cursor;

import com.elvoro.util.DatabaseUtil;

public class MediaHelper 
{
	private static int STATE_DISABLED = 0;
	private static int STATE_ENABLED = 1;
	
	private String[] projection = {
			"_id",
			"_data"
	};

	private int state = STATE_ENABLED;
	
	public MediaItem parseItem(Cursor cursor)
	{
		MediaItem item = new MediaItem();
		if (state==STATE_ENABLED)
		{
			item.setId(Long.parseLong(DatabaseUtil.getString(cursor, "_id")));
			item.setPath(DatabaseUtil.getString(cursor, "_data"));
		}
		return item;
	}
	
	public String[] getProjection()
	{
		String[] prj = null;
		if (state==STATE_ENABLED) prj = projection;
		return prj;
	}	
}
