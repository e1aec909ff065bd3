/*
 * On each polling interval, reads the provider's last known fix and passes its latitude, longitude
 * and accuracy to countHit on every current target.
 */
package com.elvoro.input;

import android.location.Location;
import com.elvoro.notify.OnIntervalListener;

class LastKnownLocationCallback implements OnIntervalListener {

    final PollingLocationTracker tracker;
    LastKnownLocationCallback(PollingLocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onInterval(int totalCount, int elapsedCount) {
        Location location = tracker.locationManager.getLastKnownLocation(
                tracker.getProviderName());
        // With no cached fix, no target is touched for this interval; the interval counts passed
        // in are ignored.
        if(location != null) {
            for(int i=0; i<tracker.locations.size(); i++) {
                tracker.locations.get(i).countHit(
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getAccuracy());
            }
        }
    }
}
