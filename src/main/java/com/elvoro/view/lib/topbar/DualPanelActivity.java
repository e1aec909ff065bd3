/*
 * Runs a side menu and a help panel over TopBarActivity3, both filled from provide hooks in
 * onCreate. topShown and bottomShown track the panels; each toggle closes the other panel first,
 * then flips its own flag, animates for 150 ms and sets visibility. showHomeUp and showHomeDown
 * are overridden to toggle the menu, while the toggle calls the superclass versions, so the bar's
 * home state follows the menu.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.elvoro.view.lib.anim.PanelAnimation;

import java.util.ArrayList;

/**
 * Same two-panel scheme as TopBarActivity2: toggleSideMenu toggles the side view and
 * toggleBottomPanel the help panel.
 */
public abstract class DualPanelActivity extends TopBarActivity3 {
	private ArrayList<TopBarItem> topItems;
	private ArrayList<TopBarItem> bottomItems;

	private boolean topShown;
	private boolean bottomShown;

	/**
	 * Each hook gets a new empty list; a null top list is skipped, an empty one is installed but
	 * can never be opened, and the bottom list is installed only when it has items.
	 */
	private void initContent() {
		topItems = new ArrayList<TopBarItem>();
		topItems = provideTopItems(topItems);
		if (topItems != null) {
			sideView.setItems(topItems, false);
			sideView.setTopListener(new DualPanelTopListener(this));
			sideView.bringToFront();
		}
		bottomItems = new ArrayList<TopBarItem>();
		bottomItems = provideBottomItems(bottomItems);
		if (bottomItems != null && bottomItems.size() != 0) {
			helpView.setItems(bottomItems, true);
			helpView.setTopListener(new DualPanelBottomListener(this));
			helpView.bringToFront();
		}
	}

	public ArrayList<TopBarItem> provideTopItems(ArrayList<TopBarItem> items) {
		return items;
	}

	public void onTopItemSelected(int position) {

	}

	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		return items;
	}

	public void onBottomItemSelected(int position) {

	}

	public void toggleSideMenu() {
		// With no menu items there is no animation and no change to the home state.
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
			side.start(sideView, 150);
			sideView.setVisibility(View.GONE);
			// Calling super skips the override below, which would re-enter toggleSideMenu and
			// reopen the menu.
			super.showHomeUp();
		} else {
			topShown = true;
			PanelAnimation side = new PanelAnimation(PanelAnimation.MENU_SHOW);
			side.setInterpolator(new DecelerateInterpolator());
			side.start(sideView, 150);
			sideView.setVisibility(View.VISIBLE);
			super.showHomeDown();
		}
	}

	@Override
	protected void showHomeUp() {
		toggleSideMenu();
	}

	@Override
	protected void showHomeDown() {
		toggleSideMenu();
	}

	public void toggleBottomPanel() {
		// With no bottom items, the menu key changes nothing yet is still reported as handled.
		if (bottomItems == null || bottomItems.size() == 0) {
			return;
		}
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
		// The menu key toggles the help panel and is reported handled; every other key goes to the
		// superclass.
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
		sideView.setVisibility(View.GONE);

		bottomShown = false;
		helpView.setVisibility(View.GONE);

		// Only in MODE_RIGHT is the home state reset to up on pause.
		if (config.getMode() == TopBarState.MODE_RIGHT) {
			super.showHomeUp();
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
		// Back closes the side menu first, then the help panel, and leaves the screen only when
		// both are closed.
		if (topShown) {
			toggleSideMenu();
		} else if (bottomShown) {
			toggleBottomPanel();
		} else {
			super.onBackPressed();
		}
	}
}
