package com.elvoro.view.lib.calendar;

public interface OnNavigateListener {

    /**
     * Receives 0 from the previous button and 1 from the next button.
     */
    public void onNavigate(int direction);
}
