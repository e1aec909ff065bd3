/*
 * Registered by the LocationTracker constructor as its client's failure listener; it keeps the
 * tracker reference but does not use it.
 */
package com.elvoro.view.lib.location;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

class LocationConnectionFailedListener implements OnConnectionFailedListener{

	final LocationTracker tracker;

	LocationConnectionFailedListener(LocationTracker tracker){
		this.tracker = tracker;						
	}
	/**
	 * Logs only when result.hasResolution() is false; nothing retries the connection here.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (!result.hasResolution()) {
	      
	    	// The log tag is the same one LocationConnectionCallbacks uses, so both connection
	    	// problems appear under one tag.
	    	Log.e("Mcu", "GooglePlayServicesClient.OnConnectionFailedListener: " + result.getErrorCode());
	    
	    }
	}
	
}
