/*
 * Splits ListFragment setup into two subclass hooks. createView builds the view, and the inflater
 * is kept in the public inflater field for later use. onViewReady runs from onActivityCreated.
 * inflateView inflates a layout without attaching it to the container.
 */
package com.elvoro.view.lib.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseFragment for lists: the view is made by createView, and onViewReady runs once the activity
 * is created.
 */
public abstract class BaseListFragment extends ListFragment {

	public LayoutInflater inflater;

	public View inflateView(int layoutId, LayoutInflater inflater, ViewGroup container) {
		// With attachToRoot false, container only supplies layout params, and the fragment manager
		// adds the view.
		return inflater.inflate(layoutId, container, false);
	}

	/**
	 * ViewInflate処理
	 */
	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Activity生成時Inflate終了後(ViewReady)処理
	 */
	public abstract void onViewReady(Bundle savedInstanceState);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The hook runs before the superclass's onActivityCreated, not after it.
		onViewReady(savedInstanceState);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		return createView(inflater, container);
	}
}
