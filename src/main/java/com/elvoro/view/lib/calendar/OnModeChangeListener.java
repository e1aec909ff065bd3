/*
 * Receives mode 2 from FirstModeListener and mode 3 from SecondModeListener.
 */
package com.elvoro.view.lib.calendar;

public interface OnModeChangeListener {

    public void onModeChange(int mode);
}
