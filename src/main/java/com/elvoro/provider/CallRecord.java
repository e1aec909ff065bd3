/*
 * Serializable value object for one call-log row, filled through its setters by
 * CallLogHelper.parseCall.
 */
package com.elvoro.provider;

import com.elvoro.util.DateBase;
import com.elvoro.util.StringUtils;

import java.io.Serializable;

/**
 * Stores info related to a phone call: its id, cached name,
 * number, formatted date, duration and type of call.
 */
public class CallRecord implements Serializable
{

	private static final long serialVersionUID = -3154036287555979113L;
	/**
	 * These are the codes stored in type; CallLogHelper.getCallType produces them, or -1 for an
	 * unknown provider code.
	 */
	public static int TYPE_INCOMING = 0;
	public static int TYPE_OUTGOING = 1;
	public static int TYPE_MISSED = 2;
	public static int TYPE_VOICEMAIL = 3;
	public static int TYPE_REJECTED = 4;
	public static int TYPE_BLOCKED = 5;
	public static int TYPE_ANSWERED_EXTERNALLY = 6;
	public static int TYPE_UNKNOWN = 7;
	
	private long id;
	private String name;
	private String number;
	private String date;
	private int duration;
	private int type;
	
	public long getId()
	{
		return id;
	}
	
	public void setId(long id)
	{
		this.id = id;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * Falls back to the number when StringUtils.isNotEmpty rejects the cached name; for example,
	 * no cached name with number 555 gives 555.
	 */
	public String getDisplayName()
	{
		String displayName = name;
		if(!StringUtils.isNotEmpty(displayName))
			displayName = number;			
		return displayName;
	}
	
	public int getDuration()
	{
		return duration;
	}
	
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public String getDate()
	{
		return date;
	}
	
	/**
	 * Epoch milliseconds given as text are stored after DateBase.formatMillis formats them. Any
	 * other text is stored unchanged, for example "abc" stays "abc". A null date fails the parse
	 * and is stored as null.
	 */
	public void setDate(String date)
	{
		try
		{
			long milli = Long.parseLong(date);
			date = DateBase.formatMillis(milli);
		} 
		catch (NumberFormatException e)
		{
			// keeps the raw value when it is not a timestamp
		}
		this.date = date;
	}
	
	public String getNumber()
	{
		return number;
	}
	
	public void setNumber(String number)
	{
		this.number = number;
	}
}
