/*
 * Receives the hour of day (0–23) and the minute the user confirmed.
 */
package com.elvoro.view.lib.dialog;

import android.widget.TimePicker;

public interface TimeSetCallback {
	void onTimeChanged(TimePicker view, int hourOfDay, int minute);
}
