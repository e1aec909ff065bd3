package com.elvoro.provider;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import com.elvoro.util.DatabaseUtil;

/**
 * Supplies the SMS URI, columns and box values, and turns a cursor row into a MessageItem.
 */
public class MessageProvider {

	private Uri uri = Uri.parse("content://sms");
	/**
	 * getProjection returns this array itself, so a caller that changes its elements changes what
	 * later callers of this instance get.
	 */
	private String[] projection = new String[] {
			"_id",
			"address",
			"date",
			"body",
			"type"
	};

	public Uri getUri()
	{
		return uri;
	}

	public String[] getProjection()
	{
		return projection;
	}

	public String getDateColumn()
	{
		return "date";
	}

	public String getTypeColumn()
	{
		return "type";
	}

	public String getAddressColumn()
	{
		return "address";
	}

	/**
	 * The type value of received messages (Telephony's MESSAGE_TYPE_INBOX).
	 */
	public int getInboxBox()
	{
		return Telephony.Sms.MESSAGE_TYPE_INBOX;
	}

	/**
	 * The type value of sent messages (Telephony's MESSAGE_TYPE_SENT).
	 */
	public int getSentBox()
	{
		return Telephony.Sms.MESSAGE_TYPE_SENT;
	}

	/**
	 * Columns are read by name, not by position, so the cursor only needs to contain all five
	 * names.
	 */
	public MessageItem readMessage(Cursor cursor)
	{
		MessageItem item = new MessageItem();
		item.setId(DatabaseUtil.getLong(cursor, "_id"));
		item.setAddress(DatabaseUtil.getString(cursor, "address"));
		item.setDate(DatabaseUtil.getLong(cursor, "date"));
		item.setBody(DatabaseUtil.getString(cursor, "body"));
		item.setType(DatabaseUtil.getInt(cursor, "type"));
		return item;
	}
}
