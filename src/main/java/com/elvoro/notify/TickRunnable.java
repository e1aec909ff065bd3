/*
 * Drives IntervalTimer by reposting itself on the timer's Handler, then stops the timer and
 * reports the finish.
 */
package com.elvoro.notify;

class TickRunnable implements Runnable {
	final IntervalTimer timer;

	TickRunnable(IntervalTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {

		// With totalCount 3, onInterval gets 0, 1 and 2, and the fourth run finishes.
		if (timer.totalCount > timer.elapsedCount) {
			timer.intervalListener.onInterval(timer.totalCount,
					timer.elapsedCount);
			timer.elapsedCount += 1;
			// The delay is in milliseconds, and intervalSeconds is whole seconds.
			timer.handler.postDelayed(this, timer.intervalSeconds * 1000);
		} else {
			timer.stop();
			timer.finishListener.onTrigger();
		}
	}
};
