/*
 * A plain serializable holder that MessageProvider.readMessage fills field by field. It has no
 * logic beyond its getters and setters.
 */
package com.elvoro.provider;

import java.io.Serializable;

/**
 * Stores one SMS row: its id, address, body, date in milliseconds and box type.
 */
public class MessageItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String address;
	private String body;
	private long date;
	/**
	 * type holds the box value, and MessageProvider's getInboxBox and getSentBox give the values
	 * for received and sent messages.
	 */
	private int type;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
