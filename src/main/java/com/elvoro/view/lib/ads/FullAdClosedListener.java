/*
 * Given to interstitialAd by loadFullAd; its a callback does nothing.
 */
package com.elvoro.view.lib.ads;

import net.daum.adam.publisher.x;

class FullAdClosedListener implements x
{

	final BannerAds parent;
	
	FullAdClosedListener(BannerAds par)
	{
		parent = par;
	}
	
	@Override
	public void a() {
		
	}		
	
}
