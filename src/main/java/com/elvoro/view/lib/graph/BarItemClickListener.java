/*
 * Turns list row clicks on a BarListView into BarClickListener calls, passing only the row
 * position; barListener is read at each click.
 */
package com.elvoro.view.lib.graph;

import android.view.View;
import android.widget.AdapterView;

class BarItemClickListener implements AdapterView.OnItemClickListener {

    BarItemClickListener(BarListView listView) {
        this.barList = listView;
    }

    final BarListView barList;

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {
        barList.barListener.onBarClick(position);
    }

}
