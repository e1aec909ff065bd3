package com.elvoro.notify;

import android.os.Handler;

/**
 * Countdown timer with 3 different stages warning (90%), alert (100%) and
 * finish (110%). The default warning scale is 90%, the default alert scale
 * is 100%, and the default finish scale is 110%.
 * 
 * Timer ticks every interval seconds.
 * 
 *
 */
public class CountdownTimer {
	int totalMillis;
	int elapsedMillis;
	int intervalMillis;
	int warningPercent = 90;
	int alertPercent = 100;
	int finishPercent = 110;
	
	OnTickListener tickListener;
	OnLevelOneListener warningListener;
	OnLevelTwoListener alertListener;
	OnFinishListener finishListener;

	Handler handler;
  
	boolean warningFired;
	boolean alertFired;
	boolean finishFired;

	/**
	 * Constructor
	 * 
	 * @param totalSeconds
	 * @param intervalSeconds
	 */
	public CountdownTimer(final int totalSeconds, final int intervalSeconds) {
		// Seconds become int milliseconds, so a totalSeconds above 2,147,483 overflows.
		// totalSeconds must be positive because the handler divides by totalMillis.
		totalMillis = totalSeconds * 1000;
		// An interval of 0 reposts with no delay and never advances elapsedMillis, so the timer
		// stays at 0 percent.
		intervalMillis = intervalSeconds * 1000;
		elapsedMillis = 0;
	}

	/**
	 * Constructor
	 * 
	 * @param totalSeconds
	 * @param intervalSeconds
	 * @param warningPercent
	 * @param alertPercent
	 * @param finishPercent
	 */
	public CountdownTimer(final int totalSeconds, final int intervalSeconds, 
			final int warningPercent, final int alertPercent, final int finishPercent) {
		totalMillis = totalSeconds * 1000;
		intervalMillis = intervalSeconds * 1000;
		elapsedMillis = 0;
		// Percentages must rise, warning < alert < finish, or a stage is skipped.
		this.warningPercent = warningPercent;
		this.alertPercent = alertPercent;
		this.finishPercent = finishPercent;
	}

	/**
	 * Set alert listener
	 * 
	 * @param listener
	 * @return
	 */
	public CountdownTimer setAlertListener(OnLevelTwoListener listener) {
		this.alertListener = listener;
		return this;
	}

	/**
	 * Set finish listener
	 * 
	 * @param listener
	 * @return
	 */
	public CountdownTimer setFinishListener(OnFinishListener listener) {
		this.finishListener = listener;
		return this;
	}
  
	/**
	 * Set warning listener
	 * 
	 * @param listener
	 * @return
	 */
	public CountdownTimer setWarningListener(OnLevelOneListener listener) {
		this.warningListener = listener;
		return this;
	}

	/**
	 * Set ticker listener
	 * 
	 * @param listener
	 * @return
	 */
	public CountdownTimer setTickListener(OnTickListener listener) {
		// Required before start(), because the handler calls onTick without a null check.
		this.tickListener = listener;
		return this;
	}

	/**
	 * Starts timer
	 */
	public void start() {
		if (this.handler != null) {
			stop();
		}

		elapsedMillis = 0;
		// The handler binds to the calling thread's Looper, so start() must run on a thread that
		// has one.
		handler = new CountdownHandler(this);
		handler.sendEmptyMessage(0);
	}

	/**
	 * Stops timer
	 */
	public void stop() {
		if (handler != null) {
			handler.removeMessages(0);
		}
		// Resetting the fired flags lets a restarted timer trigger each stage again.
		warningFired = false;
		alertFired = false;
		finishFired = false;
	}
}
