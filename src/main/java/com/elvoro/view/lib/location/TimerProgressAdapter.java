/*
 * Passes each RepeatingTimer tick, with total and current count unchanged, to
 * TimedLocationTracker.onProgress.
 */
package com.elvoro.view.lib.location;

class TimerProgressAdapter implements ProgressListener{

	final TimedLocationTracker tracker;
	
	TimerProgressAdapter(TimedLocationTracker tracker){		
		this.tracker = tracker;
	}
	
	@Override
	public void onProgress(int totalTicks,int currentTick) {
		tracker.onProgress(totalTicks, currentTick);
	}
	
}
