/*
 * Small numeric helpers for decimal rounding, ratios with reversed arguments, max and locale-aware
 * currency text.
 */
package com.elvoro.util;

import android.content.Context;

import java.text.NumberFormat;

public class NumberUtils {
	public static double roundDouble(double value, int decimalPlace) {
		// Scales by 10^decimalPlace, rounds and scales back; for example, 2.345 at one place
		// becomes 23.45, then 23, then 2.3.
		return Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace);
	}
	
	public static float roundFloat(float value, int decimalPlace) {
		return (float)(Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace));
	}
	
	public static double ratio(double a, double b) {
		// Returns b divided by a, not a divided by b.
		return b / a;
	}
	
	public static int ratioInt(int a, int b) {
		// Integer division truncates, so a = 3 and b = 10 give 3; an a of 0 throws
		// ArithmeticException.
		return b / a;
	}
	
	public static int max(int a, int b) { return a >= b ? a : b; }
	
	public static double max(double a, double b) {
		return a < b ? b : a;
	}
	
	public static String formatCurrency(Context context, double value) {
		NumberFormat format = NumberFormat.getCurrencyInstance();
		String text = format.format(value);
		
		if (IntentHelper.isKoreanLocale(context)) {
			// For the Korean locale, everything from the first period onward is dropped, so only
			// the whole currency amount is shown.
			if (text.contains(".")) {
				text = text.substring(0, text.indexOf("."));
			}
		}
		
		return text;
	}
}
