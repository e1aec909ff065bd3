/*
 * Moves the shared calendar forward with nextDay, then refreshes every pager's title; graph data
 * is not reloaded here.
 */
package com.elvoro.view.lib.graph;

class FirstRightClickListener implements OnRightClickListener {
    final GraphActivity activity;

    FirstRightClickListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        activity.dataModel.nextDay();
        activity.initSlots();
    }
}
