/*
 * Wraps a LocationClient for high-accuracy fixes, leaving the millisecond conversion, minimum
 * distance and handling of each location to subclasses. The constructor builds the LocationRequest
 * and the client with the connection and failure listeners. Once connected,
 * LocationConnectionCallbacks registers locationRequest with locationListener. Each fix goes
 * through LocationUpdateListener, which fills in bearing and speed, calls onLocationChanged, then
 * stores the fix in lastLocation. formatTime, parseTimestamp and secondsBetween convert times to
 * and from the yyyy-MM-dd HH:mm:ss form.
 */
package com.elvoro.view.lib.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public abstract class LocationTracker
{
	
	public static int MODE_UNSPECIFIED= 0;
	public static int INTERVAL_3S = 3;
	public static int INTERVAL_10S = 10;
	public static int INTERVAL_30S = 30;
	public static int INTERVAL_60S = 60;
	
	public static int INTERVAL_1S = 1;
	
	public static int NO_DELAY = 0;
		
	public static int INTERVAL_300S = 300;
	public Context context;
	public LocationClient locationClient;
	public int priority;

	Location lastLocation;	
    LocationRequest locationRequest;
    
	private ConnectionCallbacks connectionCallbacks = new LocationConnectionCallbacks(this);
	private OnConnectionFailedListener connectionFailedListener = new LocationConnectionFailedListener(this);
	LocationListener locationListener = new LocationUpdateListener(this) ;
	
	public abstract long toMillis(int seconds);
	
	public LocationTracker(Context context)
	{		
		this.context = context;
		locationRequest = LocationRequest.create();
		// toMillis and getMinDistance are abstract and run inside this base constructor, so they
		// see subclass fields at their default values.
		locationRequest.setInterval(toMillis(INTERVAL_30S));
		locationRequest.setSmallestDisplacement(getMinDistance(INTERVAL_1S));
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setFastestInterval(toMillis(INTERVAL_30S));		
		locationClient = new LocationClient(this.context,connectionCallbacks, connectionFailedListener);
	}
	
	public abstract void onLocationChanged(Location location);	
	public abstract float getMinDistance(int seconds);
	
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(long timeMillis)
	{		
		String format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(timeMillis));
	}
	
	/**
	 * Parses both strings and returns the absolute gap in whole seconds; for example, 12:00:00 and
	 * 12:00:45 give 45 in either order.
	 */
	public int secondsBetween(String time1, String time2)
	{
		GregorianCalendar cal1 = parseTimestamp(time1);
		GregorianCalendar cal2 = parseTimestamp(time2);		
		return Math.abs( (int)((cal1.getTimeInMillis()-cal2.getTimeInMillis())/1000.0));
	}
	
	/**
	 * Reads fixed positions of yyyy-MM-dd HH:mm:ss: year 0-4, month 5-7 made 0-based, day 8-10,
	 * hour 11-13, minute 14-16 and second 17-19; a shorter string throws.
	 */
	public GregorianCalendar parseTimestamp(String timestamp)
	{
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(Integer.parseInt(timestamp.subSequence(0, 4).toString()),
				Integer.parseInt(timestamp.subSequence(5, 7).toString())-1,
				Integer.parseInt(timestamp.subSequence(8, 10).toString()),
				Integer.parseInt(timestamp.subSequence(11, 13).toString()),
				Integer.parseInt(timestamp.subSequence(14, 16).toString()),
				Integer.parseInt(timestamp.subSequence(17, 19).toString()));		
		return cal;
	}

	/**
	 * Calls locationClient.a with the listener and then d; any exception is swallowed.
	 */
	public void startUpdates()
	{
		try{			
			locationClient.a(locationListener);
	
			locationClient.d();
		}catch(Exception e){}
	}	

	public void stopUpdates()
	{		
		locationClient.a_();
	}

	public Location getLastLocation() {			

		return locationClient.e();
	
	}
}
