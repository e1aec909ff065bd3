/*
 * Shows a web page inside a non-cancelable alert dialog until the user agrees, and remembers
 * agreement as a boolean in private SharedPreferences. The constructor opens the preferences and
 * builds the WebView layout once. showIfNotAgreed checks the stored flag, and only if agreement is
 * missing does it load the page and show the dialog. Agree stores true, so later calls skip the
 * dialog, while Exit finishes the Activity without storing anything.
 */
package com.elvoro.view.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class PrivacyPolicyDialog {
	/**
	 * This page is loaded into the WebView each time the dialog is shown.
	 */
	private static final String PRIVACY_URL = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/privacy_none.html?alt=media&token=YOUR_STORAGE_TOKEN";

	Context context;
	public SharedPreferences preferences;
	private LinearLayout layout;
	private WebView webView;

	private String title;
	private String agreeText;
	private String exitText;

	/**
	 * The button and title labels are fixed here. setupWebView runs in the constructor, so the
	 * layout and webView exist before showDialog uses them.
	 */
	PrivacyPolicyDialog(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("WDialogPrivacyNo", Context.MODE_PRIVATE);
		title = "개인정보취급방침(Privacy Policy)";
		agreeText = "동의(Agree)";
		exitText = "종료(Exit)";
		setupWebView();
	}

	private void showDialog() {
		try {
			webView.loadUrl(PRIVACY_URL);

			// setCancelable(false) stops the back key and outside taps from closing the dialog, so
			// the two buttons are the only way out.
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setView(layout)
					.setCancelable(false)
					.setPositiveButton(agreeText,
							new PrivacyAgreeListener(this))
					.setNegativeButton(exitText, new PrivacyExitListener(this))
					.show();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	private void setupWebView() {
		layout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.VERTICAL);

		webView = new WebView(context);
		webView.setWebViewClient(new LinkWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true); // **** 자바 스크립트 사용
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setLoadWithOverviewMode(true);
		// Wide viewport and overview mode scale the page to the view's width, and the default font
		// size is set to 50 alongside them.
		webView.getSettings().setDefaultFontSize(50);
		webView.getSettings().setUseWideViewPort(true);

		// 확대축소기능 사용여부 따르기
		webView.getSettings().setBuiltInZoomControls(false);
		// 확대축소(zoom) : setSupportZoom()의 값과 setBuiltInZoomControls()의 설정이 모두 true인 경우만
		// 확대축소됨
		webView.getSettings().setSupportZoom(false);

		LinearLayout.LayoutParams webParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		webView.setLayoutParams(webParam);

		layout.addView(webView);
	}

	/**
	 * Nothing is loaded or shown when agreement is already stored, and the method returns this so
	 * the caller can chain further calls.
	 */
	public PrivacyPolicyDialog showIfNotAgreed() {
		if (isAgreed() == false)
			showDialog();

		return this;
	}

	public void setAgreed(boolean flag) {
		putPreference("agree", flag);
	}

	public boolean getPreference(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * commit writes the change before returning, so isAgreed sees it at once.
	 */
	public void putPreference(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * The default of false means a first run, or a run after the stored data is cleared, shows the
	 * dialog.
	 */
	public boolean isAgreed() {
		return getPreference("agree", false);
	}
}
