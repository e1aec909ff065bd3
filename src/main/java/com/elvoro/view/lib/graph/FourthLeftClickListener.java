/*
 * Steps GraphActivity's dataModel back with previousYear. The model object is changed in place and
 * is shared with the other graph listeners.
 */
package com.elvoro.view.lib.graph;

/**
 * Applies the fourth left action before initSlots, so the slots reflect the updated model.
 */
class FourthLeftClickListener implements OnLeftClickListener {

    FourthLeftClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onLeftClick() {
        owner.dataModel.previousYear();
        owner.initSlots();
    }

}
