/*
 * List of DataSeries rows that creates its BarListAdapter on the first non-null setBars and later
 * hands new lists to that same adapter. The click and long-click listener fields are read by the
 * adapter classes at event time.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

public class BarListView extends ListView {

    private Context context;

    private BarListAdapter adapter;
    BarClickListener barListener;
    BarLongClickListener barLongListener;

    public BarListView(final Context context) {
        super(context);
        this.context = context;
    }

    public BarListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setBars(final ArrayList<DataSeries> bars) {
        // A null list keeps the current rows. The first non-null list creates and attaches the
        // adapter, and later lists reuse it.
        if (bars != null) {
            if (adapter == null) {
                adapter = new BarListAdapter(this, context, bars);
                this.setAdapter(adapter);
            } else {
                adapter.setBars(bars);
                adapter.notifyDataSetChanged();
            }
        }
        this.invalidate();
    }

    public void setBarListener(final BarClickListener listener) {
        barListener = listener;
        // The list gets an item click handler only once a listener is given, so it dispatches no
        // row clicks before that.
        setOnItemClickListener(new BarItemClickListener(this));
    }

    public void setBarLongListener(final BarLongClickListener listener) {
        barLongListener = listener;
        setOnItemLongClickListener(new BarItemLongClickListener(this));
    }

}
