package com.elvoro.view.lib.topbar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * Top bar activity: a title or search bar, home buttons driven by four panel states, up to three
 * slot items, and content built by BannerAds inside contentFrame.
 */
public abstract class TopBarActivity extends Activity {
	/**
	 * Created with the activity, so scheduleRefresh can post before onCreate finishes.
	 */
	protected Handler handler = new TopBarRefreshHandler(this);

	protected FrameLayout contentFrame;
	protected LinearLayout content;
	protected LinearLayout topContainer;

	protected TopSideView sideMenu;
	protected TopSideView helpView;

	// Top Bar Layout
	// --------------------------------------------

	private TextView titleText; // Text for the title
	private LinearLayout searchBar; // Bar that contains search
	EditText searchEdit; // EditText for search
	private RelativeLayout searchLayout;
	private Button searchButton; // Go search button

	private RelativeLayout homeUpLayout; // Layout for the Top home button
	private Button homeUpButton; // Top home button
	private RelativeLayout homeDownLayout; // Layout for the bottom home button
	private Button homeDownButton; // Bottom home button
	private RelativeLayout homeProgressLayout; // Layout for the progress icon
	private RelativeLayout homeHomeLayout; // Layout for the Home item button
	private Button homeBackButton; // Back button
	private Button homeHomeButton; // Home button (Image)

	private RelativeLayout slotOneLayout; // Layout for slot one
	private RelativeLayout slotTwoLayout; // Layout for slot two
	private RelativeLayout slotThreeLayout; // Layout for slot three

	private Button slotOneButton; // Button for slot one
	private Button slotTwoButton; // Button for slot two
	private Button slotThreeButton; // Button for slot three

	private TextView slotOneText; // Text for slot one
	private TextView slotTwoText; // Text for slot two
	private TextView slotThreeText; // Text for slot three

	protected TopBarState config;

	// Slot Items
	private ArrayList<TopBarItem> items;

	// Builds and releases the content layout
	BannerAds contentLoader;

	/*****************************************************************************************************
	 * Private Functions
	 *****************************************************************************************************/

	// Initialize the content
	private void initContent() {
		// Find the references to the current layout
		this.contentFrame = (FrameLayout) this.findViewById(ViewIds.frameCont);
		this.topContainer = (LinearLayout) this
				.findViewById(ViewIds.linearTop);
		this.sideMenu = (TopSideView) this.findViewById(ViewIds.topSideView);
		this.helpView = (TopSideView) this.findViewById(ViewIds.topHelpView);
		this.config = new TopBarState();

		// The object returned by applyConfig replaces the fresh state. It must not be null,
		// because its layout id and ad unit ids are read next.
		this.config = this.applyConfig(this.config);

		contentLoader = new BannerAds();
		// Must follow applyConfig, since the content layout and ad unit ids come from the config.
		this.content = contentLoader.createBannerLayout(this,
				this.config.getLayoutId(), this.config.getKoreanAdId(),
				this.config.getGlobalAdId());
		this.contentFrame.addView(this.content, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	// Bind a slot's icon, title and click listeners by index
	private void bindSlot(Button button, final int slotIndex,
			RelativeLayout slotLayout, TextView textView) {
		button.setBackgroundResource(this.items.get(slotIndex).getIcon());
		textView.setText(this.items.get(slotIndex).getTitle());
		slotLayout.setVisibility(View.VISIBLE);
		button.setOnClickListener(new ItemIndexClickListener(this, slotIndex));
		slotLayout
				.setOnClickListener(new ItemIndexTapListener(this, slotIndex));
		textView.setOnClickListener(new ItemIndexPressListener(this, slotIndex));
	}

	/**************************************************
	 * Search Bar
	 **************************************************/

	// Set the view state for the search bar
	private void setSearchMode(boolean showSearch) {
		// Title and the four search views are always shown in opposite states.
		if (showSearch) {
			// Display search view and layout
			this.titleText.setVisibility(View.GONE);
			this.searchBar.setVisibility(View.VISIBLE);
			this.searchEdit.setVisibility(View.VISIBLE);
			this.searchLayout.setVisibility(View.VISIBLE);
			this.searchButton.setVisibility(View.VISIBLE);
		} else {
			// Display title view
			this.titleText.setVisibility(View.VISIBLE);
			this.searchBar.setVisibility(View.GONE);
			this.searchEdit.setVisibility(View.GONE);
			this.searchLayout.setVisibility(View.GONE);
			this.searchButton.setVisibility(View.GONE);
		}
	}

	// Initialize search bar
	private void initSearch() {
		// Find the search bar views
		this.titleText = (TextView) this.findViewById(ViewIds.textTitle);
		this.searchBar = (LinearLayout) this.findViewById(ViewIds.linSearch);
		this.searchEdit = (EditText) this.findViewById(ViewIds.editSearch);
		this.searchLayout = (RelativeLayout) this
				.findViewById(ViewIds.relSearch);
		this.searchButton = (Button) this.findViewById(ViewIds.btnSearch);

		// Set title text
		this.titleText.setText(this.config.getLabel());

		// Add Listeners
		this.searchLayout.setOnClickListener(new SearchViewClickListener(this));
		this.searchButton
				.setOnClickListener(new SearchActionClickListener(this));

		// The configured mode is applied before the editor and text listeners are attached.
		this.setSearchMode(this.config.isEnabled());

		this.searchEdit
				.setOnEditorActionListener(new SearchImeActionListener(this));

		this.searchEdit.addTextChangedListener(new SearchTextWatcher2(this));

	}

	/**************************************************
	 * Top Home
	 **************************************************/

	void setHomeMode(boolean isRefresh) {
		if (isRefresh) {
			// Display the progress layout
			this.homeUpLayout.setVisibility(View.GONE);
			this.homeUpButton.setVisibility(View.GONE);
			this.homeDownLayout.setVisibility(View.GONE);
			this.homeDownButton.setVisibility(View.GONE);
			this.homeProgressLayout.setVisibility(View.VISIBLE);
			this.homeHomeLayout.setVisibility(View.GONE);
			this.homeHomeButton.setVisibility(View.GONE);
			this.homeBackButton.setVisibility(View.GONE);
		} else {
			// Display depending on state
			int state = this.config.getPanel();
			if (state == TopBarState.STATE_CLOSED) {
				this.homeUpLayout.setVisibility(View.VISIBLE);
				this.homeUpButton.setVisibility(View.VISIBLE);
				this.homeDownLayout.setVisibility(View.GONE);
				this.homeDownButton.setVisibility(View.GONE);
				this.homeProgressLayout.setVisibility(View.GONE);
				this.homeHomeLayout.setVisibility(View.GONE);
				this.homeHomeButton.setVisibility(View.GONE);
				this.homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_OPENING) {
				this.homeUpLayout.setVisibility(View.GONE);
				this.homeUpButton.setVisibility(View.GONE);
				this.homeDownLayout.setVisibility(View.VISIBLE);
				this.homeDownButton.setVisibility(View.VISIBLE);
				this.homeProgressLayout.setVisibility(View.GONE);
				this.homeHomeLayout.setVisibility(View.GONE);
				this.homeHomeButton.setVisibility(View.GONE);
				this.homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_OPEN) {
				this.homeUpLayout.setVisibility(View.GONE);
				this.homeUpButton.setVisibility(View.GONE);
				this.homeDownLayout.setVisibility(View.GONE);
				this.homeDownButton.setVisibility(View.GONE);
				this.homeProgressLayout.setVisibility(View.VISIBLE);
				this.homeHomeLayout.setVisibility(View.GONE);
				this.homeHomeButton.setVisibility(View.GONE);
				this.homeBackButton.setVisibility(View.GONE);
			} else if (state == TopBarState.STATE_CLOSING) {
				this.homeUpLayout.setVisibility(View.GONE);
				this.homeUpButton.setVisibility(View.GONE);
				this.homeDownLayout.setVisibility(View.GONE);
				this.homeDownButton.setVisibility(View.GONE);
				this.homeProgressLayout.setVisibility(View.GONE);
				this.homeHomeLayout.setVisibility(View.VISIBLE);
				this.homeHomeButton.setVisibility(View.VISIBLE);
				this.homeBackButton.setVisibility(View.VISIBLE);
			}
		}
	}

	// Initialize the slot items
	private void initSlots() {

		// filterItems receives an empty list. A null result, or a size other than 1 to 3, binds no
		// slot. Views are looked up only for the slots in use.
		this.items = new ArrayList<TopBarItem>();

		this.items = this.filterItems(this.items);

		if (this.items != null) {
			// Initialize by number in the array
			if (this.items.size() == 1) {
				// Set references
				this.slotOneLayout = (RelativeLayout) this
						.findViewById(ViewIds.relOne);
				this.slotOneButton = (Button) this.findViewById(ViewIds.btnOne);
				this.slotOneText = (TextView) this.findViewById(ViewIds.textOne);
				this.bindSlot(this.slotOneButton, 0, this.slotOneLayout,
						this.slotOneText);

			} else if (this.items.size() == 2) {
				// Set references
				this.slotOneLayout = (RelativeLayout) this
						.findViewById(ViewIds.relOne);
				this.slotTwoLayout = (RelativeLayout) this
						.findViewById(ViewIds.relTwo);
				this.slotOneButton = (Button) this.findViewById(ViewIds.btnOne);
				this.slotTwoButton = (Button) this.findViewById(ViewIds.btnTwo);
				this.slotOneText = (TextView) this.findViewById(ViewIds.textOne);
				this.slotTwoText = (TextView) this.findViewById(ViewIds.textTwo);

				this.bindSlot(this.slotOneButton, 0, this.slotOneLayout,
						this.slotOneText);
				this.bindSlot(this.slotTwoButton, 1, this.slotTwoLayout,
						this.slotTwoText);

			} else if (this.items.size() == 3) {
				// Set references
				this.slotOneLayout = (RelativeLayout) this
						.findViewById(ViewIds.relOne);
				this.slotTwoLayout = (RelativeLayout) this
						.findViewById(ViewIds.relTwo);
				this.slotThreeLayout = (RelativeLayout) this
						.findViewById(ViewIds.relThr);
				this.slotOneButton = (Button) this.findViewById(ViewIds.btnOne);
				this.slotTwoButton = (Button) this.findViewById(ViewIds.btnTwo);
				this.slotThreeButton = (Button) this
						.findViewById(ViewIds.btnThr);

				this.slotOneText = (TextView) this.findViewById(ViewIds.textOne);
				this.slotTwoText = (TextView) this.findViewById(ViewIds.textTwo);
				this.slotThreeText = (TextView) this
						.findViewById(ViewIds.textThr);

				this.bindSlot(this.slotOneButton, 0, this.slotOneLayout,
						this.slotOneText);
				this.bindSlot(this.slotTwoButton, 1, this.slotTwoLayout,
						this.slotTwoText);
				this.bindSlot(this.slotThreeButton, 2, this.slotThreeLayout,
						this.slotThreeText);
			}
		}
	}

	// Initialize the home buttons
	private void initHome() {
		this.homeUpLayout = (RelativeLayout) this
				.findViewById(ViewIds.relHomeUp);
		this.homeUpButton = (Button) this.findViewById(ViewIds.btnHomeUp);
		this.homeDownLayout = (RelativeLayout) this
				.findViewById(ViewIds.relHomeDown);
		this.homeDownButton = (Button) this.findViewById(ViewIds.btnHomeDown);
		this.homeProgressLayout = (RelativeLayout) this
				.findViewById(ViewIds.relHomeProgress);
		this.homeHomeLayout = (RelativeLayout) this
				.findViewById(ViewIds.relHomeHome);
		this.homeHomeButton = (Button) this.findViewById(ViewIds.btnHomeHome);
		this.homeBackButton = (Button) this
				.findViewById(ViewIds.btnHomeHomeBack);

		// Initialize corresponding icon
		if (this.config.getMode() == TopBarState.MODE_LEFT) {
			if (this.config.getLabelId() != 0) {
				this.homeHomeButton.setBackgroundResource(this.config
						.getLabelId());
			}
		}

		// Set listeners
		this.homeUpLayout.setOnClickListener(new ActionClickListener(this));
		this.homeUpButton.setOnClickListener(new PrimaryClickListener(this));

		this.homeDownLayout.setOnClickListener(new SecondaryClickListener(this));
		this.homeDownButton
				.setOnClickListener(new TertiaryClickListener(this));

		this.homeHomeLayout.setOnClickListener(new QuaternaryClickListener(
				this));

		this.homeHomeButton.setOnClickListener(new QuinaryClickListener(this));

		this.homeBackButton.setOnClickListener(new SenaryClickListener(this));
	}

	/**************************************************
	 * Public Functions, Implement to modify layout
	 **************************************************/

	// Method for app to set label, mode, layout, etc..
	public abstract TopBarState applyConfig(TopBarState config);

	public void onSlotClick(int slotIndex) {

	}

	// Callback for a search
	public void onSearch(String query) {

	}

	// Lets subclasses supply the slot items
	public ArrayList<TopBarItem> filterItems(ArrayList<TopBarItem> items) {
		// The default returns the empty list it receives, so there are no slots unless a subclass
		// adds items.
		return items;
	}

	// Set the hint (grey) text of the search field
	public void setSearchHint(String hint) {
		// searchEdit is null until initSearch runs in onCreate, so the call is ignored before
		// then.
		if (this.searchEdit != null) {
			this.searchEdit.setHint(hint);
		}
	}

	// Set the text
	public void setSearchText(String text) {
		if (this.searchEdit != null) {
			this.searchEdit.setText(text);
		}
	}

	// Get string of resource id
	public String getStringById(int id) {
		return getResources().getString(id);
	}

	// Switch the home buttons to the opening state
	protected void enterHomeDown() {
		// The panel state is stored first because setHomeMode reads it back from config.
		this.config.setPanel(TopBarState.STATE_OPENING);
		this.setHomeMode(false);
	}

	public void onSearchSubmit(String text) {

	}

	// Switch the home buttons to the closed state
	protected void enterHomeUp() {
		// Same order as enterHomeDown: store the state, then redraw.
		this.config.setPanel(TopBarState.STATE_CLOSED);
		this.setHomeMode(false);
	}

	public void closeActivity() {
		this.finish();
	}

	public void onTopBarReady() {

	}

	public void onTopBarHidden() {

	}

	// Post a delayed message to the handler
	public void scheduleRefresh() {
		// An empty pooled message is delivered to handler after 50 ms.
		Message msg = Message.obtain();
		this.handler.sendMessageDelayed(msg, 50);
	}

	/*****************************************************************************************************
	 * Overriden methods
	 *****************************************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.topbar_ptopact);

		// Order matters. initContent creates config, which initSearch and initHome read.
		// setHomeMode needs the views found in initHome.
		this.initContent();
		this.initSearch();
		this.initHome();
		// The top bar starts in refresh mode, with only the progress layout visible.
		this.setHomeMode(true);
		this.initSlots();
	}

	@Override
	protected void onDestroy() {
		// contentLoader stays null if onCreate never reached initContent.
		if (this.contentLoader != null) {
			this.contentLoader.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Every resume, including the first, schedules a refresh.
		this.scheduleRefresh();
		super.onResume();
	}

}
