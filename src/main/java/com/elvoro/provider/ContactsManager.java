/*
 * Queries the contacts provider's phone rows and loads contact photos. List methods build their
 * selection from ContactHelper's phone MIME filter, optionally joined with an escaped data1 match,
 * and pass the cursor to readContacts, which parses, collects and closes it. Photo lookups first
 * find the phone rows matching a number, then open each row's aggregate contact photo stream and
 * scale it to the requested size. A contact with several matching rows therefore yields one photo
 * per row.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elvoro.util.BitmapUtils;
import com.elvoro.util.DatabaseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactsManager 
{
	public static int SORT_NONE = 0;
	public static int SORT_ASC = 1;
	public static int SORT_DESC = 2;

	private Context context;
	private ContentResolver resolver;
	private ContactHelper helper;
	
	public ContactsManager(Context context) 
	{
		this.context = context;
		this.resolver = this.context.getContentResolver();
		helper = new ContactHelper();		
	}
	
	private ArrayList<ContactRecord> readContacts(Cursor cursor) 
	{
		ArrayList<ContactRecord> contacts = new ArrayList<ContactRecord>();
		
		ContactRecord contact;
		if (cursor!=null) 
		{
			while (cursor.moveToNext()) 
			{
				contact = helper.parseContact(cursor);
				contacts.add(contact);
			}
			cursor.close();
		}
		return contacts;
	}
	
	/**
	 * Builds the contact URI from the aggregate contact id. Returns null when the provider gives
	 * no photo stream; otherwise the stream is closed here after decoding.
	 */
	public Drawable getContactPhoto(long contactId, int width, int height)
	{
		Drawable d = null;	 
		Uri contacturi = ContentUris.withAppendedId(helper.getContactsUri(), contactId);
	    InputStream inputstream = ContactsContract.Contacts.openContactPhotoInputStream(
	    		             resolver, contacturi);		
	    if(inputstream != null){
	      d = BitmapUtils.toScaledDrawable(BitmapUtils.decodeStream(inputstream), width, height);
	      try { inputstream.close(); } catch (IOException e) { }
	      System.gc();
	    }
	    return d;	
	}
	
	/**
	 * Returns the first element of getContactPhotos, which is itself null when that contact has no
	 * photo. Also returns null when no row matches.
	 */
	public Drawable getFirstContactPhoto(String number, int width, int height)
	{
		ArrayList<Drawable> photos;
		photos = getContactPhotos(number, width, height);
		if (photos.size()>0) return photos.get(0);
		else return null;
	}

	/**
	 * The sort value goes to ContactHelper.getSortOrder, so it is read as ContactHelper's SORT_
	 * constants. This class's SORT_ASC and SORT_DESC have the same values, 1 and 2.
	 */
	public ArrayList<ContactRecord> getContactsSorted(int sort)
	{
		String sortOrder = helper.getSortOrder(sort);
		return readContacts(resolver.query(
				helper.getUri(), 
				helper.getProjection(), 
				helper.getMimeSelection(), 
				null, 
				sortOrder));
	}
	
	public ArrayList<ContactRecord> getContactsByValue(String dataValue)
	{
		String mimeSelection = helper.getMimeSelection();
		String dataSelection = helper.getDataSelection(dataValue);
		// The two parts are joined with "and"; for example, 555 gives the phone mimetype filter
		// and data1 = '555'. The match is on exact text, so a differently formatted number does
		// not match.
		String selection = mimeSelection + " and " + dataSelection;
		return readContacts(
				resolver.query(
						helper.getUri(), 
						helper.getProjection(), 
						selection, 
						null, 
						null));
	}
	
	/**
	 * Queries every column with a null projection, hands the cursor to
	 * DatabaseUtil.logCursorLimited, then closes it here.
	 */
	public void dumpContacts()
	{
		Cursor cursor = DatabaseUtil.query(
				context, 
				helper.getUri(), 
				null, null, null, null);
		DatabaseUtil.logCursorLimited(cursor, 1);
		cursor.close();
	}
	
	public ArrayList<Drawable> getContactPhotos(String number, int width, int height)
	{
		ArrayList<Drawable> photos;
		ArrayList<ContactRecord> contacts;
		String mimeSelection = helper.getMimeSelection();
		String dataSelection = helper.getDataSelection(number);
		String selection = mimeSelection + " and " + dataSelection;
		contacts = readContacts(
				resolver.query(
						helper.getUri(), 
						helper.getProjection(), 
						selection, 
						null, 
						null));
		photos = new ArrayList<Drawable>();
		// Adds one entry per matching row, including null entries for contacts without a photo, so
		// the list size equals the row count.
		for (int i=0; i<contacts.size(); i++)
		{
			photos.add(getContactPhoto(contacts.get(i).getContactId(), width, height));
		}
		return photos;
	}
}
