/*
 * Shows one chart page: a title, a graph, a bar list and left and right controls, all inflated
 * from one layout. Clicks on the bar list and on the controls go through small adapter classes
 * that read the listener fields at click time, so listeners set after construction take effect
 * without rebinding. setData passes a single series list to both the graph and the bar list, and
 * keeps which series are hidden across reloads of the same size. appendTotal builds a total series
 * before the data is set.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.util.ViewFactory;
import com.elvoro.view.lib.util.ValueFormatter;

import java.util.ArrayList;

public class GraphPager extends LinearLayout {
    /**
     * Period codes 0 to 3, passed unchanged to the graph view in setData.
     */
    public static int PERIOD_FIRST  = 0;
    public static int PERIOD_SECOND = PERIOD_FIRST + 1;
    public static int PERIOD_THIRD  = PERIOD_SECOND + 1;
    public static int PERIOD_FOURTH = PERIOD_THIRD + 1;

    private LinearLayout pagerLayout;
    private GraphView graphView;
    private Context context;
    private BarListView barListView;
    private TextView topTitleView;

    /**
     * Stays 0, the same as PERIOD_FIRST, when the pager is built through the AttributeSet
     * constructor.
     */
    private int period;//PERIOD_*
    private ArrayList <DataSeries> series;

    /**
     * Package-private so the click adapters can read them; a null field is checked only by the bar
     * adapters.
     */
    OnRightClickListener rightClickListener;
    OnLeftClickListener leftClickListener;
    OnBarClickListener barClickListener;
    OnBarLongClickListener barLongClickListener;

    public void setLeftClick(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClick(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setBarListClick(OnBarClickListener listener) {
        this.barClickListener = listener;
    }

    public void setBarListClickLong(OnBarLongClickListener listener) {
        this.barLongClickListener = listener;
    }

    public GraphPager(Context context,
                      AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // The layout is inflated and added to fill the pager before bindViews, which looks up
        // every child view inside pagerLayout.
        pagerLayout = ViewFactory.inflateLinearLayout(context, LayoutIds.graph_pager_layout);

        this.addView(pagerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindViews();
    }

    public GraphPager(Context context,
                      int period) {
        super(context);

        this.context = context;
        this.period = period;
        pagerLayout = ViewFactory.inflateLinearLayout(context, LayoutIds.graph_pager_layout);

        this.addView(pagerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindViews();
    }

    /**
     * The left and right buttons and their surrounding areas each call the same left or right
     * listener, which must be set before any such click.
     */
    private void bindViews() {
        topTitleView = (TextView) pagerLayout.findViewById(ViewIds.textTopTitle);
        graphView = (GraphView) pagerLayout.findViewById(ViewIds.graphView);
        barListView = (BarListView) pagerLayout.findViewById(ViewIds.barListView);
        barListView.setBarListener(new BarClickAdapter(this));
        barListView.setBarLongListener(new BarLongClickAdapter(this));

        ((Button) pagerLayout.findViewById(ViewIds.btnLeft)).setOnClickListener(new LeftButtonClickAdapter(this));
        ((RelativeLayout) pagerLayout.findViewById(ViewIds.relLeft)).setOnClickListener(new LeftLayoutClickAdapter(this));

        ((Button) pagerLayout.findViewById(ViewIds.btnRight)).setOnClickListener(new RightButtonClickAdapter(this));
        ((RelativeLayout) pagerLayout.findViewById(ViewIds.relRight)).setOnClickListener(new RightLayoutClickAdapter(this));
    }


    /**
     * When an earlier list exists and the new one has the same size, each new series takes the
     * visibility of the old series at the same index. Old [A shown, B hidden, Total hidden] and
     * three new series leave the new B and Total hidden. When the sizes differ, the new flags are
     * kept as given. Passing the same list again, as setGraphItemClick does, copies each flag onto
     * itself.
     */
    public void setData(ArrayList <DataSeries> series) {
        if(this.series != null) {
            ArrayList <DataSeries> previousSeries = this.series;
            this.series = series;
            // keep the visibility chosen for the previous series
            if(this.series != null && this.series.size() == previousSeries.size()) {
                for(int i = 0;i < this.series.size();++i) {
                    this.series.get(i).setVisible(previousSeries.get(i).isVisible());
                }
            }
        }
        else {
            this.series = series;
        }

        // Both views receive the same list instance, so they share the visibility flags.
        graphView.setData(period, this.series);
        barListView.setBars(this.series);
    }

    /**
     * Changes the given list and returns it. The total has one point per index of the first
     * series, and each point sums that index across all series: A [2, 3] and B [5, 1] give a total
     * of [7, 4]. A later series with fewer points throws IndexOutOfBoundsException. An empty list
     * still gets an empty total series, and null is returned unchanged.
     */
    public ArrayList<DataSeries> appendTotal(ArrayList<DataSeries> series) {
        if(series != null) {
            DataSeries totalSeries = new DataSeries(DataSeries.TOTAL_NAME, DataSeries.TOTAL_COLOR);
            int numUnits = series.size();
            int numData = series != null && series.size() > 0 ? series.get(0).getCount() : 0;
            for(int i = 0;i < numData;++i) {
                double v = 0;
                for(int j = 0;j < numUnits;++j) {
                    v += series.get(j).getValue(i);
                }
                totalSeries.addPoint(v, ValueFormatter.format(context,v));
            }
            // The total starts hidden and is added last, so its bar position is the final index.
            totalSeries.setVisible(false);
            series.add(totalSeries);
            return series;
        }
        else {
            return series;
        }
    }

    public BarListView getBarListView() {
        return barListView;
    }

    public GraphView getGraphView() {
        return graphView;
    }

    public String getTopTitle() {
        return topTitleView.getText().toString();
    }

    /**
     * Replaces only the field: this method does not add the view to the layout or attach the bar
     * click adapters.
     */
    public void setBarListView(BarListView barListView) {
        this.barListView = barListView;
    }

    /**
     * Needs setData to have run first and an index within the list, where the total series is the
     * last entry; it flips one series' visibility and redraws both views.
     */
    public void setGraphItemClick(int itemIndex) {
        series.get(itemIndex).setVisible(!series.get(itemIndex).isVisible());
        this.setData(series);
    }

    /**
     * Replaces only the field; the view in the layout stays as it was.
     */
    public void setGraphView(GraphView graphView) {
        this.graphView = graphView;
    }

    public void setTopTitle(String title) {
        topTitleView.setText(title);
    }
}
