/*
 * Describes queries on the contacts provider's phone data rows: the URI, a fixed projection, sort
 * text on display_name, and selection text limiting rows to the phone MIME type and optionally to
 * one data1 value. parseContact turns a row from that projection into a ContactRecord and stores
 * data1, the number for phone rows, as the record's name. Every method checks state against
 * STATE_READY; only the constructor assigns state.
 */
package com.elvoro.provider;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elvoro.util.DatabaseUtil;

public class ContactHelper 
{
	private static int STATE_READY = 0;
	private static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
	/**
	 * These are raw column names of the contacts data table, and parseContact reads every one of
	 * them by name.
	 */
	private static String[] projection = new String[] {
		"_id",
		"contact_id",
		"raw_contact_id",
		"account_name",
		"account_type",
		"data1",
		"display_name"
	};
	private int state;

	/**
	 * MIME type strings of contact data rows; only MIME_PHONE is used by the selections in this
	 * class.
	 */
	public static String MIME_NICKNAME = "vnd.android.cursor.item/nickname";
	public static String MIME_WEBSITE = "vnd.android.cursor.item/website";
	public static String MIME_POSTAL_ADDRESS = "vnd.android.cursor.item/postal-address_v2";
	public static String MIME_PHOTO = "vnd.android.cursor.item/photo";
	public static String MIME_EVENT = "vnd.android.cursor.item/contact_event";
	public static String MIME_NOTE = "vnd.android.cursor.item/note";
	public static String MIME_PHONE = "vnd.android.cursor.item/phone_v2";
	public static String MIME_IM = "vnd.android.cursor.item/im";
	public static String MIME_GROUP_MEMBERSHIP = "vnd.android.cursor.item/group_membership";
	public static String MIME_ORGANIZATION = "vnd.android.cursor.item/organization";
	public static String MIME_EMAIL = "vnd.android.cursor.item/email_v2";
	public static String MIME_NAME = "vnd.android.cursor.item/name";
	public static String MIME_MISC = "vnd.com.google.cursor.item/contact_misc";
	
	// Cursor sort options
	public static int SORT_NONE = 0;
	/**
	 * getSortOrder accepts these values; any other value gives a null order.
	 */
	public static int SORT_NAME_ASC = 1;
	public static int SORT_NAME_DESC = 2;

	public ContactHelper() 
	{
		state = STATE_READY;
	}
	
	public Uri getUri()
	{
		Uri tempUri = null;
		if (state==STATE_READY) tempUri = phoneUri;
		return tempUri;
	}
	
	public ContactRecord parseContact(Cursor cursor)
	{
		ContactRecord contact = new ContactRecord();
		if (state==STATE_READY)
		{
			// The three id columns go through Long.parseLong, which throws NumberFormatException
			// on text that is not a whole number.
			contact.setId(Long.parseLong(DatabaseUtil.getString(cursor, "_id")));
			contact.setContactId(Long.parseLong(DatabaseUtil.getString(cursor, "contact_id")));
			contact.setRawContactId(Long.parseLong(DatabaseUtil.getString(cursor, "raw_contact_id")));
			contact.setName(DatabaseUtil.getString(cursor, "data1"));
			contact.setAccountName(DatabaseUtil.getString(cursor, "account_name"));
			contact.setAccountType(DatabaseUtil.getString(cursor, "account_type"));
			contact.setDisplayName(DatabaseUtil.getString(cursor, "display_name"));
		}
		return contact;
	}
	
	public String getSortOrder(int sort)
	{
		String order = null;
		if (state==STATE_READY)
		{
			// SORT_NONE gives null, and an unrecognised value also stays null. For example,
			// SORT_NAME_DESC gives "display_name DESC".
			if (sort==SORT_NONE) order = null;
			else
			{
				if (sort==SORT_NAME_ASC) order = "display_name ASC";
				else if (sort==SORT_NAME_DESC) order = "display_name DESC";
			}
		}
		return order;
	}
	
	// The value is quoted and escaped as an SQL string literal
	public String getDataSelection(String dataValue)
	{
		String selection = null;
		if (state==STATE_READY)
			selection = "data1 = " + DatabaseUtils.sqlEscapeString(String.valueOf(dataValue));
		return selection;
	}
	
	public Uri getContactsUri()
	{
		Uri temp = null;
		if (state==STATE_READY)
		{
			temp = ContactsContract.Contacts.CONTENT_URI;
		}
		return temp;
	}
	
	public String[] getProjection()
	{
		String[] temp = null;
		if (state==STATE_READY)
		{
			temp = projection;
		}
		return temp;
	}
	
	public String getMimeSelection()
	{
		String selection = null;
		if (state==STATE_READY) 
		{
			// Yields mimetype = 'vnd.android.cursor.item/phone_v2', so queries using it return
			// only phone-number rows.
			selection = "mimetype = " + "'" + MIME_PHONE + "'";			
		}
		return selection;
	}	
}
