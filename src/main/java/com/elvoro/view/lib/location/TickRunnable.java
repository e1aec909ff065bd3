/*
 * Runs one timer step and either reposts itself or stops the timer and reports completion.
 */
package com.elvoro.view.lib.location;

class TickRunnable implements Runnable{

	final RepeatingTimer timer;
	
	TickRunnable(RepeatingTimer timer){
		
		this.timer = timer;
	}
	
	@Override
	public void run() {
	
		timer.elapsedSeconds += timer.intervalSeconds;
	    
		// With total 10 and interval 2, runs at elapsed 2 to 10 report ticks 0 to 4 of 5, and the
		// sixth run, at elapsed 12, completes.
		if((timer.totalSeconds - timer.elapsedSeconds)>=0)
	    {       
	        timer.progressListener.onProgress(timer.totalSeconds/timer.intervalSeconds, timer.tickCount);
	        timer.tickCount++;
	        timer.handler.postDelayed(this, timer.intervalSeconds*1000);
	    }
	    else
	    {   
	    	timer.stop();
	        timer.completionListener.onCompleted();	       
	    }		
		
	}
}
