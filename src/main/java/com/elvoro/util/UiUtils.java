/*
 * Static helpers for the soft keyboard, toasts, input checks that toast a warning on failure, and
 * the progress dialog. Most toast and dialog helpers hand a runnable to Activity.runOnUiThread, so
 * they can be called from worker threads; toast helpers first cast the Context to Activity and
 * catch the failure, so a non-Activity context shows nothing. The package-visible static toast is
 * shared by the toast runnables, which create it once and then replace its text, while
 * progressDialog is a package-visible static beside it.
 */
package com.elvoro.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public final class UiUtils {
	static ProgressDialog progressDialog;
	static Toast toast;

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The window token of the given view identifies the window whose keyboard is hidden; flags
		// 0 means no extra behaviour.
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(Context context, EditText editText) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editText, 0);
	}

	public static void showToast(Context context, String message, int duration) {
		// Unlike the other toast helpers, this builds and shows the toast on the calling thread,
		// with the caller's duration, and does not use the shared toast.
		Toast toast = Toast.makeText(context, message, duration);
		toast.show();
	}

	public static boolean checkIndex(Context context, int index,
			String warnMessage) {
		boolean isAvailable = true;
		// Only negative indexes fail, e.g. -1 from a list with nothing selected; 0 passes.
		if (index < 0) {
			showLongToast(context, warnMessage);
			isAvailable = false;
		}

		return isAvailable;
	}

	public static boolean checkNotEmpty(Context context, String value,
			String warnMessage) {
		boolean isAvailable = true;

		if (value == null || value.length() == 0) {
			showLongToast(context, warnMessage);
			isAvailable = false;
		}

		return isAvailable;

	}

	public static boolean checkEmail(Context context, String value,
			String emptyMessage, String invalidMessage) {
		boolean isAvailable = false;

		if (value.length() == 0) {
			showLongToast(context, emptyMessage);
		} else if (!value.contains("@") || !value.contains(".")) {
			showLongToast(context, invalidMessage);
		} else {
			isAvailable = true;
		}

		return isAvailable;
	}

	public static boolean checkTwoFields(Context context, String value1,
			String wMessage1, String value2, String wMessage2) {
		boolean isAvailable = false;

		// Fields are checked in order and only the first empty one is reported, so a single toast
		// is shown.
		if (value1 == null || value1.length() == 0)
			showLongToast(context, wMessage1);
		else if (value2 == null || value2.length() == 0)
			showLongToast(context, wMessage2);
		else
			isAvailable = true;

		return isAvailable;

	}

	public static boolean checkThreeFields(Context context, String value1,
			String wMessage1, String value2, String wMessage2, String value3,
			String wMessage3) {
		boolean isAvailable = false;

		if (value1 == null || value1.length() == 0)
			showLongToast(context, wMessage1);
		else if (value2 == null || value2.length() == 0)
			showLongToast(context, wMessage2);
		else if (value3 == null || value3.length() == 0)
			showLongToast(context, wMessage3);
		else
			isAvailable = true;

		return isAvailable;
	}

	public static boolean checkAllNotEmpty(Context context,
			ArrayList<String> xValues, ArrayList<String> xMessages) {
		boolean xIsAvailable = false;

		// Messages are matched to values by index, the first empty value stops the loop with its
		// message, and an empty list returns true.
		for (int i = 0; i < xValues.size(); i++) {
			if (xValues.get(i) == null || xValues.get(i).length() == 0) {
				showLongToast(context, xMessages.get(i));
				return xIsAvailable;
			}
		}

		xIsAvailable = true;

		return xIsAvailable;
	}

	public static void showResourceToast(Context context, int resourceId) {
		try {
			Activity activity = (Activity) context;
			activity.runOnUiThread(new ResourceToastRunnable(context, resourceId));
		} catch (Exception e) {
		}
	}

	public static void showMessage(Context context, String message) {
		try {
			Activity activity = (Activity) context;
			// showMessage posts a ToastRunnable rather than one of the toast runnables above.
			activity.runOnUiThread(new ToastRunnable(activity, message));
		} catch (Exception e) {

		}
	}

	public static void showLongToast(Context context, String message) {
		try {
			Activity activity = (Activity) context;
			activity.runOnUiThread(new LongToastRunnable(activity, message));
		} catch (Exception e) {

		}
	}

	public static void showLongToastImmediately(Context context, String message) {
		try {
			Activity activity = (Activity) context;
			activity.runOnUiThread(new ImmediateLongToastRunnable(activity, message));
		} catch (Exception e) {

		}
	}

	public static void showShortToast(Context context, String message) {
		try {
			Activity activity = (Activity) context;
			activity.runOnUiThread(new ShortToastRunnable(activity, message));
		} catch (Exception e) {

		}
	}

	public static boolean showConditionalToast(boolean xShowTrue,
			Context context, String xMessageTrue, String xMessageFalse) {
		try {
			Activity activity = (Activity) context;
			activity.runOnUiThread(new ConditionalToastRunnable(xShowTrue,
					xMessageTrue, xMessageFalse, activity));
		} catch (Exception e) {

		}

		// The flag is returned unchanged so a caller can show the matching message and branch on
		// the same value.
		return xShowTrue;
	}

	public static void showProgressDialog(Activity activity, String message) {
		activity.runOnUiThread(new ProgressMessageRunnable(activity, message));
	}

	public static void showProgressDialog(Activity activity) {
		activity.runOnUiThread(new ProgressShowRunnable(activity));
	}

	public static void dismissProgressDialog(Activity activity) {
		activity.runOnUiThread(new ProgressDismissRunnable());
	}

	public static void hideEditTextKeyboard(Context context, EditText editText) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void cancelDialog(Activity xActivity) {
		// Posts the same runnable as dismissProgressDialog.
		xActivity.runOnUiThread(new ProgressDismissRunnable());
	}

}
