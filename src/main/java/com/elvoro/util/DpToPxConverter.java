/*
 * Converts dp values to pixels by multiplying them by the default display's density, which is read
 * once when the object is constructed.
 */
package com.elvoro.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DpToPxConverter {
	private Display display;
	private DisplayMetrics metrics;
	
	public DpToPxConverter(Context context) {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		metrics = new DisplayMetrics();
		
		display.getMetrics(metrics);
	}
	
	public int toPx(int value) {
		// Example: at density 2.75, a value of 10 gives 27.5, and the int cast cuts it to 27; the
		// cast truncates toward zero.
		return (int)(metrics.density * value);
	}
	
	public int toPx(float value) {
		return (int)(metrics.density * value);
	}
}
