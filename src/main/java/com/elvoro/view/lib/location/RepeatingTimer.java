/*
 * Counts through totalSeconds in steps of intervalSeconds on a Handler created by start.
 * TickRunnable reports each tick to progressListener and reposts itself, then calls
 * completionListener once the total is passed. Both listeners are called without null checks, so
 * both must be set before start.
 */
package com.elvoro.view.lib.location;

import android.os.Handler;

public class RepeatingTimer  {
 
	int totalSeconds;
	int intervalSeconds;
	int tickCount;
	int elapsedSeconds; 
	Handler handler;
	CompletionListener completionListener;
	ProgressListener progressListener;
	Runnable tickRunnable = new TickRunnable(this); 
	
	public RepeatingTimer(int totalSeconds,int intervalSeconds)
	{
    	this.totalSeconds = totalSeconds;
    	this.intervalSeconds = intervalSeconds;
	} 
	
	public RepeatingTimer setCompletionListener(CompletionListener listener){
		this.completionListener = listener;
		return this;
	}	
	
	public RepeatingTimer setProgressListener(ProgressListener listener){		
		this.progressListener = listener;
		return this;
	}
	
	public void start(){
		
		if(handler!=null)
			stop();
		
		tickCount = 0;
		elapsedSeconds = 0;
		handler = new Handler();
		// The first tick runs after 10 ms rather than after a full interval.
		handler.postDelayed(tickRunnable, 10); 
	}
	
	public void stop(){
		
		if(handler!=null)
			handler.removeCallbacks(tickRunnable);
		
	}

}
