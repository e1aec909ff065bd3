/*
 * Called on each RepeatingTimer tick with the total and current tick counts.
 */
package com.elvoro.view.lib.location;

public interface ProgressListener
{
	public void onProgress(int totalTicks,int currentTick);
}
