/*
 * Turns a double into grouped text using the default locale's general-purpose NumberFormat.
 */
package com.elvoro.view.lib.util;

import android.content.Context;

import java.text.NumberFormat;

/**
 * Formats a chart value as a plain number in the default locale, e.g. 1234.5 gives "1,234.5".
 */
public final class ValueFormatter {
	public static String format(Context context, double value) {
		// The default format keeps at most three fraction digits, so 1.23456 becomes "1.235".
		return NumberFormat.getInstance().format(value);
	}
}
