/*
 * Shows a list of ImageItem in a GridView with a chosen column count and passes item clicks and
 * long clicks on to listeners the caller registers. Data comes in through newInstance or setData.
 * The grid and its adapter are built in createView, and refresh asks the adapter to redraw.
 */
package com.elvoro.view.lib.fragment.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseFragment;
import com.elvoro.view.lib.image2.ImageItem;

import java.util.ArrayList;

public class GridFragment extends BaseFragment {

	private GridView gridView;
	public int numColumns;
	public ArrayList<ImageItem> items = new ArrayList<ImageItem>();
	private GridAdapter adapter;

    ItemClickListener itemClickListener;
    ItemLongClickListener itemLongClickListener;

	public static GridFragment newInstance(int numColumns, ArrayList<ImageItem> items){
		GridFragment frag = new GridFragment();
		frag.numColumns = numColumns;
		frag.items = items;
		return frag;
	}
	
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(LayoutIds.frag_grid, container, false);
		gridView = (GridView) view.findViewById(ViewIds.fragGrid);
		// The column count is applied only here, so a value passed to setData after the view
		// exists takes effect only when the view is created again.
		gridView.setNumColumns(numColumns);

		adapter = new GridAdapter(this);
		gridView.setAdapter(adapter);

        // The forwarders read the listener fields on each event, so listeners may be set before or
        // after the view is created.
        gridView.setOnItemClickListener(new ItemClickForwarder(this));
        gridView.setOnItemLongClickListener(new ItemLongClickForwarder(this));


		return view;
	}
	
	@Override
	public void onViewReady(Bundle savedInstanceState) {
		
	}

	@Override
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }

	public void setData(int numColumns, ArrayList<ImageItem> items ){
		this.numColumns = numColumns;
		this.items = items;
	}

}
