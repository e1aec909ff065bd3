/*
 * A click calls calendarView.leftListener.onNavigate(1) if that listener is set. The field is read
 * at click time, so a later assignment takes effect.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;

class NextButtonListener implements View.OnClickListener {

    final CalendarView calendarView;

    NextButtonListener(CalendarView cal){

        this.calendarView = cal;
    }

    @Override
    public void onClick(View v) {

        if(calendarView.leftListener != null){

            calendarView.leftListener.onNavigate(1);
        }
    }
}
