/*
 * Turns long clicks on list rows into BarLongClickListener calls; the returned boolean tells the
 * list whether the long click was consumed.
 */
package com.elvoro.view.lib.graph;

import android.view.View;
import android.widget.AdapterView;

class BarItemLongClickListener implements AdapterView.OnItemLongClickListener {

    BarItemLongClickListener(BarListView listView) {
        this.barList = listView;
    }

    final BarListView barList;

    @Override
    public boolean onItemLongClick(
            AdapterView<?> parent, View view, int position, long id) {
        return barList.barLongListener.onBarLongClick(position);
    }
}
