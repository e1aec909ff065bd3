/*
 * Filters and enriches platform fixes for a LocationTracker. It rejects fixes too close to the
 * last accepted one, fills in missing bearing and speed, converts speed to km/h, and forwards the
 * fix.
 */
package com.elvoro.input;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class TrackerLocationListener implements LocationListener {

    final LocationTracker tracker;
    TrackerLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fresh Bundle replaces any provider extras, so the update methods have somewhere to
        // write.
        location.setExtras(new Bundle());

        if(!tracker.updateDistance(location) ||
           !tracker.updateTimeStay(location)) {
            return;
        }

        // Bearing 0 is treated as missing and replaced with the bearing from the previous fix
        // toward this one, the direction of travel.
        if(location.getBearing() == 0) {
            if(tracker.lastLocation != null) {
                location.setBearing(tracker.lastLocation.bearingTo(location));
            }
        }

        // Zero speed is recomputed in km/h from the stored meters and seconds: 500 m over 60 s
        // gives 3600*500/(1000*60) = 30. With no previous fix or zero seconds, it stays 0.
        if(location.getSpeed() == 0) {
            if(tracker.lastLocation != null) {
                Bundle bundle = location.getExtras();
                float distance = bundle.getInt(LocationTracker.KEY_DISTANCE);
                int timeStay = bundle.getInt(LocationTracker.KEY_TIME_STAY);

                double avgSpeed = 0;
                if(timeStay != 0) {
                    avgSpeed = 3600f * ((double)distance) / (1000 * ((double)timeStay));
                }

                location.setSpeed((float)avgSpeed);
            }
        } else {
            // m/s -> km/h 로 바꾸기
            float speed = (float)(location.getSpeed() * 3600.0 / 1000.0);
            location.setSpeed(speed);
        }

        // lastLocation is updated only after onLocation, so the subclass still sees the previous
        // fix there.
        tracker.onLocation(location);
        tracker.lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}
}
