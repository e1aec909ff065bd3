/*
 * Abstract activity that shows a fixed top-bar layout and wires its regions to hooks that
 * subclasses can override. onCreate finds the home area and three numbered areas (one, two, thr)
 * by id. Each numbered area is a layout, a button and a text, and every one of those views gets a
 * listener that calls the matching onOneClick, onTwoClick or onThrClick. The home layout, home
 * back button and home button all call close(). Other code reaches the views through viewAccessor,
 * which reads the package-private fields filled in here.
 */
package com.elvoro.view.lib.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

/**
 * トップとなるActivityクラス<br>
 * 上部に各種Viewを持ったレイアウトのActivityとなる
 *
 */
public abstract class TopActivity extends BaseActivity{

	public ViewAccessor viewAccessor;

	/**
	 * コンストラクタ
	 */
	public TopActivity() {
		super();
	}

	/**
	 * Ends this activity. All three home listeners call this method.
	 */
	public void close() {
		this.finish();
	}

	/**
	 * 上部の各領域がクリックされたときに呼ばれる
	 */

	public void onThrClick(){}

	/**
	 * No-op by default. TwoLayoutClickListener, TwoButtonClickListener and TwoTextClickListener
	 * call it, and subclasses override it to react.
	 */
	public void onTwoClick(){}

	public void onOneClick(){}

	/**
	 * Activity生成時
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//フラグメント用委譲レイアウトを当てる
		setContentView(LayoutIds.frag_top_act);

		// ViewAccessor only keeps a reference to this activity. Its getters return null until the
		// lookups below have run.
		viewAccessor = new ViewAccessor(this);

		//ホームに関してのView抽出
		homeLayout = (RelativeLayout) this.findViewById(ViewIds.relHomeHome);
		homeBackButton = (Button)this.findViewById(ViewIds.btnHomeHomeBack);
		homeButton = (Button)this.findViewById(ViewIds.btnHomeHome);

		//button click
		homeLayout.setOnClickListener(new HomeLayoutClickListener(this));
		// findViewById returns null when an id is missing from frag_top_act, so each
		// setOnClickListener call here throws if the layout lacks that view.
		homeBackButton.setOnClickListener(new HomeBackClickListener(this));
		homeButton.setOnClickListener(new HomeButtonClickListener(this));

		//タイトル
		titleText = (TextView) this.findViewById(ViewIds.textTitle);

		// The layout, button and text of an area all get their own listener calling the same hook,
		// so a tap anywhere in the area acts as one button.
		thrLayout = (RelativeLayout) this.findViewById(ViewIds.relThr);
		thrButton = (Button)this.findViewById(ViewIds.btnThr);
		thrText = (TextView) this.findViewById(ViewIds.textThr);
		thrLayout.setOnClickListener(new ThrLayoutClickListener(this));
		thrButton.setOnClickListener(new ThrButtonClickListener(this));
		thrText.setOnClickListener(new ThrTextClickListener(this));

		twoLayout = (RelativeLayout) this.findViewById(ViewIds.relTwo);
		twoButton = (Button)this.findViewById(ViewIds.btnTwo);
		twoText = (TextView) this.findViewById(ViewIds.textTwo);
		twoLayout.setOnClickListener(new TwoLayoutClickListener(this));
		twoButton.setOnClickListener(new TwoButtonClickListener(this));
		twoText.setOnClickListener(new TwoTextClickListener(this));

		oneLayout = (RelativeLayout) this.findViewById(ViewIds.relOne);
		oneButton = (Button)this.findViewById(ViewIds.btnOne);
		oneText = (TextView) this.findViewById(ViewIds.textOne);
		oneLayout.setOnClickListener(new OneLayoutClickListener(this));
		oneButton.setOnClickListener(new OneButtonClickListener(this));
		oneText.setOnClickListener(new OneTextClickListener(this));


		// The frame is only stored here. Outside code gets its id through
		// ViewAccessor.getContentFrameId, not the view itself.
		contentFrame = (FrameLayout) this.findViewById(ViewIds.frameCont);
	}
	/*************************************
	 *  foundation template
	 *
	 *
	 *************************************/

	Button homeButton;
	/**
	 * The fields without the private modifier are package-private so that ViewAccessor can return
	 * them. The private fields are used only for click wiring inside this class.
	 */
	TextView titleText;

	Button thrButton;
	private TextView thrText;
	Button twoButton;
	TextView twoText;
	Button oneButton;
	TextView oneText;

	private RelativeLayout homeLayout;
	private Button homeBackButton;
	private RelativeLayout thrLayout;
	private RelativeLayout twoLayout;
	private RelativeLayout oneLayout;

	private FrameLayout contentFrame;
}
