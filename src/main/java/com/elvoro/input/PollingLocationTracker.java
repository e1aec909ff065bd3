/*
 * Location tracker that, for each accepted fix, asks the subclass for candidate targets and checks
 * them by polling. An IntervalTimer collects last-known-location hits on each target, and when the
 * batch ends, targets whose state becomes confirmed go to onLocations. The locations list is
 * replaced on every fix, and the timer callbacks read it at the time they run.
 */
package com.elvoro.input;

import android.content.Context;
import android.location.Location;
import com.elvoro.notify.IntervalTimer;
import com.elvoro.target.model.LocationTarget;

import java.util.ArrayList;

public abstract class PollingLocationTracker extends LocationTracker {

	public PollingLocationTracker(Context context, int provider) {
		super(context, provider);
	}
	
	private IntervalTimer scheduler;
	private final int maxCount = 3;
	/**
	 * minCount is passed to updateStateByHitCount when a batch ends.
	 */
	private final int minCount = 2;
	
	public abstract void onLocations(ArrayList<LocationTarget> targets);
	
    public ArrayList<LocationTarget> locations;
    public abstract ArrayList<LocationTarget> fetchLocations();

    private void startPolling() {
		// Runs maxCount intervals of getTimeInterval each; the finish listener then filters the
		// targets. A batch still running for the previous fix is stopped first.
		if(scheduler != null) {
			scheduler.stop();
		}
		scheduler = new IntervalTimer(getTimeInterval(), maxCount);
		scheduler.setIntervalListener(new LastKnownLocationCallback(this))
		.setFinishListener(new BatchCallback(this));
		scheduler.start();
	}
    
    /**
     * Updates the state of every target, not only the ones returned, so calling it changes the
     * targets.
     */
    final ArrayList<LocationTarget> getFilteredLocations() {
		ArrayList<LocationTarget> newLocations = new ArrayList<LocationTarget>();
        for(int i=0; i<locations.size(); i++) {
        	locations.get(i).updateStateByHitCount(minCount);
        	if(locations.get(i).getState() == LocationTarget.STATE_CONFIRMED) {
        		newLocations.add(locations.get(i));
        	}
        }

        return newLocations;
	}

	@Override
	public void stop() {
		super.stop();

		if(scheduler != null) {
			scheduler.stop();
		}
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void onLocation(Location location) {
		locations = fetchLocations();
		if(locations != null && locations.size() > 0) {
			startPolling();
		}
	}
}
