/*
 * Wraps a 24-hour TimePickerDialog that starts at the given hour and minute. The field initializer
 * creates the TimeSetForwarder before the constructor body runs, and that forwarder passes the
 * chosen time on to the listener set through setListener.
 */
package com.elvoro.view.lib.dialog;

import android.app.TimePickerDialog;
import android.content.Context;

public class TimePickerHelper {
	private TimePickerDialog dialog;
	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetForwarder(this);
	TimeSetCallback listener;

	public TimePickerHelper(Context context, int hour, int minute) {
		dialog = new TimePickerDialog(context, timeSetListener, hour, minute, true);
	}

	public TimePickerHelper setListener(TimeSetCallback listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		dialog.show();
	}
}
