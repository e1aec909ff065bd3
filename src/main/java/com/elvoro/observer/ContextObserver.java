/*
 * Base class for content observers that carry a Context, so subclasses can register and unregister
 * themselves with that context's content resolver.
 */
package com.elvoro.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public abstract class ContextObserver extends ContentObserver {
	public Context context;
	
	public ContextObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
	}
	
	public abstract void register();
	
	public abstract void unregister();
}
