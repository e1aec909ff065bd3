/*
 * Describes the query for the device owner's profile in the contacts provider and parses its rows
 * into ProfileRecord. The constructor enables the helper only when DeviceUtils.supportsProfile
 * reports support. When the helper is disabled, getUri returns Uri.parse of empty text,
 * getProjection returns null, and parseProfile returns a record with no fields set.
 */
package com.elvoro.provider;

import android.database.Cursor;
import android.net.Uri;

import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.DeviceUtils;

public class ProfileHelper {
	private static int STATE_ENABLED = 1;
	private static int STATE_DISABLED = 0;
	private Uri profileUri = Uri.parse("content://com.android.contacts/profile");	
	private String[] projection = new String[] {
			"_id",
			"photo_uri",
			"photo_thumb_uri",
			"photo_id",
			"display_name"
	};
	
	private int state;
	
	public ProfileHelper() 
	{
		if (DeviceUtils.supportsProfile())
			state = STATE_ENABLED;
		else
			state = STATE_DISABLED;
	}
	
	public Uri getUri()
	{
		Uri temp;
		if (state==STATE_ENABLED)
			temp = profileUri;
		else
			temp = Uri.parse("");
		return temp;
	}
	
	public ProfileRecord parseProfile(Cursor cursor)
	{
		ProfileRecord profile = new ProfileRecord();
		if (state==STATE_ENABLED)
		{
			profile.setId(
					Long.parseLong(
							DatabaseUtil.getString(cursor, "_id")));
			profile.setPhotoUri(DatabaseUtil.getString(cursor, "photo_uri"));
			profile.setThumbUri(DatabaseUtil.getString(cursor, "photo_thumb_uri"));
			// On a parse failure photoId keeps its default of 0, and the display name is still
			// read afterwards.
			try
			{
				profile.setPhotoId(
						Long.parseLong(
								DatabaseUtil.getString(cursor, "photo_id")));	
			} catch (NumberFormatException e)
			{
				// the profile may have no photo
			}
			profile.setDisplayName(DatabaseUtil.getString(cursor, "display_name"));
		}
		return profile;
	}
	
	public String[] getProjection()
	{
		String[] prj = null;
		if (state==STATE_ENABLED) prj = projection;
		return prj;
	}
}
