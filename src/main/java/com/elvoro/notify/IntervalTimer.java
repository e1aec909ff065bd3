package com.elvoro.notify;

import android.os.Handler;

/**
 * Interval timer uses to time every intervalSeconds till total timer elapsed.
 * 
 *
 */
public class IntervalTimer {
	int totalCount;
	int elapsedCount;
	int intervalSeconds;
	
	OnIntervalListener intervalListener;
	OnIntervalFinishListener finishListener;

	Handler handler;
	
	Runnable tickRunnable = new TickRunnable(this);

	/**
	 * Constructor
	 * 
	 * @param totalSeconds
	 * @param totalTimes
	 */
	public IntervalTimer(final int totalSeconds, final int totalTimes) {
		totalCount = totalTimes;
		// Integer division: 10 seconds over 3 times gives 3 s intervals, 9 s in all. totalTimes 0
		// throws ArithmeticException.
		intervalSeconds = totalSeconds / totalTimes;
	}

	/**
	 * Set finish listener
	 * 
	 * @param listener
	 * @return
	 */
	public IntervalTimer setFinishListener(OnIntervalFinishListener listener) {
		this.finishListener = listener;
		return this;
	}

	/**
	 * Set interval listener
	 * 
	 * @param intervalListener
	 * @return
	 */
	public IntervalTimer setIntervalListener(OnIntervalListener intervalListener) {
		// Both listeners are required, because TickRunnable calls them without null checks.
		this.intervalListener = intervalListener;
		return this;
	}

	/**
	 * Starts timer
	 */
	public void start() {
		if (this.handler != null) {
			stop();
		}
		elapsedCount = 0;
		handler = new Handler();
		// The first tick runs after 10 ms, not after one interval.
		handler.postDelayed(tickRunnable, 10);
	}

	/**
	 * Stops timer
	 */
	public void stop() {
		if (this.handler != null) {
			handler.removeCallbacks(tickRunnable);
		}
	}
}
