/*
 * Serializable record of one profile row that holds ids, photo URIs and a display name, plus a
 * photo drawable excluded from serialization. loadPhoto reads no fields of the record. It opens
 * the given URI through the resolver, decodes and scales the image, and returns it, leaving the
 * caller to store the result with setPhoto.
 */
package com.elvoro.provider;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.elvoro.util.BitmapUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class ProfileRecord implements Serializable{

	private static final long serialVersionUID = -6799817089875787194L;
	private long id;
	private String photoUri;
	private String thumbUri;
	private long photoId;
	private String displayName;
	// A Drawable cannot be serialized; a copy read back has no photo until setPhoto sets one.
	private transient Drawable photo;

	public ProfileRecord() 
	{
	}
	
	/**
	 * Returns null for a null URI or when the stream cannot be opened. After decoding, the stream
	 * is closed and any close error is ignored.
	 */
	public Drawable loadPhoto(ContentResolver resolver, String uri, int width, int height)
	{
		Drawable drawable = null;
		if (uri != null)
		{
			Uri photoUri = Uri.parse(uri);
			InputStream inputstream = null;				
			try
			{
				// A FileNotFoundException leaves inputstream null, and the check below turns that
				// into a null result.
				inputstream = resolver.openInputStream(photoUri);					
			}
			catch (FileNotFoundException e) 
			{
			}
			
			if (inputstream!=null)
			{
				drawable = BitmapUtils.toScaledDrawable(BitmapUtils.decodeStream(inputstream), width, height);
				try { inputstream.close(); } catch (IOException e) { }
			}			
		}
		return drawable;
	}

	public String getPhotoUri()
	{
		return photoUri;
	}
	
	public void setPhotoId(long id)
	{
		this.photoId = id;
	}

	public void setPhoto(Drawable photo)
	{
		this.photo = photo;
	}
	
	public void setPhotoUri(String uri)
	{
		this.photoUri = uri;
	}
	
	public String getThumbUri()
	{
		return thumbUri;
	}
	
	public void setThumbUri(String uri)
	{
		this.thumbUri = uri;
	}

	public void setId(long id) 
	{
		this.id = id;
	}

	public long getPhotoId() 
	{
		return photoId;
	}
	
	public void setDisplayName(String name)
	{
		this.displayName = name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public long getId()
	{
		return id;
	}

	public Drawable getPhoto()
	{
		return photo;
	}
}
