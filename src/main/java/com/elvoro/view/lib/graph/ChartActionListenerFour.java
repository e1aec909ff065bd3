package com.elvoro.view.lib.graph;

/**
 * Applies the third left action before initSlots, so the slots reflect the updated model.
 */
class ChartActionListenerFour implements OnLeftClickListener {

    ChartActionListenerFour(GraphActivity activity) {
        this.owner = activity;
    }

    final GraphActivity owner;

    @Override
    public void onLeftClick() {
        owner.dataModel.previousMonth();
        owner.initSlots();
    }
}
