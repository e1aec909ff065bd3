/*
 * Abstract base for support-library fragments that ties view creation and redraws to the fragment
 * lifecycle. onCreateView hands off to createView, onActivityCreated calls onViewReady, and
 * onResume queues a refresh. scheduleRefresh posts an empty Message to a FragmentHandler built
 * around this fragment, and refresh() runs when that message is delivered 50 ms later. onAttach
 * keeps the host Activity in hostActivity. Subclasses supply createView, onViewReady and refresh.
 */
package com.elvoro.view.lib.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * UIスレッドのリフレッシュ処理機能などを備えたBaseFragment
 *
 */
public abstract class BaseFragment extends Fragment{

	public LayoutInflater inflater;

	/*****************************************************
	 *  インターフェース
	 *
	 ********************************************************/

	public View inflateView(int layoutId, LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false: the View is only returned here, and the fragment framework adds
		// the View returned by onCreateView to the container itself.
		return inflater.inflate(layoutId, container, false);
	}

	/**
	 * ViewInflate処理
	 */
	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Handlerによる再描画処理(Viewの更新)
	 */
	public abstract void refresh();

	/**
	 * Activity生成時Inflate終了後(ViewReady)処理
	 */
	public abstract void onViewReady(Bundle savedInstanceState);

	/**
	 * 再描画メッセージをハンドラに送ります
	 */
	public void scheduleRefresh() {
		// Message.obtain reuses a pooled Message. This one carries no data, because
		// FragmentHandler ignores the content and always calls refresh().
		Message msg = Message.obtain();
		// The message is delivered on the thread whose Looper the handler field was bound to when
		// this fragment was constructed, 50 ms after this call.
		handler.sendMessageDelayed(msg, 50);
	}

	/*****************************************************
	 *  メンバ変数
	 *
	 ********************************************************/

	/********************************************************
	 *  Handler参照用
	 ********************************************************/

	/**
	 * UIスレッドに表示を戻すためのハンドラ
	 */
	protected Handler handler = new FragmentHandler(this);

	/**
	 * アタッチ先のActivity
	 */
	public Activity hostActivity;


	/********************************************************
	 *  オーバーライドメソッド
	 ********************************************************/

	/**
	 * 	アクティビティと紐ついたあとに呼ばれる
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onViewReady runs before super.onActivityCreated, so subclasses can use the view returned
		// by createView and can read savedInstanceState before the base class handles its own
		// restore.
		onViewReady(savedInstanceState);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		// hostActivity is set before super.onAttach, so it holds the Activity for the rest of the
		// attachment.
		this.hostActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Enables menu callbacks for every subclass.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Create View
		return createView(inflater, container);
	}

	@Override
	public void onResume() {
		// Each return to the foreground schedules one refresh, so the views are redrawn about 50
		// ms after every resume.
		scheduleRefresh();
		super.onResume();
	}
}
