/*
 * Creates layout params, inflates layouts without a parent, and lazily keeps one shared
 * screen-metrics object and one of each dp/px converter. Each shared object is built from the
 * first context that asks for it and reused after that, so later contexts have no effect.
 */
package com.elvoro.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ViewFactory {
	private static ScreenMetrics screenMetrics;
	private static PxToDpConverter pxToDp;
	private static DpToPxConverter dpToPx;
	
	public static LinearLayout.LayoutParams createLinearLayoutParams(int width, int height) {
		return new LinearLayout.LayoutParams(width, height);
	}
	
	public static LinearLayout inflateLinearLayout(Context context, int id) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// With no parent, the root's layout_ attributes produce no LayoutParams; the cast throws
		// ClassCastException if the inflated root is a different type.
		return (LinearLayout)inflater.inflate(id, null);
	}
	
	public static RelativeLayout inflateRelativeLayout(Context context, int id) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		return (RelativeLayout)inflater.inflate(id, null);
	}
	
	public static FrameLayout inflateFrameLayout(Context context, int id) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		return (FrameLayout)inflater.inflate(id, null);
	}
	
	public static ScreenMetrics getScreenMetrics(Context context) {
		// Not synchronized; the first context passed must be an Activity, because ScreenMetrics
		// casts it.
		if (screenMetrics == null) {
			screenMetrics = new ScreenMetrics(context);
		}
		
		return screenMetrics;
	}
	
	public static PxToDpConverter getPxToDp(Context context) {
		if (pxToDp == null) {
			pxToDp = new PxToDpConverter(context);
		}
		
		return pxToDp;
	}
	
	public static DpToPxConverter getDpToPx(Context context) {
		if (dpToPx == null) {
			dpToPx = new DpToPxConverter(context);
		}
		
		return dpToPx;
	}
}
