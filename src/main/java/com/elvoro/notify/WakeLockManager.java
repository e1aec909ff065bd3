package com.elvoro.notify;

import android.content.Context;
import android.os.PowerManager;

/**
 * Help to manage wake lock. The given flag is combined with
 * SCREEN_BRIGHT_WAKE_LOCK and FULL_WAKE_LOCK.
 * 
 *
 */
public class WakeLockManager {
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    
	public static final int WAKE_FLAG = PowerManager.ACQUIRE_CAUSES_WAKEUP;
	public static final int AFTER_RELEASE_FLAG = PowerManager.ON_AFTER_RELEASE;
    
    /**
     * Constructor.
     * 
     * @param context
     */
    public WakeLockManager(Context context) {
		powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
	}
    
    /**
     * Release the wake lock.
     */
    public void release() {
		// Clearing the field makes a second release a no-op.
		if(wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	/**
	 * Acquire the lock.
	 * 
	 * @param flag
	 */
	public void acquire(int flag) {
	    // Each call releases the lock still held, then creates a new one with an empty tag.
	    // acquire() has no timeout.
	    release();
	    wakeLock = powerManager.newWakeLock(flag | PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.FULL_WAKE_LOCK, "");  
        wakeLock.acquire();
	}
}
