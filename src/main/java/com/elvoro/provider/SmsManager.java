/*
 * Queries SMS rows through MessageProvider's URI and column names. Full reads become MessageItem
 * lists, and the four count methods return how many inbox or sent messages fall in a date range,
 * optionally for one address. Each count method turns day strings into millisecond bounds, binds
 * them with the box type as selection arguments, and reads the count(*) alias from the result row.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.elvoro.util.DateBase;
import com.elvoro.util.DatabaseUtil;

import java.util.ArrayList;

public class SmsManager 
{
	private ContentResolver resolver;
	private MessageProvider helper;
	
	public SmsManager(Context context) 
	{
		this.resolver = context.getContentResolver();
		helper = new MessageProvider();		
	}
	
	private ArrayList<MessageItem> readSms(Cursor cursor) 
	{
		ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
		
		MessageItem item;
		if (cursor!=null) 
		{
			while (cursor.moveToNext()) 
			{
				item = helper.readMessage(cursor);
				messages.add(item);
			}
			cursor.close();
		}
		return messages;
	}	

	public int countInboxSms(String dateFrom, String dateTo)
	{
		int smsCount = 0;
		String[] args = new String[3];
		// The first day starts at 00:00:00 and the last day ends at 23:59:59, so both ends are
		// inclusive; equal dateFrom and dateTo count that whole day. The date text format expected
		// is whatever DateBase.parseMillis accepts.
		args[0] = String.valueOf(DateBase.parseMillis(dateFrom+" 00:00:00"));
		args[1] = String.valueOf(DateBase.parseMillis(dateTo+" 23:59:59"));
		args[2] = String.valueOf(helper.getInboxBox());
		// The projection is the aggregate count(*) aliased as smsCount, so the cursor holds one
		// row; the loop keeps the last value it reads.
		Cursor cursor = resolver.query(
				helper.getUri(),
				new String[]{"count(*) as smsCount"}, 
				helper.getDateColumn()+">= ? and "+
				helper.getDateColumn()+" <= ? and "+
				helper.getTypeColumn()+" = ? ", 
				args, 
				null
		);

		while (cursor.moveToNext()) 
		{
			smsCount = DatabaseUtil.getInt(cursor, "smsCount");
		}
		cursor.close();
		return smsCount;
	}
	
	public int countInboxSmsByAddress(String dateFrom, String dateTo, String address)
	{
		int smsCount = 0;
		String[] args = new String[4];
		args[0] = String.valueOf(DateBase.parseMillis(dateFrom+" 00:00:00"));
		args[1] = String.valueOf(DateBase.parseMillis(dateTo+" 23:59:59"));
		// String.valueOf turns a null address into the text "null", which is then bound as a
		// literal.
		args[2] = String.valueOf(address);
		args[3] = String.valueOf(helper.getInboxBox());
		Cursor cursor = resolver.query(
				helper.getUri(), 
				new String[]{"count(*) as smsCount"}, 
				helper.getDateColumn()+">= ? and "+
				helper.getDateColumn()+" <= ? and "+
				helper.getAddressColumn()+" = ? and "+
				helper.getTypeColumn()+" = ? ", 
				args, 
				null);

		while (cursor.moveToNext()) 
		{
			smsCount = DatabaseUtil.getInt(cursor, "smsCount");
		}
		cursor.close();
		return smsCount;
	}
	
	/**
	 * Reads every SMS row with MessageProvider's projection, with no filter or order.
	 */
	public ArrayList<MessageItem> getAllSms()
	{
		return readSms(
				resolver.query(
						helper.getUri(), 
						helper.getProjection(), 
						null, 
						null, 
						null));		
	}
	
	/**
	 * Works the same way as countInboxSms, but the type argument is the sent box instead of the
	 * inbox.
	 */
	public int countSentSms(String dateFrom, String dateTo)
	{
		int smsCount = 0;
		String[] args = new String[3];
		args[0] = String.valueOf(DateBase.parseMillis(dateFrom+" 00:00:00"));
		args[1] = String.valueOf(DateBase.parseMillis(dateTo+" 23:59:59"));
		args[2] = String.valueOf(helper.getSentBox());
		Cursor cursor = resolver.query(
				helper.getUri(),
				new String[]{"count(*) as smsCount"}, 
				helper.getDateColumn()+">= ? and "+
				helper.getDateColumn()+" <= ? and "+
				helper.getTypeColumn()+" = ? ", 
				args, 
				null
		);

		while (cursor.moveToNext()) 
		{
			smsCount = DatabaseUtil.getInt(cursor, "smsCount");
		}
		cursor.close();
		return smsCount;
	}
	
	public int countSentSmsByAddress(String dateFrom, String dateTo, String address)
	{
		int smsCount = 0;
		String[] args = new String[4];
		args[0] = String.valueOf(DateBase.parseMillis(dateFrom+" 00:00:00"));
		args[1] = String.valueOf(DateBase.parseMillis(dateTo+" 23:59:59"));
		args[2] = String.valueOf(address);
		args[3] = String.valueOf(helper.getSentBox());
		Cursor cursor = resolver.query(
				helper.getUri(), 
				new String[]{"count(*) as smsCount"}, 
				helper.getDateColumn()+">= ? and "+
				helper.getDateColumn()+" <= ? and "+
				helper.getAddressColumn()+" = ? and "+
				helper.getTypeColumn()+" = ? ", 
				args, 
				null);

		while (cursor.moveToNext()) 
		{
			smsCount = DatabaseUtil.getInt(cursor, "smsCount");
		}
		cursor.close();
		return smsCount;
	}

	/**
	 * Logs the rows with MessageProvider's projection, then closes the cursor here.
	 */
	public void dumpSms()
	{
		Cursor cursor = resolver.query(helper.getUri(), helper.getProjection(), null, null, null);
		DatabaseUtil.logCursorLimited(cursor, 1);
		cursor.close();
	}
}
