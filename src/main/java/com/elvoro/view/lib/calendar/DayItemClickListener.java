/*
 * Forwards grid item clicks to calendarView.itemListener, if one is set, with the arguments
 * unchanged. The field is read at click time, so a listener assigned later still receives clicks.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;
import android.widget.AdapterView;

class DayItemClickListener implements AdapterView.OnItemClickListener {

    final CalendarView calendarView;

    DayItemClickListener(CalendarView cal){

        this.calendarView = cal;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        if(calendarView.itemListener != null){

            calendarView.itemListener.onDayItemClick(parent, v, position, id);
        }
    }
}
