/*
 * Loads each clicked link in the same WebView and returns true to mark the link as handled.
 */
package com.elvoro.view.lib.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LinkWebViewClient extends WebViewClient {
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
