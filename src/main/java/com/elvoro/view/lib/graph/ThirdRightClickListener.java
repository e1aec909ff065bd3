/*
 * Moves the shared calendar forward with nextMonth, then refreshes every pager's title; graph data
 * is not reloaded here.
 */
package com.elvoro.view.lib.graph;

class ThirdRightClickListener implements OnRightClickListener {
    final GraphActivity activity;

    ThirdRightClickListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        activity.dataModel.nextMonth();
        activity.initSlots();
    }
}
