package com.elvoro.provider;

import java.io.Serializable;

/**
 * Stores the id and file path of a media entry.
 */
public class MediaItem implements Serializable
{
	private static final long serialVersionUID = -8029978300517496569L;

	/**
	 * Id of the provider row; path holds the _data column as read by MediaHelper.
	 */
	private long id;	
	private String path;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
	
	public void setPath(String path)
	{
		this.path = path;
	}
	
	public String getPath()
	{
		return path;
	}
}
