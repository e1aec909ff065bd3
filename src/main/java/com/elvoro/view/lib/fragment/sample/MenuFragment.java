/*
 * Top-bar fragment with a back button, a home icon, title text or a title spinner, and up to three
 * rows that each have an icon button and a label. The factory methods and setters only store
 * configuration. createView looks up every view and gives each clickable one a forwarder object.
 * refresh, which must follow createView, applies the stored values to visibility, backgrounds,
 * texts and the spinner adapter. Every click reaches one MenuClickListener as an index: the rows
 * send indexOne to indexThree (0 to 2) from the row, its button or its text, while the home area,
 * back button and home icon all send indexFour (3). Spinner selections go to a separate
 * SpinnerItemSelectedListener.
 */
package com.elvoro.view.lib.fragment.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseFragment;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment {
	/**
	 * These indexes are chained once at class load to 0, 1, 2 and 3. They are static and not
	 * final, so assigning one later leaves the others unchanged. For example, setting indexOne to
	 * 5 still leaves indexTwo at 1.
	 */
	public static int indexOne = 0;
	public static int indexTwo = indexOne + 1;
	public static int indexThree = indexTwo + 1;
	public static int indexFour = indexThree + 1;
	private boolean showBack;
	private String title;
	private int homeIconRes;
	private ArrayList<String> spinnerItems;
	private ArrayList<String> labels;
	private ArrayList<Integer> iconIds;
	private LinearLayout topLayout;
	private LinearLayout menuLayout;
	private Button backButton;
	private Button homeIconButton;
	private TextView titleText;
	private Spinner titleSpinner;
	private RelativeLayout rowOne;
	private Button buttonOne;
	private TextView textOne;
	private RelativeLayout rowTwo;
	private Button buttonTwo;
	private TextView textTwo;
	private RelativeLayout rowThree;
	private Button buttonThree;
	private TextView textThree;
	/**
	 * Package-private so the forwarder classes can read them at event time. While a field is null,
	 * the events it would receive are dropped.
	 */
	MenuClickListener listener;
	SpinnerItemSelectedListener spinnerListener;

	/**
	 * The title variant leaves spinnerItems null, so refresh hides the spinner and shows the title
	 * text.
	 */
	public static MenuFragment newInstance(boolean showBack, int homeIconRes, String title, ArrayList<Integer> iconIds, ArrayList<String> labels) {
		MenuFragment menu = new MenuFragment();
		menu.setIconIds(iconIds);
		menu.setLabels(labels);
		menu.setTitle(title);
		menu.setShowBack(showBack);
		menu.setHomeIconRes(homeIconRes);
		return menu;
	}

	/**
	 * The spinner variant leaves title null, so refresh hides the title text and shows the
	 * spinner.
	 */
	public static MenuFragment newInstance(boolean showBack, int homeIconRes, ArrayList<String> spinnerItems, ArrayList<Integer> iconIds, ArrayList<String> labels) {
		MenuFragment menu = new MenuFragment();
		menu.setIconIds(iconIds);
		menu.setLabels(labels);
		menu.setSpinnerItems(spinnerItems);
		menu.setShowBack(showBack);
		menu.setHomeIconRes(homeIconRes);
		return menu;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View menuView = inflateView(LayoutIds.frag_top, inflater, container);
		topLayout = (LinearLayout) menuView.findViewById(ViewIds.linTop);
		menuLayout = (LinearLayout) menuView.findViewById(ViewIds.linHome);
		backButton = (Button) menuView.findViewById(ViewIds.btnHomeBack);
		homeIconButton = (Button) menuView.findViewById(ViewIds.btnHomeIcon);
		titleText = (TextView) menuView.findViewById(ViewIds.textTitle);
		titleSpinner = (Spinner) menuView.findViewById(ViewIds.spinnerTitle);
		rowOne = (RelativeLayout) menuView.findViewById(ViewIds.relOne);
		buttonOne = (Button) menuView.findViewById(ViewIds.btnOne);
		textOne = (TextView) menuView.findViewById(ViewIds.textOne);
		rowTwo = (RelativeLayout) menuView.findViewById(ViewIds.relTwo);
		buttonTwo = (Button) menuView.findViewById(ViewIds.btnTwo);
		textTwo = (TextView) menuView.findViewById(ViewIds.textTwo);
		rowThree = (RelativeLayout) menuView.findViewById(ViewIds.relThr);
		buttonThree = (Button) menuView.findViewById(ViewIds.btnThr);
		textThree = (TextView) menuView.findViewById(ViewIds.textThr);
		// Each row's container, button and text get separate listener objects. All three send that
		// row's index, so it makes no difference which part of a row is tapped.
		menuLayout.setOnClickListener(new MenuHomeClickListener(this));
		backButton.setOnClickListener(new MenuBackClickListener(this));
		homeIconButton.setOnClickListener(new MenuIconClickListener(this));
		titleSpinner.setOnItemSelectedListener(new SpinnerItemSelectedForwarder(this));
		rowOne.setOnClickListener(new MenuOneRowClickListener(this));
		buttonOne.setOnClickListener(new MenuOneButtonClickListener(this));
		textOne.setOnClickListener(new MenuOneTextClickListener(this));
		rowTwo.setOnClickListener(new MenuTwoRowClickListener(this));
		buttonTwo.setOnClickListener(new MenuTwoButtonClickListener(this));
		textTwo.setOnClickListener(new MenuTwoTextClickListener(this));
		rowThree.setOnClickListener(new MenuThreeRowClickListener(this));
		buttonThree.setOnClickListener(new MenuThreeButtonClickListener(this));
		textThree.setOnClickListener(new MenuThreeTextClickListener(this));
		return menuView;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
	}

	@Override
	public void refresh() {
		if (showBack) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
		// A homeIconRes of 0 hides the icon. Any other value is used as the button's background
		// resource.
		if (homeIconRes == 0) {
			homeIconButton.setVisibility(View.GONE);
		} else {
			homeIconButton.setBackgroundResource(homeIconRes);
			homeIconButton.setVisibility(View.VISIBLE);
		}
		// A null title hides the text view. An empty string still shows it.
		if (title == null) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		// A new ArrayAdapter over the current list, using the platform's simple_spinner_item
		// layout, is set on every refresh.
		if (spinnerItems == null || spinnerItems.size() == 0) {
			titleSpinner.setVisibility(View.GONE);
		} else {
			titleSpinner.setVisibility(View.VISIBLE);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostActivity, android.R.layout.simple_spinner_item, spinnerItems);
			titleSpinner.setAdapter(adapter);
		}

		// Rows are filled only when both lists are non-empty. The size of iconIds decides how many
		// rows are shown, up to three, and labels is read at the same positions. labels therefore
		// needs at least as many entries as the rows shown: with 3 icons, labels.get(0) through
		// labels.get(2) are read.
		if (null != iconIds && iconIds.size() > 0 && labels != null && labels.size() > 0) {
			if (iconIds.size() > 0) {
				// This method only ever sets rows to VISIBLE. A row shown by an earlier refresh
				// stays visible if the lists later become shorter.
				rowOne.setVisibility(View.VISIBLE);
				buttonOne.setBackgroundResource(iconIds.get(0));
				textOne.setText(labels.get(0));
			}
			if (iconIds.size() > 1) {
				rowTwo.setVisibility(View.VISIBLE);
				buttonTwo.setBackgroundResource(iconIds.get(1));
				textTwo.setText(labels.get(1));
			}
			if (iconIds.size() > 2) {
				rowThree.setVisibility(View.VISIBLE);
				buttonThree.setBackgroundResource(iconIds.get(2));
				textThree.setText(labels.get(2));
			}
		}
	}

	/**
	 * Like every setter here, this only stores the value, and refresh applies it.
	 */
	public void setHomeIconRes(int homeIconRes) {
		this.homeIconRes = homeIconRes;
	}

	public void setListener(MenuClickListener listener) {
		this.listener = listener;
	}

	public void setSpinnerListener(SpinnerItemSelectedListener spinnerListener) {
		this.spinnerListener = spinnerListener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSpinnerItems(ArrayList<String> spinnerItems) {
		this.spinnerItems = spinnerItems;
	}

	/**
	 * Leaves spinnerItems as it was, so a spinner set earlier is still shown next to the title
	 * after refresh.
	 */
	public void setTitleIconsAndLabels(String title, ArrayList<Integer> iconIds, ArrayList<String> labels) {
		this.iconIds = iconIds;
		this.labels = labels;
		this.title = title;
	}

	public void setIconIds(ArrayList<Integer> iconIds) {
		this.iconIds = iconIds;
	}

	public void setLabels(ArrayList<String> labels) {
		this.labels = labels;
	}

	/**
	 * Leaves title as it was, so title text set earlier is still shown next to the spinner after
	 * refresh.
	 */
	public void setSpinnerIconsAndLabels(ArrayList<String> spinners, ArrayList<Integer> iconIds, ArrayList<String> labels) {
		this.iconIds = iconIds;
		this.labels = labels;
		this.spinnerItems = spinners;
	}

	public void setShowBack(boolean showBack) {
		this.showBack = showBack;
	}
}
