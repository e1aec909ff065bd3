/*
 * Moves the shared calendar forward with nextWeek, then refreshes every pager's title; graph data
 * is not reloaded here.
 */
package com.elvoro.view.lib.graph;

class SecondRightClickListener implements OnRightClickListener {
    final GraphActivity activity;

    SecondRightClickListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        activity.dataModel.nextWeek();
        activity.initSlots();
    }
}
