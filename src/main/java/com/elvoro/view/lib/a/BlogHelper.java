/*
 * Supplies two static helpers: one builds a view intent for a fixed blog address, and the other
 * reports whether the context's configured locale language is Korean.
 */
package com.elvoro.view.lib.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BlogHelper {
	private static final String SKT_STORE_APP_ID = "com.skt.skaf.A000Z00040";
	
	public static Intent blogIntent() {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/user/"));
	}
	
	public static boolean isKoreanLocale(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage().equals("ko");
	}
}
