/*
 * Converts pixels to dp values by dividing them by the default display's density, which is read
 * once when the object is constructed.
 */
package com.elvoro.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PxToDpConverter {
	private Display display;
	private DisplayMetrics metrics;
	
	public PxToDpConverter(Context context) {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		metrics = new DisplayMetrics();
		
		display.getMetrics(metrics);
	}
	
	public int toDp(int value) {
		// Example: 100 px at density 3.0 is 33.3, which the cast truncates to 33.
		return (int)(value / metrics.density);
	}
	
	public int toDp(float value) {
		return (int)(value / metrics.density);
	}
}
