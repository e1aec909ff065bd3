/*
 * Base activity that builds a top bar above a content area wrapped by BannerAds; the bar holds a
 * title or search field, up to three item slots, and a home area whose buttons change with the
 * panel state. onCreate runs initContent, initSearch, initHome, updateHomeLayout(true) and
 * initItems in that order; initContent must come first because it creates config, which the later
 * steps read. Subclasses supply settings through applyConfig, slots through prepareItems, and
 * receive the hooks onSearchSubmit, onDataLoaded and onRefresh. Each onResume posts a
 * RefreshHandler message after 50 ms, which replaces the loading spinner with the home slot for
 * config's panel state.
 */
package com.elvoro.view.lib.topbar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.ads.BannerAds;

import java.util.ArrayList;

public abstract class TopBarActivity3 extends FragmentActivity {
	
	protected FrameLayout contentFrame;
	protected LinearLayout topLayout;
	/**
	 * Builds the banner-wrapped content layout in initContent and is released in onDestroy;
	 * RefreshHandler also uses it to show the full-screen ad.
	 */
	BannerAds contentManager;
	
	private TextView titleText;
	private LinearLayout searchLayout;
	protected LinearLayout contentLayout;
	/**
	 * Slot definitions returned by prepareItems; only lists of size 1, 2 or 3 are bound to views.
	 */
	private ArrayList<TopBarItem> items;
	protected TopSideView sideView;
	protected TopSideView helpView;
	/**
	 * Set in initContent before any other init step reads it; the search, home and panel code all
	 * depend on it.
	 */
	protected TopBarState config;
	/**
	 * Created by the field initializer, so it exists before onCreate; it runs the refreshes that
	 * scheduleRefresh posts.
	 */
	protected Handler handler = new RefreshHandler(this);
	
	private RelativeLayout firstLayout;
	private RelativeLayout secondLayout;
	private RelativeLayout thirdLayout;
	
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	
	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	
	private Button searchButton;
	private RelativeLayout searchContainer;
	/**
	 * Package-private so the search listeners can read its text; it stays null until initSearch
	 * looks it up.
	 */
	EditText searchEdit;

	private RelativeLayout homeUpLayout;
	private RelativeLayout homeDownLayout;
	private RelativeLayout homeProgressLayout;
	private RelativeLayout homeHomeLayout;
	private Button homeUpButton;
	private Button homeDownButton;
	private Button homeHomeButton;
	private Button homeBackButton;
		
	/**
	 * Receives a fresh TopBarState and returns the one to use; the returned object, not the
	 * argument, becomes config.
	 */
	public abstract TopBarState applyConfig(TopBarState config);	
	
	/**
	 * Receives an empty list and returns the slots to show; the default returns it unchanged and
	 * empty, so no slot is bound, and returning null also skips binding.
	 */
	public ArrayList<TopBarItem> prepareItems(ArrayList<TopBarItem> slots) {
		return slots;			
	}	
	
	public void onItemClick(int index) {};
	
	public void onSearchSubmit(String text) {};
	
	public String resolveString(int resId) {
		return this.getResources().getString(resId);
	}
		
	public void onSearchChanged(String text) {	
	};

	public void onDataLoaded() {
	}
	
	/**
	 * Does nothing until initSearch has found the field; setSearchText follows the same rule.
	 */
	public void setSearchHint(String hint) {
		if (searchEdit != null) {
			searchEdit.setHint(hint);
		}
	}
	
	public void onRefresh() {
	}
	
	public void setSearchText(String text) {
		if (searchEdit != null) {
			searchEdit.setText(text);
		}
	}
	
	/**
	 * Looks up the frame and side views, builds config, then asks BannerAds for a content layout
	 * made from config's layout id and its two ad ids, and adds that layout to contentFrame
	 * filling it.
	 */
	private void initContent() {
		this.contentFrame = (FrameLayout) findViewById(ViewIds.frameCont);
		this.topLayout = (LinearLayout) findViewById(ViewIds.linearTop);
		this.sideView = (TopSideView) findViewById(ViewIds.topSideView);
		this.helpView = (TopSideView) findViewById(ViewIds.topHelpView);
		
		// A new TopBarState gives applyConfig defaults to adjust; whatever it returns replaces
		// this object.
		config = new TopBarState();
		config = applyConfig(config);
		
		contentManager = new BannerAds();		
		contentLayout = contentManager.createBannerLayout(this, 
				config.getLayoutId(), config.getKoreanAdId(), config.getGlobalAdId());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		contentFrame.addView(contentLayout, params);
	}
	
	/**
	 * Fills one slot from items.get(index): the icon becomes the button background, the title
	 * becomes the text, and the slot is made visible. The button, layout and text each get a
	 * listener carrying the same index, so a tap anywhere in the slot reports that index.
	 */
	private void bindItem(Button button, int index, RelativeLayout layout, TextView text) {
		button.setBackgroundResource(items.get(index).getIcon());
		text.setText(items.get(index).getTitle());
		layout.setVisibility(View.VISIBLE);
		button.setOnClickListener(new TopBarButtonClickListener(this, index));
		layout.setOnClickListener(new TopBarSlotClickListener(this, index));
		text.setOnClickListener(new TopBarItemClickListener(this, index));
    }
	
	/**
	 * Swaps the title for the search widgets: true hides titleText and shows the search layout,
	 * field, container and button; false does the reverse.
	 */
	private void setSearchVisible(boolean searchable) {
		if (searchable) {			
			titleText.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);			
			searchEdit.setVisibility(View.VISIBLE);
			searchContainer.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.GONE);			
			searchEdit.setVisibility(View.GONE);
			searchContainer.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reads config, so it must run after initContent; the title always receives config's label,
	 * even when search mode hides it.
	 */
	private void initSearch() {		
		titleText = (TextView) findViewById(ViewIds.textTitle);
		searchLayout = (LinearLayout) findViewById(ViewIds.linSearch);		
		searchEdit = (EditText) findViewById(ViewIds.editSearch);
		searchContainer = (RelativeLayout) findViewById(ViewIds.relSearch);
		searchButton = (Button) findViewById(ViewIds.btnSearch);
		
		titleText.setText(config.getLabel());
		
		searchContainer.setOnClickListener(new SearchLayoutClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		setSearchVisible(config.isEnabled());
		
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	/**
	 * Shows one home slot and hides the rest. With loading true, only the progress layout shows;
	 * otherwise config's panel decides: STATE_CLOSED shows the up slot, STATE_OPENING the down
	 * slot, STATE_OPEN the progress layout, and STATE_CLOSING the home slot with both its home and
	 * back buttons. Any other panel value leaves visibility unchanged. Requires initHome to have
	 * found every view first.
	 */
	void updateHomeLayout(boolean loading) {
		if (loading) {
			homeUpLayout.setVisibility(View.GONE);
			homeUpButton.setVisibility(View.GONE);
			homeDownLayout.setVisibility(View.GONE);
			homeDownButton.setVisibility(View.GONE);
			homeProgressLayout.setVisibility(View.VISIBLE);
			homeHomeLayout.setVisibility(View.GONE);
			homeHomeButton.setVisibility(View.GONE);
			homeBackButton.setVisibility(View.GONE);
		} else {
			int state = config.getPanel();
			// Example: after a tap on the up button, showHomeDown sets STATE_OPENING, so the
			// second branch runs and only the down layout and button show.
			if (state == TopBarState.STATE_CLOSED) {
				homeUpLayout.setVisibility(View.VISIBLE);
				homeUpButton.setVisibility(View.VISIBLE);
				homeDownLayout.setVisibility(View.GONE);
				homeDownButton.setVisibility(View.GONE);
				homeProgressLayout.setVisibility(View.GONE);
				homeHomeLayout.setVisibility(View.GONE);
				homeHomeButton.setVisibility(View.GONE);
				homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_OPENING) {
				homeUpLayout.setVisibility(View.GONE);
				homeUpButton.setVisibility(View.GONE);
				homeDownLayout.setVisibility(View.VISIBLE);
				homeDownButton.setVisibility(View.VISIBLE);
				homeProgressLayout.setVisibility(View.GONE);
				homeHomeLayout.setVisibility(View.GONE);
				homeHomeButton.setVisibility(View.GONE);
				homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_OPEN) {
				homeUpLayout.setVisibility(View.GONE);
				homeUpButton.setVisibility(View.GONE);
				homeDownLayout.setVisibility(View.GONE);
				homeDownButton.setVisibility(View.GONE);
				homeProgressLayout.setVisibility(View.VISIBLE);
				homeHomeLayout.setVisibility(View.GONE);
				homeHomeButton.setVisibility(View.GONE);
				homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_CLOSING) {
				homeUpLayout.setVisibility(View.GONE);
				homeUpButton.setVisibility(View.GONE);
				homeDownLayout.setVisibility(View.GONE);
				homeDownButton.setVisibility(View.GONE);
				homeProgressLayout.setVisibility(View.GONE);
				homeHomeLayout.setVisibility(View.VISIBLE);
				homeHomeButton.setVisibility(View.VISIBLE);
				homeBackButton.setVisibility(View.VISIBLE);
			}		
		}
	}
	
	/**
	 * Binds slots according to the list size; an empty, null or longer-than-three list binds
	 * nothing. Views are looked up only for the slots in use, so unused slot fields stay null.
	 */
	private void initItems() {
		items = new ArrayList<TopBarItem>();
		items = prepareItems(items);
		
		if (items != null) {
			if (items.size() == 1) {						
				firstLayout = (RelativeLayout) findViewById(ViewIds.relOne);
				firstButton = (Button) findViewById(ViewIds.btnOne);
				firstText = (TextView) findViewById(ViewIds.textOne);
				
				bindItem(firstButton, 0, firstLayout, firstText);
			} else if (items.size() == 2) {						
				firstLayout = (RelativeLayout) findViewById(ViewIds.relOne);
				secondLayout = (RelativeLayout) findViewById(ViewIds.relTwo);
				firstButton = (Button) findViewById(ViewIds.btnOne);
				secondButton = (Button) findViewById(ViewIds.btnTwo);
				firstText = (TextView) findViewById(ViewIds.textOne);
				secondText = (TextView) findViewById(ViewIds.textTwo);
				
				bindItem(firstButton, 0, firstLayout, firstText);
				bindItem(secondButton, 1, secondLayout, secondText);
			} else if (items.size() == 3) {					
				firstLayout = (RelativeLayout) findViewById(ViewIds.relOne);
				secondLayout = (RelativeLayout) findViewById(ViewIds.relTwo);
				thirdLayout = (RelativeLayout) findViewById(ViewIds.relThr);
				firstButton = (Button) findViewById(ViewIds.btnOne);
				secondButton = (Button) findViewById(ViewIds.btnTwo);
				thirdButton = (Button) findViewById(ViewIds.btnThr);
				firstText = (TextView) findViewById(ViewIds.textOne);
				secondText = (TextView) findViewById(ViewIds.textTwo);
				thirdText = (TextView) findViewById(ViewIds.textThr);
		
				bindItem(firstButton, 0, firstLayout, firstText);
				bindItem(secondButton, 1, secondLayout, secondText);
				bindItem(thirdButton, 2, thirdLayout, thirdText);
			}		
		}
	}	
	
	/**
	 * Finds the home views and wires their click listeners; it must run before any
	 * updateHomeLayout call, which touches all of them.
	 */
	private void initHome() {	
		homeUpLayout = (RelativeLayout) findViewById(ViewIds.relHomeUp);		
		homeUpButton = (Button) findViewById(ViewIds.btnHomeUp);

		homeDownLayout = (RelativeLayout) findViewById(ViewIds.relHomeDown);
		homeDownButton = (Button) findViewById(ViewIds.btnHomeDown);
		
		homeProgressLayout = (RelativeLayout) findViewById(ViewIds.relHomeProgress);
		
		homeHomeLayout = (RelativeLayout) findViewById(ViewIds.relHomeHome);	
		homeHomeButton = (Button) findViewById(ViewIds.btnHomeHome);
		homeBackButton = (Button) findViewById(ViewIds.btnHomeHomeBack);
		
		// In MODE_LEFT, a non-zero label id replaces the home button's background; with 0 the
		// layout's background is kept.
		if (config.getMode() == TopBarState.MODE_LEFT
				&& config.getLabelId() != 0) {			
			homeHomeButton.setBackgroundResource(config.getLabelId());			
		}
		
		homeUpLayout.setOnClickListener(new ShowHomeClickListener(this));
		homeUpButton.setOnClickListener(new HomeUpButtonListener(this));
		homeDownLayout.setOnClickListener(new HomeDownLayoutListener(this));
		homeDownButton.setOnClickListener(new HomeDownButtonListener(this));
		homeHomeLayout.setOnClickListener(new HomeHomeLayoutListener(this));
		homeHomeButton.setOnClickListener(new HomeHomeButtonListener(this));
		homeBackButton.setOnClickListener(new HomeBackButtonListener(this));
	}

	/**
	 * requestWindowFeature comes before super.onCreate and setContentView, because Android only
	 * accepts window features before content is added.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
        requestWindowFeature(Window.FEATURE_NO_TITLE);		
        
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.topbar_ptopact);
		
		initContent();		
		initSearch();
		initHome();			
		// Starts in the loading state, spinner only, until the first refresh after onResume
		// replaces it.
		updateHomeLayout(true);	
		initItems();
	}
	
	/**
	 * Sets the panel to STATE_OPENING and redraws, which shows the down slot; HomeUpButtonListener
	 * calls this.
	 */
	protected void showHomeDown() {
		config.setPanel(TopBarState.STATE_OPENING);
		updateHomeLayout(false);
	}
	
	/**
	 * Sets STATE_CLOSED and redraws, which shows the up slot again; both home-down listeners call
	 * this.
	 */
	protected void showHomeUp() {
		config.setPanel(TopBarState.STATE_CLOSED);
		updateHomeLayout(false);
	}	
	
	public void exit() {
		finish();
	}
	
	/**
	 * Releases the banner content before the framework teardown runs.
	 */
	@Override
	protected void onDestroy() {
		if (contentManager != null) {
			contentManager.release();
		}		
		
		super.onDestroy();
	}
	
	/**
	 * Every resume schedules a refresh, so RefreshHandler, including the full-screen ad when
	 * configured, runs each time the activity returns to the foreground.
	 */
	@Override
	protected void onResume() {
		scheduleRefresh();
		
		super.onResume();
	}
	
	/**
	 * Posts an empty pooled message to handler after 50 ms; each call queues its own message, so
	 * repeated calls within that window each run RefreshHandler.
	 */
	public void scheduleRefresh() {
		Message msg = Message.obtain();
		handler.sendMessageDelayed(msg, 50);
	}
}
