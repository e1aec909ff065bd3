/*
 * Steps the activity's dataModel back with previousMonth, changing the same model object the other
 * graph listeners use, and then calls initSlots.
 */
package com.elvoro.view.lib.graph;

/**
 * Applies the third left action before initSlots, so the slots reflect the updated model.
 */
class ThirdLeftClickListener implements OnLeftClickListener {

    ThirdLeftClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onLeftClick() {
        owner.dataModel.previousMonth();
        owner.initSlots();
    }
}
