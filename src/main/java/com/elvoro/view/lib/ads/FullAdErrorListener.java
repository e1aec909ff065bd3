/*
 * Given to interstitialAd by loadFullAd; its a callback logs the message at error level and
 * ignores the error object.
 */
package com.elvoro.view.lib.ads;

import android.util.Log;

import net.daum.adam.publisher.impl.a_2;
import net.daum.adam.publisher.w;

class FullAdErrorListener implements w
{

	final BannerAds parent;
	
	FullAdErrorListener(BannerAds bannerAds)
	{
		parent = bannerAds;
	}

	@Override
	public void a(a_2 error, String message) {
		Log.e("Mcu Full Add", message);
	}		

}
