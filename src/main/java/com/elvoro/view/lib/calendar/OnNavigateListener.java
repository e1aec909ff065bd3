package com.elvoro.view.lib.calendar;

public interface OnNavigateListener {

    /**
     * Receives 0 from the previous button and the area around it, and 1 from NextButtonListener.
     */
    public void onNavigate(int direction);
}
