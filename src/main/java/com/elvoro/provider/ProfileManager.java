/*
 * Reads the profile rows through ProfileHelper. For each row it loads the thumbnail into the
 * record as a 200 by 200 drawable before adding the record to the list. readProfiles closes the
 * cursor and returns an empty list for a null cursor, while dumpProfiles logs the raw rows
 * instead.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class ProfileManager {

	public static int SORT_NONE = 0;
	public static int SORT_ASC = 1;
	public static int SORT_DESC = 2;

	private Context context;
	private ContentResolver resolver;
	private ProfileHelper helper;

	public ProfileManager(Context context) 
	{
		this.context = context;
		this.resolver = this.context.getContentResolver();
		helper = new ProfileHelper();
	}

	private ArrayList<ProfileRecord> readProfiles(Cursor cursor) 
	{
		ArrayList<ProfileRecord> profiles = new ArrayList<ProfileRecord>();

		ProfileRecord profile;
		if (cursor!=null) 
		{
			while (cursor.moveToNext()) 
			{
				profile = helper.parseProfile(cursor);
				// The photo is read separately for each row from its thumbnail URI; a null URI or
				// a stream that cannot be opened leaves the photo null.
				profile.setPhoto(
						profile.loadPhoto(
								resolver, 
								profile.getThumbUri(),
								200, 200
						)
				);
				profiles.add(profile);
			}
			cursor.close();
		}
		return profiles;
	}	

	public ArrayList<ProfileRecord> getProfiles()
	{
		return readProfiles(resolver.query(
				helper.getUri(), 
				helper.getProjection(), 
				null,
				null, 
				null));
	}
	
	public void dumpProfiles()
	{
		Cursor cursor = DatabaseUtil.query(
				context, 
				helper.getUri(), 
				null, null, null, null);
		DatabaseUtil.logCursorLimited(cursor, 1);
		cursor.close();
	}
}
