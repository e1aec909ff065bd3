/*
 * List fragment that shows WinItem rows. createView inflates winlist_layout and gives its list
 * view the id that ListFragment looks for, and a WindowListAdapter builds the rows from the items
 * field. Callers fill the list with setItems and register optional listeners: row taps go through
 * onListItemClick, long presses through ItemLongClickForwarder, and right-area and left-image
 * events through the adapter. onViewReady and onActivityCreated each install a new adapter, and
 * setItems installs one only if none exists yet.
 */
package com.elvoro.view.lib.fragment.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseListFragment;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

/**
 * WindowView用のListフラグメント
 *
 */
public class WindowListFragment extends BaseListFragment{

	/*****************************************************
	 *  メンバ変数
	 *
	 ********************************************************/

	private WindowListAdapter winListAdapter;
	/** 表示アイテムInstance保持 */
	ArrayList<WinItem> items = new ArrayList<WinItem>();

	/**
	 * These fields are package-private so that WindowListAdapter, the right-area and right-image
	 * listeners and ItemLongClickForwarder can read them when an event happens. Each stays null
	 * until its setter is called.
	 */
	PositionClickListener positionListener;
	ItemLongClickListener longClickListener;
	ImageClickListener imageListener;

	private ListItemClickListener itemClickListener;

	/*******************************************************
	 *   インターフェース : 描画用Viewを生成
	 *
	 ********************************************************/

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View v = inflateView(LayoutIds.winlist_layout, inflater, container);
		// winlist_layout also serves WinListTopBarActivity under winListView; ListFragment needs android.R.id.list
		v.findViewById(ViewIds.winListView).setId(android.R.id.list);
		return v;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
		winListAdapter = new WindowListAdapter(this);
		//一つ目onCreateViewが呼ばれた後で動作
		setListAdapter(winListAdapter);
	}

	/*****************************************************
	 *  インターフェース
	 *
	 ********************************************************/

	public void setItemClickListener(ListItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setImageListener(ImageClickListener imageListener) {
		this.imageListener = imageListener;
	}

	public void setLongClickListener(ItemLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
		// getListView() needs the content view to exist, so calling this before onCreateView has
		// finished throws IllegalStateException.
		getListView().setOnItemLongClickListener(new ItemLongClickForwarder(this));
	}

	public void setPositionListener(PositionClickListener positionListener) {
		this.positionListener = positionListener;
	}

	public void setItems(ArrayList<WinItem> items) {

		// ここでnullだった場合に代替する
		if(winListAdapter == null) {
			// Covers setItems being called before onViewReady or onActivityCreated has created the
			// adapter.
			winListAdapter = new WindowListAdapter(this);
			//一つ目onCreateViewが呼ばれた後で動作
			setListAdapter(winListAdapter);
		}

		//全更新
		this.items = items;
		// Redraws the rows from the new list. No diffing is done.
		winListAdapter.notifyDataSetChanged();
	}

	/*****************************************************
	 *  オーバーライドメソッド
	 *
	 ********************************************************/

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// super runs first, then a new adapter replaces any adapter that onViewReady or setItems
		// installed earlier. items keeps its contents, so rows already set still show.
		super.onActivityCreated(savedInstanceState);
		winListAdapter = new WindowListAdapter(this);
		//一つ目onCreateViewが呼ばれた後で動作
		setListAdapter(winListAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int pos, long id) {
		// Taps are dropped while no ListItemClickListener is set.
		if(itemClickListener != null) {
			itemClickListener.onItemClick(l, v, pos, id);
		}
	}
}
