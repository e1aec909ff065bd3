/*
 * Reports the screen size in pixels from the default display, and gives a usable height with the
 * status bar height, looked up by resource name, taken off. The context must be an Activity, or
 * the constructor throws ClassCastException.
 */
package com.elvoro.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenMetrics {
	private DisplayMetrics metrics;
	private Resources resources;
	
	public ScreenMetrics(Context context) {
		resources = context.getResources();
		metrics = new DisplayMetrics();
		
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
	public int getHeight() {
		return metrics.heightPixels;
	}
	
	public int getUsableHeight() {
		return metrics.heightPixels - getStatusBarHeight();
	}
	
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		
		// An id of 0 means the resource is absent, so the height stays 0.
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		
		return result;
	}
	
	public int getWidth() {
		return metrics.widthPixels;
	}
}
