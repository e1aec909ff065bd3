/*
 * Watches the contacts provider's phone data URI, including its descendant URIs. Each change
 * notification goes first to the abstract onContentChanged and then to the base ContentObserver
 * handling. Notifications arrive only between register and unregister.
 */
package com.elvoro.observer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

public abstract class UriObserver extends ContextObserver 
{
	/**
	 * This field is public and mutable. register reads it through getUri, so assigning it before
	 * register changes which URI is watched.
	 */
	public Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

	public UriObserver(Context context, Handler handler) 
	{
		super(context, handler);
	}

	public Uri getUri()
	{
		return uri;
	}

	public abstract void onContentChanged(boolean selfChange);

	@Override
	public void register()
	{
		context.getContentResolver().registerContentObserver(getUri(), true, this);
	}

	@Override
	public void unregister() 
	{
		context.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange) 
	{
		onContentChanged(selfChange);
	    super.onChange(selfChange);
	}
}
