/*
 * When a polling batch finishes, passes the tracker's confirmed targets to onLocations, and skips
 * the call when no target is confirmed.
 */
package com.elvoro.input;

import com.elvoro.target.model.LocationTarget;
import com.elvoro.notify.OnIntervalFinishListener;

import java.util.ArrayList;

class BatchCallback implements OnIntervalFinishListener {

    final PollingLocationTracker tracker;
    BatchCallback(PollingLocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTrigger() {
        // getFilteredLocations also updates the state of every target, so it runs once per
        // finished batch.
        ArrayList<LocationTarget> newLocations = tracker.getFilteredLocations();
        if(newLocations.size() > 0) {
            tracker.onLocations(newLocations);
        }
    }
}
