/*
 * Shows two image grids, a left one and a right one, from one layout, with a shared column count.
 * Each grid has its own adapter, which reads leftItems or rightItems through its owner field. Each
 * grid also has click and long-click forwarders that look up the matching optional listener field
 * when the event arrives. Setters and newInstance only store values. createView must run before
 * refresh, because refresh applies the column count and notifies both adapters.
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

public class DoubleGridFragment extends BaseFragment {
	private GridView leftGrid;
	private GridView rightGrid;
	private LeftGridAdapter leftAdapter;
	/**
	 * These fields are package-private so that the forwarders can read them at click time. While a
	 * field is null, clicks are ignored and long clicks return false.
	 */
	LeftItemClickListener leftItemClickListener;
	LeftItemLongClickListener leftItemLongClickListener;
	/**
	 * Replacing either list through a setter does not notify its adapter: refresh() does.
	 */
	public ArrayList<ImageItem> leftItems = new ArrayList<ImageItem>();
	private RightGridAdapter rightAdapter;
	RightItemClickListener rightItemClickListener;
	RightItemLongClickListener rightItemLongClickListener;
	public ArrayList<ImageItem> rightItems = new ArrayList<ImageItem>();
	public int columns;

	/**
	 * Stores the given lists by reference, not copies, and does not use a Bundle. The values
	 * therefore live only in this instance.
	 */
	public static DoubleGridFragment newInstance(ArrayList<ImageItem> leftItems, ArrayList<ImageItem> rightItems, int columns) {
		DoubleGridFragment doubleGrid = new DoubleGridFragment();
		doubleGrid.setLeftItems(leftItems);
		doubleGrid.setRightItems(rightItems);
		doubleGrid.setColumns(columns);
		return doubleGrid;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false, so the caller adds the returned view to the container.
		View doubleView = inflater.inflate(LayoutIds.frag_griddouble, container, false);
		leftGrid = (GridView) doubleView.findViewById(ViewIds.fragGridLeft);
		rightGrid = (GridView) doubleView.findViewById(ViewIds.fragGridRight);
		// This uses the column count stored before creation. A later setColumns call takes effect
		// only through refresh.
		leftGrid.setNumColumns(columns);
		rightGrid.setNumColumns(columns);
		// The adapters query the owner's lists on every call. A list swapped in through
		// setLeftItems or setRightItems is therefore shown once refresh notifies them.
		leftAdapter = new LeftGridAdapter(this);
		rightAdapter = new RightGridAdapter(this);
		leftGrid.setAdapter(leftAdapter);
		rightGrid.setAdapter(rightAdapter);
		// The forwarders read the listener fields per event, so listeners can be set before or
		// after createView.
		leftGrid.setOnItemClickListener(new LeftItemClickForwarder(this));
		rightGrid.setOnItemClickListener(new RightItemClickForwarder(this));
		leftGrid.setOnItemLongClickListener(new LeftItemLongClickForwarder(this));
		rightGrid.setOnItemLongClickListener(new RightItemLongClickForwarder(this));
		return doubleView;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
	}

	@Override
	public void refresh() {
		// Must follow createView, which creates the grids and adapters.
		leftGrid.setNumColumns(columns);
		rightGrid.setNumColumns(columns);
		leftAdapter.notifyDataSetChanged();
		rightAdapter.notifyDataSetChanged();
	}

	/**
	 * Only stores the value. The grids keep their old column count until refresh.
	 */
	public void setColumns(int columns) {
		this.columns = columns;
	}

	public void setLeftItemClickListener(LeftItemClickListener leftItemClickListener) {
		this.leftItemClickListener = leftItemClickListener;
	}

	public void setRightItemClickListener(RightItemClickListener rightItemClickListener) {
		this.rightItemClickListener = rightItemClickListener;
	}

	public void setLeftItemLongClickListener(LeftItemLongClickListener leftItemLongClickListener) {
		this.leftItemLongClickListener = leftItemLongClickListener;
	}

	public void setRightItemLongClickListener(RightItemLongClickListener rightItemLongClickListener) {
		this.rightItemLongClickListener = rightItemLongClickListener;
	}

	public void setLeftItems(ArrayList<ImageItem> leftItems) {
		this.leftItems = leftItems;
	}

	public void setRightItems(ArrayList<ImageItem> rightItems) {
		this.rightItems = rightItems;
	}

	/**
	 * Only stores the values: refresh() shows them.
	 */
	public void setItems(ArrayList<ImageItem> leftItems, ArrayList<ImageItem> rightItems, int columns) {
		this.leftItems = leftItems;
		this.rightItems = rightItems;
		this.columns = columns;
	}

	public int getColumns() {
		return columns;
	}
}
