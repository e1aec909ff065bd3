/*
 * Receives the same arguments as AdapterView.OnItemClickListener, forwarded by
 * DayItemClickListener.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;
import android.widget.AdapterView;

public interface OnDayItemClickListener {

    public void onDayItemClick(AdapterView<?> parent, View v, int position, long id);
}
