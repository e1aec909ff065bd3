/*
 * Fills in missing motion data on each fix before handing it to the tracker, leaving speed in km/h
 * on every path.
 */
package com.elvoro.view.lib.location;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

class LocationUpdateListener implements LocationListener
{
	final LocationTracker tracker;

	LocationUpdateListener(LocationTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public void onLocationChanged(Location loc) {
	
		// A zero bearing is replaced by the bearing from the previous fix towards this one.
		if(loc.getBearing()==0 && tracker.lastLocation!=null)
		{
			loc.setBearing(tracker.lastLocation.bearingTo(loc));
		}
		
		if(loc.getSpeed()==0){		
			if(tracker.lastLocation!=null){ 
				float distance=loc.distanceTo(tracker.lastLocation); //m 	
				int seconds = tracker.secondsBetween(
						LocationTracker.formatTime(tracker.lastLocation.getTime()),
						LocationTracker.formatTime(loc.getTime()));
				// For 100 m over 10 s this gives 100*3600/10000 = 36 km/h; with 0 seconds the
				// float result is discarded by the next check.
				float speed = (float)((distance * 3600.0)/(seconds*1000.0)); // km/h		 			
				if(seconds==0) 
					speed=0;
				loc.setSpeed(speed);
			}
		}else{					
			 
			float speed=(float)(loc.getSpeed()*3600.0/1000.0); // km/h
			loc.setSpeed( speed);			
		}
		
		tracker.onLocationChanged(loc);
		// lastLocation is updated only after the subclass callback, so during onLocationChanged it
		// still holds the previous fix.
		tracker.lastLocation = loc; 
		
	}	
}
