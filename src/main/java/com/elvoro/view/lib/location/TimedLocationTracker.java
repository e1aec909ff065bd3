/*
 * Adds a fixed countdown to LocationTracker: startTimer builds a fresh RepeatingTimer of 10
 * seconds in 2-second steps and forwards its ticks to onProgress and its end to onTimerFinished
 * through the two adapters.
 */
package com.elvoro.view.lib.location;

import android.content.Context;

public abstract class TimedLocationTracker extends LocationTracker
{

	private RepeatingTimer timer;
	
	private final int totalSeconds = 10;
	private final int intervalSeconds = 2;
	
	public abstract void onProgress(int totalTicks,int currentTick);	
	public abstract void onTimerFinished();
	
	public TimedLocationTracker(Context context)
	{
		super(context);
	}

	public void startTimer(){		
		timer = new RepeatingTimer(totalSeconds,intervalSeconds);
		timer.setProgressListener(new TimerProgressAdapter(this))
													.setCompletionListener(new TimerCompletionAdapter(this));
		timer.start();		
	}
	
	public void stopTimer(){
		timer.stop(); 
	}

}
