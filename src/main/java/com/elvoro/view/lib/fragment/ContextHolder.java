/*
 * Abstract base that keeps the Context passed to its constructor in a public field for subclasses
 * to use later.
 */
package com.elvoro.view.lib.fragment;

import android.content.Context;

public abstract class ContextHolder {

	/** 後のContext参照に備え格納しておく */
	public Context context;

	/**
	 * コンストラクタ
	 */
	public ContextHolder(Context context) {
		this.context = context;
	}
}
