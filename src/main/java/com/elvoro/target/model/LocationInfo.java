/*
 * Holds one location sample in public fields with plain accessors. It is the base for
 * LocalLocationRecord and LocationLogRecord, which add their own columns and table code.
 * loadLastLocation fills it from the device's last known fix, and getBearingDirection maps its
 * bearing to one of eight compass ids. Both use the same logic as LocatDataRecord, but read and
 * write these fields directly.
 */
package com.elvoro.target.model;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.elvoro.util.DateBase;
import com.elvoro.util.LocationUtils;
import com.elvoro.bearing.BearingIds;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_SAVED = 3;
    public static final int STATE_SYNCED = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELLED = 6;
    public static final int STATE_EXPIRED = 7;
    /**
     * These fields are public, so subclasses and callers may change them without going through the
     * accessors.
     */
    public int id;
    public double lati, longi;
    public double accuracy, altitude, bearing, speed;
    public String provider, time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLati() {
        return lati;
    }

    public void setLati(double lati) {
        this.lati = lati;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTime() {
        return time;
    }

    /**
     * Epoch milliseconds are stored as text formatted by DateBase.formatMillis.
     */
    public void setTime(long timeInMillisec) {
        this.time = DateBase.formatMillis(timeInMillisec);
    }

    public void setTime(String time) {
        this.time = time;
    }

    // Maps the bearing to one of eight compass direction ids; isOpposite turns it by 180 degrees first
    public int getBearingDirection(boolean isOpposite) {
        // The shift is made on a copy, so the bearing field keeps its value. For example, 200
        // becomes 380, then 20. Exactly 360 is left as 360.
        double bearing = this.bearing;
        // When turned, 180 becomes 360, which the branch for values above 337.5 maps to north.
        if (isOpposite) {
            bearing += 180;
            if (bearing < 0) {
                bearing += 360;
            } else if (bearing > 360) {
                bearing -= 360;
            }
        }

        // Upper bounds are inclusive, so 67.5 is north-east and 67.6 is east. Negative values land
        // on north, and NaN is the only input that reaches 0.
        return bearing <= 22.5 ? BearingIds.bearing_nn
                : (bearing > 22.5 && bearing <= 67.5) ? BearingIds.bearing_ne
                : (bearing > 67.5 && bearing <= 112.5) ? BearingIds.bearing_ee
                : (bearing > 112.5 && bearing <= 157.5) ? BearingIds.bearing_es
                : (bearing > 157.5 && bearing <= 202.5) ? BearingIds.bearing_ss
                : (bearing > 202.5 && bearing <= 247.5) ? BearingIds.bearing_sw
                : (bearing > 247.5 && bearing <= 292.5) ? BearingIds.bearing_ww
                : (bearing > 292.5 && bearing <= 337.5) ? BearingIds.bearing_wn
                : bearing > 337.5 ? BearingIds.bearing_nn
                : 0;
    }

    /**
     * Returns false and leaves every field as it was when no enabled provider fits the POWER_HIGH
     * criteria, or when that provider has no cached fix.
     */
    public boolean loadLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = LocationUtils.createCriteria(Criteria.POWER_HIGH);

        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider == null) {
            return false;
        }

        Location location = locationManager.getLastKnownLocation(bestProvider);
        if (location == null) {
            return false;
        }

        // -1 is below zero, which the paging queries in LocalLocationRecord and LocationLogRecord
        // treat as a request for the newest row.
        this.setId(-1);
        this.setLati(location.getLatitude());
        this.setLongi(location.getLongitude());
        this.setTime(location.getTime());
        this.setAccuracy(location.getAccuracy());
        this.setAltitude(location.getAltitude());
        this.setBearing(location.getBearing());
        this.setSpeed(location.getSpeed());
        return true;
    }

}
