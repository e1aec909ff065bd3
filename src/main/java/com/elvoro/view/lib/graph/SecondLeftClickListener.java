/*
 * Steps the activity's dataModel back with previousWeek, changing the same model object the other
 * graph listeners use, and then calls initSlots.
 */
package com.elvoro.view.lib.graph;

/**
 * Applies the second left action before initSlots, so the slots reflect the updated model.
 */
class SecondLeftClickListener implements OnLeftClickListener {

    SecondLeftClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onLeftClick() {
        owner.dataModel.previousWeek();
        owner.initSlots();
    }
}
