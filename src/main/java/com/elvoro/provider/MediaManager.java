/*
 * Reads media rows from whatever content URI the caller passes, using MediaHelper's id and path
 * projection, and returns them as MediaItem lists. readItems drains and closes the cursor and
 * returns an empty list for a null cursor.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class MediaManager 
{
	public static int SORT_NONE = 0;
	public static int SORT_ASC = 1;
	public static int SORT_DESC = 2;

	private Context context;
	private ContentResolver resolver;
	private MediaHelper helper;
	
	public MediaManager(Context context) 
	{
		this.context = context;
		this.resolver = this.context.getContentResolver();
		helper = new MediaHelper();		
	}
	
	private ArrayList<MediaItem> readItems(Cursor cursor) 
	{
		ArrayList<MediaItem> items = new ArrayList<MediaItem>();
		
		MediaItem item;
		if (cursor!=null) 
		{
			while (cursor.moveToNext()) 
			{
				item = helper.parseItem(cursor);
				items.add(item);
			}
			cursor.close();
		}
		return items;
	}
	
	public ArrayList<MediaItem> getItems(Uri uri)
	{
		// No selection or sort order is applied, so every row of the given URI is returned in the
		// order the provider chooses.
		return readItems(resolver.query(uri, helper.getProjection(), null, null, null));
	}

	public void dumpMedia(Uri uri)
	{
		Cursor cursor = DatabaseUtil.query(
				context, 
				uri, 
				null, null, null, null);
		// The cursor comes from DatabaseUtil.query with all columns and is closed here after
		// logging.
		DatabaseUtil.logCursorLimited(cursor, 1);
		cursor.close();
	}	
}
