/*
 * A click calls calendarView.leftListener.onNavigate(0) if that listener is set. The field is read
 * at click time, so a later assignment takes effect.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;

class PrevButtonListener implements View.OnClickListener {

    final CalendarView calendarView;

    PrevButtonListener(CalendarView cal){

        this.calendarView = cal;
    }

    @Override
    public void onClick(View v) {
        if(calendarView.leftListener != null){

            calendarView.leftListener.onNavigate(0);
        }
    }
}
