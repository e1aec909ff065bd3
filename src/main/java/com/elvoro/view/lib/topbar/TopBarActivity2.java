/*
 * Adds a side menu and a bottom help panel to TopBarActivity, filled in onCreate from the provide
 * hooks, with taps reported through TopItemListener and BottomItemListener. topShown and
 * bottomShown track the panels; each toggle closes the other panel before flipping its own, so at
 * most one is open. Opening the menu calls the inherited enterHomeDown and closing it calls
 * enterHomeUp, while this class overrides both to toggle the menu, so listeners that call them
 * drive the menu. onPause hides both panels without animation.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.elvoro.view.lib.anim.PanelAnimation;

import java.util.ArrayList;

public abstract class TopBarActivity2 extends TopBarActivity {
	private ArrayList<TopBarItem> topItems;
	private ArrayList<TopBarItem> bottomItems;

	/**
	 * Kept in step with each setVisibility call on sideMenu and helpView.
	 */
	private boolean topShown;
	private boolean bottomShown;

	/**
	 * Subclasses get a fresh empty list and may fill it or return null. An empty top list is still
	 * installed, but toggleSideMenu will not open it. An empty bottom list is never installed.
	 */
	private void initContent() {
		topItems = new ArrayList<TopBarItem>();
		topItems = provideTopItems(topItems);
		if (topItems != null) {
			sideMenu.setItems(topItems, false);
			sideMenu.setTopListener(new TopItemListener(this));
			sideMenu.bringToFront();
		}
		bottomItems = new ArrayList<TopBarItem>();
		bottomItems = provideBottomItems(bottomItems);
		if (bottomItems != null && bottomItems.size() != 0) {
			helpView.setItems(bottomItems, true);
			helpView.setTopListener(new BottomItemListener(this));
			helpView.bringToFront();
		}
	}

	public ArrayList<TopBarItem> provideTopItems(ArrayList<TopBarItem> items) {
		return items;
	}

	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		return items;
	}

	public void onTopItemSelected(int position) {

	}

	public void onBottomItemSelected(int position) {

	}

	public void toggleSideMenu() {
		// Without menu items the toggle does nothing, and the home state is not touched either.
		if (topItems == null || topItems.size() == 0) {
			return;
		}

		if (bottomShown) {
			toggleBottomPanel();
		}

		if (topShown) {
			topShown = false;
			PanelAnimation side = new PanelAnimation(PanelAnimation.MENU_HIDE);
			side.setInterpolator(new AccelerateInterpolator());
			side.start(sideMenu, 150);
			sideMenu.setVisibility(View.GONE);
			// super is needed because this class's enterHomeUp calls back into toggleSideMenu and
			// would reopen the menu.
			super.enterHomeUp();
		} else {
			topShown = true;
			PanelAnimation side = new PanelAnimation(PanelAnimation.MENU_SHOW);
			side.setInterpolator(new DecelerateInterpolator());
			side.start(sideMenu, 150);
			sideMenu.setVisibility(View.VISIBLE);
			super.enterHomeDown();
		}
	}

	@Override
	protected void enterHomeUp() {
		toggleSideMenu();
	}

	@Override
	protected void enterHomeDown() {
		toggleSideMenu();
	}

	public void toggleBottomPanel() {
		// Without bottom items the menu key still counts as handled but changes nothing.
		if (bottomItems == null || bottomItems.size() == 0) {
			return;
		}

		// Both panels are never open at once, so toggleSideMenu finds bottomShown false here and
		// does not call back.
		if (topShown) {
			toggleSideMenu();
		}

		if (bottomShown) {
			bottomShown = false;
			PanelAnimation help = new PanelAnimation(PanelAnimation.PANEL_HIDE);
			help.setInterpolator(new AccelerateInterpolator());
			help.start(helpView, 150);
			helpView.setVisibility(View.GONE);

		} else {
			bottomShown = true;
			PanelAnimation help = new PanelAnimation(PanelAnimation.PANEL_SHOW);
			help.setInterpolator(new DecelerateInterpolator());
			help.start(helpView, 150);
			helpView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Every release of the menu key is consumed here and never passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			toggleBottomPanel();
			handled = true;
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		topShown = false;
		sideMenu.setVisibility(View.GONE);

		bottomShown = false;
		helpView.setVisibility(View.GONE);

		// Only MODE_RIGHT resets the inherited home state to up when pausing.
		if (config.getMode() == TopBarState.MODE_RIGHT) {
			super.enterHomeUp();
		}

		super.onPause();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		initContent();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu, else an open help panel, and reaches the default behavior only
		// when both are closed.
		if (topShown) {
			toggleSideMenu();
		} else if (bottomShown) {
			toggleBottomPanel();
		} else {
			super.onBackPressed();
		}
	}
}
