/*
 * Forwards a RepeatingTimer's completion to the owning TimedLocationTracker's onTimerFinished.
 */
package com.elvoro.view.lib.location;

class TimerCompletionAdapter implements CompletionListener{

	final TimedLocationTracker tracker;
	
	TimerCompletionAdapter(TimedLocationTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public void onCompleted() {	
		
		tracker.onTimerFinished();		
	}
}
