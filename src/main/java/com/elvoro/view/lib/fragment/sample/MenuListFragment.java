/*
 * Builds a menu fragment of five rows and routes its clicks. createView inflates frag_menu, keeps
 * the fifteen row, button and text views, and gives each one its own listener class that calls
 * back into this fragment. refresh later copies icon resource ids and labels from the stored lists
 * into the leading rows. The listener classes read the package-private listener field through
 * their owner, so setListener may be called at any time. refresh works on the views cached by
 * createView, so it needs createView to have run first, or the first row view is still null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * A menu of up to five rows, each made of a row layout, an icon button and a text label. All three
 * views of a row report the same index.
 */
public class MenuListFragment extends BaseFragment {

	/**
	 * Drawable resource ids used as the button backgrounds. The size of this list decides how many
	 * rows refresh fills.
	 */
	private ArrayList<Integer> iconIds;
	
	/**
	 * Row texts, matched to iconIds by position.
	 */
	private ArrayList<String> labels;

	private LinearLayout menuLayout;

	private RelativeLayout rowOne;
	private Button buttonOne;
	private TextView textOne;

	private RelativeLayout rowTwo;
	private Button buttonTwo;
	private TextView textTwo;

	private RelativeLayout rowThree;
	private Button buttonThree;
	private TextView textThree;

	private RelativeLayout rowFour;
	private Button buttonFour;
	private TextView textFour;

	private RelativeLayout rowFive;
	private Button buttonFive;
	private TextView textFive;
	
	/**
	 * Package-private so that the row listener classes can read it through their owner. While it
	 * is null, every tap is ignored.
	 */
	OnItemActionListener listener;

	/**
	 * Listeners read these fields at click time, so any later assignment changes what every row
	 * reports.
	 */
	public static int indexOne = 0;
	/**
	 * Zero-based, so a tap in row one reports 0 and a tap in row five reports 4.
	 */
	public static int indexTwo = 1;
	public static int indexThree = 2;
	public static int indexFour = 3;
	public static int indexFive = 4;
	
	/**
	 * Both lists are stored by reference, not copied. Changes made to them afterwards appear on
	 * the next refresh.
	 */
	public static MenuListFragment newInstance(ArrayList<Integer> iconIds, ArrayList<String> labels) {
		MenuListFragment frag = new MenuListFragment();
		frag.setIconIds(iconIds);
		frag.setLabels(labels);
		return frag;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		// inflateView comes from BaseFragment. The casts below assume frag_menu holds each id with
		// this widget type; otherwise a cast fails or setOnClickListener hits a null view.
		View rootView = inflateView(LayoutIds.frag_menu,
				inflater, parent);

		menuLayout = (LinearLayout) rootView.findViewById(ViewIds.linMenu);
		rowOne = (RelativeLayout) rootView.findViewById(ViewIds.relOne);
		buttonOne = (Button) rootView.findViewById(ViewIds.btnOne);
		textOne = (TextView) rootView.findViewById(ViewIds.textOne);
		rowTwo = (RelativeLayout) rootView.findViewById(ViewIds.relTwo);
		buttonTwo = (Button) rootView.findViewById(ViewIds.btnTwo);
		textTwo = (TextView) rootView.findViewById(ViewIds.textTwo);
		rowThree = (RelativeLayout) rootView.findViewById(ViewIds.relThr);
		buttonThree = (Button) rootView.findViewById(ViewIds.btnThr);
		textThree = (TextView) rootView.findViewById(ViewIds.textThr);
		rowFour = (RelativeLayout) rootView.findViewById(ViewIds.relFou);
		buttonFour = (Button) rootView.findViewById(ViewIds.btnFou);
		textFour = (TextView) rootView.findViewById(ViewIds.textFou);
		rowFive = (RelativeLayout) rootView.findViewById(ViewIds.relFiv);
		buttonFive = (Button) rootView.findViewById(ViewIds.btnFiv);
		textFive = (TextView) rootView.findViewById(ViewIds.textFiv);

		// Row, button and text each get their own listener, so a tap anywhere in a row reports
		// that row's index.
		rowOne.setOnClickListener(new MenuListOneRowClickListener(this));
		buttonOne.setOnClickListener(new MenuListOneButtonClickListener(this));
		textOne.setOnClickListener(new MenuListOneTextClickListener(this));
		
		rowTwo.setOnClickListener(new MenuListTwoRowClickListener(this));
		buttonTwo.setOnClickListener(new MenuListTwoButtonClickListener(this));
		textTwo.setOnClickListener(new MenuListTwoTextClickListener(this));
		
		rowThree.setOnClickListener(new MenuListThreeRowClickListener(this));
		buttonThree.setOnClickListener(new MenuListThreeButtonClickListener(this));
		textThree.setOnClickListener(new MenuListThreeTextClickListener(this));
		
		rowFour.setOnClickListener(new MenuListFourRowClickListener(this));
		buttonFour.setOnClickListener(new MenuListFourButtonClickListener(this));
		textFour.setOnClickListener(new MenuListFourTextClickListener(this));
		
		rowFive.setOnClickListener(new MenuListFiveRowClickListener(this));
		buttonFive.setOnClickListener(new MenuListFiveButtonClickListener(this));
		textFive.setOnClickListener(new MenuListFiveTextClickListener(this));
		
		return rootView;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
		
	}

	@Override
	public void refresh() {
		// Nothing changes unless both lists are non-null and non-empty. The number of rows follows
		// iconIds, and labels needs at least as many entries, or labels.get throws
		// IndexOutOfBoundsException. Example: three icons and three labels fill rows one to three;
		// icons beyond the fifth are ignored.
		if (iconIds != null && iconIds.size() > 0 && labels != null
				&& labels.size() > 0) {
			if (iconIds.size() > 0) {
				// Rows past iconIds.size() keep whatever visibility the layout gave them.
				rowOne.setVisibility(View.VISIBLE);
				// setBackgroundResource takes a resource id, and each Integer is unboxed here, so
				// a null entry in iconIds throws NullPointerException.
				buttonOne.setBackgroundResource(iconIds.get(0));
				// Labels go in as plain Strings, so a null label is passed straight to setText.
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

			if (iconIds.size() > 3) {
				rowFour.setVisibility(View.VISIBLE);
				buttonFour.setBackgroundResource(iconIds.get(3));
				textFour.setText(labels.get(3));
			}

			if (iconIds.size() > 4) {
				rowFive.setVisibility(View.VISIBLE);
				buttonFive.setBackgroundResource(iconIds.get(4));
				textFive.setText(labels.get(4));
			}
		}
	}

	/**
	 * Read at click time, so it can be set before or after createView.
	 */
	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Like newInstance, this keeps the caller's list, and nothing on screen changes until refresh
	 * runs.
	 */
	public void setIconIds(ArrayList<Integer> iconIds) {
		this.iconIds = iconIds;
	}

	/**
	 * Stores the label list without any check of its length against iconIds; refresh is where a
	 * shorter list fails.
	 */
	public void setLabels(ArrayList<String> labels) {
		this.labels = labels;
	}

	/**
	 * Stores both lists without redrawing; call refresh to apply them.
	 */
	public void setIconsAndLabels(ArrayList<Integer> iconIds,
			ArrayList<String> labels) {
		this.iconIds = iconIds;
		this.labels = labels;
	}

}
