package com.elvoro.view.lib.util;

import android.content.Context;

import com.elvoro.util.DpToPxConverter;

public final class DensityUtil {
	public static int dpToPx(Context context, int dp) {
		return new DpToPxConverter(context).toPx(dp);
	}
}
