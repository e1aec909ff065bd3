/*
 * Passes the confirmed time to the helper's listener. The call has no null check, so setListener
 * must run before the user confirms a time.
 */
package com.elvoro.view.lib.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetForwarder implements TimePickerDialog.OnTimeSetListener {
	final TimePickerHelper owner;

	TimeSetForwarder(TimePickerHelper helper) {
		owner = helper;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		owner.listener.onTimeChanged(view, hourOfDay, minute);
	}
}
