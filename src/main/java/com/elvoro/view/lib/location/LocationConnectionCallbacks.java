/*
 * Connection callbacks for a LocationTracker's client: once connected, it passes the tracker's
 * locationRequest and locationListener to locationClient.a, and on disconnect it only logs.
 */
package com.elvoro.view.lib.location;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;

class LocationConnectionCallbacks implements ConnectionCallbacks{

	final LocationTracker tracker;
	
	LocationConnectionCallbacks(LocationTracker tracker){
		
		this.tracker = tracker;
	}
	@Override
	public void onConnected(Bundle bundle) {
	
		tracker.locationClient.a(tracker.locationRequest, tracker.locationListener);
		
	}

	@Override
	public void onDisconnected() {
		
		Log.e("Mcu", "GooglePlayServicesClient.ConnectionCallbacks: onDisconnected");		
	}

}
