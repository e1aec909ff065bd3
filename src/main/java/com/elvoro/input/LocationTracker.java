/*
 * Abstract location source. start requests updates from the chosen provider,
 * TrackerLocationListener filters and enriches each fix with updateDistance and updateTimeStay,
 * and subclasses receive accepted fixes through onLocation. lastLocation holds the previous
 * accepted fix and is shared with the listener. The subclass supplies getMinTime and
 * getMinDistance, which set both the platform request and the filter thresholds.
 */
package com.elvoro.input;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import com.elvoro.target.model.LevelScale;
import com.elvoro.util.DateBase;
import com.elvoro.util.LocationUtils;

public abstract class LocationTracker extends Lifecycle {

    public static int PROVIDER_NETWORK = 0;
    public static int PROVIDER_GPS = 1;
    public static int PROVIDER_BEST = 2;
	public int provider;

    public static String KEY_DISTANCE = "distance";
    public static String KEY_TIME_STAY = "timeStay";

	public LocationTracker(Context context, int provider) {
		this.context = context;
		this.provider = provider;
	}

	public Context context;
	public LocationManager locationManager;

    Location lastLocation;
	LocationListener locationListener =
            new TrackerLocationListener(this);

	@Override
	public void stop() {
		if(locationManager != null && locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

    /**
     * Stores the seconds since the previous fix under KEY_TIME_STAY and always returns true, so it
     * never rejects a fix.
     */
    final boolean updateTimeStay(Location location) {
        if(lastLocation != null) {
            String oldDate = DateBase.formatMillis(lastLocation.getTime());
            String newDate = DateBase.formatMillis(location.getTime());

            // Both fix times pass through DateBase formatting before the difference is taken.
            int timeStay = DateBase.secondsBetween(oldDate, newDate);
            
            Bundle bundle = location.getExtras();
            bundle.putInt(KEY_TIME_STAY, timeStay);
            location.setExtras(bundle);

            // a short stay does not reject the update
            if(timeStay < getTimeInterval()) {
            }
        }

        return true;
    }


    /**
     * Stores the whole meters from the previous accepted fix under KEY_DISTANCE, and returns false
     * when they fall below getDistanceInterval. A rejected fix never becomes lastLocation, so the
     * next fix is measured against the same older one.
     */
    final boolean updateDistance(Location location) {
        if(lastLocation != null) {
            int distance = (int)location.distanceTo(lastLocation);

            Bundle bundle = location.getExtras();
            bundle.putInt(KEY_DISTANCE, distance);
            location.setExtras(bundle);

            if(distance < getDistanceInterval())
                return false;
        }

        return true;
    }

    public abstract void onLocation(Location location);

	@Override
	public void start() {
		locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

    	// Any failure here, such as a missing location permission, is printed and leaves the
    	// tracker without updates.
    	try {
    		locationManager.requestLocationUpdates(getProviderName(),
				getMinTime(), getMinDistance(), locationListener);
        } catch(Exception e) {
        	e.printStackTrace();
		}
	}

    public String getProviderName() {
        String providerName = LocationManager.NETWORK_PROVIDER;
        // This needs locationManager, so with PROVIDER_BEST call it only after start; a provider
        // value outside the three constants falls back to the network provider.
        if(provider == PROVIDER_BEST) {
            providerName = locationManager.getBestProvider(
					LocationUtils.createCriteria(Criteria.POWER_HIGH), true);
        } else if(provider == PROVIDER_NETWORK) {
            providerName =  LocationManager.NETWORK_PROVIDER;
        } else if(provider == PROVIDER_GPS) {
            providerName =  LocationManager.GPS_PROVIDER;
        }
        
        return providerName;
    }


    public int getTimeInterval() {
        return LevelScale.snapScaledDown((int)getMinTime());
    }

    public abstract long getMinTime();

    public int getDistanceInterval() {
        return LevelScale.snapLongScale((int)getMinDistance());
    }

	public abstract float getMinDistance();
}
