/*
 * Converts dp values to pixels by handing them to a DpToPxConverter that is built afresh for each
 * call's context.
 */
package com.elvoro.view.lib.util;

import android.content.Context;

import com.elvoro.util.DpToPxConverter;

/**
 * dp to pixel conversion for the view library.
 */
public class DensityUtil {

	public static int dpToPx(Context context, int dp) {
		return new DpToPxConverter(context).toPx(dp);
	}
}
