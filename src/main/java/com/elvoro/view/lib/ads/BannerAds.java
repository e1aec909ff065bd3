/*
 * Inflates a layout resource and adds at most one banner to it. An AdMob AdView is added when only
 * the global slot is given, the daumAdView when only the korean slot is given, and the device
 * language decides when both are given. addAdMobBanner and addDaumBanner keep the view they create
 * in a field, so release can tear it down later. showFullAd first runs loadFullAd, which replaces
 * interstitialAd with a new b bound to the activity and attaches the closed and error listeners,
 * then calls its b method inside a catch-all.
 */
package com.elvoro.view.lib.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import net.daum.adam.publisher.b;
import net.daum.adam.publisher.f;

@SuppressWarnings("deprecation")
public class BannerAds {

	public f daumAdView;
	public b interstitialAd;
	private AdView adMobView;
	
	private LinearLayout addAdMobBanner(Context ctx,String adMobSlot, LinearLayout bannerLayout, LinearLayout.LayoutParams params)
	{		
		adMobView = new AdView(ctx);
		adMobView.setAdSize(AdSize.BANNER);
		adMobView.setAdUnitId(adMobSlot);		
		bannerLayout.addView(adMobView, params);
		AdRequest adRequest = new AdRequest.Builder().build();	
		adMobView.loadAd(adRequest);
		return bannerLayout;
	}
	
	private boolean isKorean(Context ctx)
	{

		// Only the language code of the configuration locale counts, so a device set to ko in any
		// region gets the daumAdView when both slots exist.
		Locale locale = ctx.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		return (language!=null && language.equals("ko")); 
	}
	
	private LinearLayout addDaumBanner(Context ctx,String daumSlot, LinearLayout bannerLayout, LinearLayout.LayoutParams params)
	{	
		daumAdView = new f(ctx);
		daumAdView.setClientId(daumSlot);				
		bannerLayout.addView(daumAdView,params);				
		return bannerLayout;
	}
	
	public LinearLayout createBannerLayout(final Context ctx,int layoutResource,final String korean, final String global)
	{		
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with a null parent, so the root's own layout attributes from XML
		// are not applied; the caller must attach the returned layout.
		LinearLayout screenLayout = (LinearLayout) inflater.inflate(layoutResource, null);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        
        // When both slots are null, no banner is added and the inflated layout is returned
        // unchanged.
        if(korean!=null || global!=null){
        
	        if(korean==null && global!=null)
	        { 
	        	screenLayout = addAdMobBanner(ctx,global, screenLayout, params);
	        }
	        else if(korean!=null && global==null)
	        { 
	        	screenLayout = addDaumBanner(ctx,korean, screenLayout, params);
	        }
	        else 
	        {	
	           if(isKorean(ctx))
	           {
	        	   screenLayout = addDaumBanner(ctx,korean, screenLayout, params);
	           }
	           else
	           {
	        	   screenLayout = addAdMobBanner(ctx,global, screenLayout, params);
	           }
	        }
        }
        
        return screenLayout;
	}
	
    public void release()
	{
		if(daumAdView!=null)
		{
	        daumAdView.c();
	        daumAdView = null;
		}
		
		if(adMobView!=null)
		{
			adMobView.destroy();
			adMobView=null;
		}
		
		if(interstitialAd!=null)
			interstitialAd = null;
	}   
    
    public void showFullAd(final Activity act,String slotId)
    {
    	if(act==null || slotId==null)
    		return;
    	try{
	        // Every call builds a fresh interstitialAd and replaces any earlier one before its b
	        // method runs; any exception is swallowed.
	        loadFullAd(act, slotId);	                        
	        
	        if(interstitialAd!=null)
	        	interstitialAd.b();
    	}catch(Exception e){
    		
    	}
    }
    
    public void loadFullAd(final Activity act,String slotId)
    {               
        interstitialAd = new b(act);
        interstitialAd.a(slotId);
        interstitialAd.a(new FullAdClosedListener(this));
        interstitialAd.a(new FullAdErrorListener(this));
    }
}
