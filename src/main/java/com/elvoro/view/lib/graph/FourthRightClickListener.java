/*
 * Moves GraphActivity's shared dataModel forward with nextYear, the opposite of
 * FourthLeftClickListener's previousYear, and then calls initSlots.
 */
package com.elvoro.view.lib.graph;

/**
 * Applies the right action to the model first, so initSlots rebuilds from the updated state.
 */
class FourthRightClickListener implements OnRightClickListener {

    FourthRightClickListener(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onRightClick() {
        owner.dataModel.nextYear();
        owner.initSlots();
    }

}
