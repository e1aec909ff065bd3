/*
 * A click calls calendarView.rightListener.onModeChange(3) if that listener is set. The field is
 * read at click time, so a later assignment takes effect.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;

class SecondModeListener implements View.OnClickListener {

    final CalendarView calendarView;

    SecondModeListener(CalendarView cal){

        this.calendarView = cal;
    }

    @Override
    public void onClick(View v) {

        if(calendarView.rightListener != null){

            calendarView.rightListener.onModeChange(3);
        }
    }
}
