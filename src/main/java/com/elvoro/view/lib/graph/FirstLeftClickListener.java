/*
 * Steps GraphActivity's dataModel back with previousDay. The model is changed in place, and the
 * other graph listeners read the same object.
 */
package com.elvoro.view.lib.graph;

/**
 * Applies the first left action before initSlots, so the slots reflect the updated model.
 */
class FirstLeftClickListener implements OnLeftClickListener {

    FirstLeftClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onLeftClick() {
        owner.dataModel.previousDay();
        owner.initSlots();
    }

}
