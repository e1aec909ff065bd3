/*
 * A click calls calendarView.rightListener.onModeChange(2) if that listener is set. The field is
 * read at click time, so a listener assigned after construction also takes effect.
 */
package com.elvoro.view.lib.calendar;

import android.view.View;

class FirstModeListener implements View.OnClickListener {

    final CalendarView calendarView;

    FirstModeListener(CalendarView cal){

        this.calendarView = cal;
    }

    @Override
    public void onClick(View v) {
        if(calendarView.rightListener != null){

            calendarView.rightListener.onModeChange(2);
        }
    }
}
