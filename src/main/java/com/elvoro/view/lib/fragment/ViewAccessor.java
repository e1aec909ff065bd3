/*
 * Gives code outside the package read access to TopActivity's top-bar views. It returns the
 * activity's fields at the time of each call, so every getter returns null before
 * TopActivity.onCreate has run.
 */
package com.elvoro.view.lib.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;

/**
 *	TopActivityの各Viewへのアクセサ
 */
public class ViewAccessor {

	final TopActivity activity;

	public ViewAccessor(TopActivity activity) {
		this.activity = activity;
	}

	/*****************************************************
	 *    各種アクセサ
	 *
	 ********************************************************/

	public Button getHomeButton() {
		return activity.homeButton;
	}
	public TextView getTitleText() {
		return activity.titleText;
	}
	public Button getThrButton() {
		return activity.thrButton;
	}
	/**
	 * Returns the same titleText view as getTitleText.
	 */
	public TextView getTitleLabel() {
		return activity.titleText;
	}
	public Button getTwoButton() {
		return activity.twoButton;
	}
	public TextView getTwoText() {
		return activity.twoText;
	}
	public Button getOneButton() {
		return activity.oneButton;
	}
	public TextView getOneText() {
		return activity.oneText;
	}
	/**
	 * Returns the id constant of the content frame, not the FrameLayout itself.
	 */
	public int getContentFrameId() {
		return ViewIds.frameCont;
	}
}
