/*
 * Decides which build is running by comparing the app's package name with the pro and free package
 * constants. It hands out license keys and ad unit ids only to the free build. Each getter calls
 * PackageUtils.getPackageName2 with the stored context on every call, so nothing is cached and the
 * answer follows the installed package. For any package other than the free one, every key getter
 * returns null, and the activities pass those nulls straight on to their top bar.
 */
package com.elvoro.appdanger.main.storage;

import android.content.Context;

import com.elvoro.util.PackageUtils;

public class AdConfig{

    
    //members
    private Context c;
    
    
    //Constants for keys and pkgs
    public static final String EMPTY_VALUE = "";
    
    
    /**
     * isPro and isFree each match exactly one of these names, so a package that is neither makes
     * both return false.
     */
    public static final String PRO_PACKAGE = "com.elvoro.appdanger.pro";
    public static final String FREE_PACKAGE = "com.elvoro.appdanger.free"; //FREE = ads
    
    
    
    private final String licenseKeyFirst="YOUR_KEY_FIRST";
    private final String licenseKeySecond="YOUR_KEY_SECOND";
    
    //AdMob IDs
    private final String bannerAdUnitId = "YOUR_AD_UNIT_ID"; 
    private final String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
    private final String nativeAdUnitId = "YOUR_AD_UNIT_ID";
    

    
   //ad config class
    public AdConfig(Context context){
        
        c = context;
        
    }//end constructor
    
    
    
//=======================================================================
 
       
    //Ad and license methods
    public boolean isPro(){
        
        boolean pro = false;
         
        String pkg = PackageUtils.getPackageName2(c);
        if(pkg.equals(PRO_PACKAGE))
            pro = true;
        
        return pro;
        
    }//end method
    
    
    public boolean isFree(){
        
        boolean free = false;
         
        String pkg = PackageUtils.getPackageName2(c);
        if(pkg.equals(FREE_PACKAGE))
            free = true;
        
        return free;
        
    }//end method
    
    
    public boolean hasAds(){
        
        boolean ads = false;
        
        return ads;
        
    }//end method

    
    
    
    //license and Ad keys
    public String getLicenseKeyFirst(){

        String key = null;
        // Example: under com.elvoro.appdanger.pro the comparison fails and the method returns
        // null; only com.elvoro.appdanger.free yields licenseKeyFirst. The second key and the
        // banner, interstitial and native ad id getters follow the same rule.
        if(PackageUtils.getPackageName2(c).equals(FREE_PACKAGE))
            key = licenseKeyFirst;
        
        return key;
        
    }//end method
    
    
    
    public String getLicenseKeySecond(){

        String key = null;
        if(PackageUtils.getPackageName2(c).equals(FREE_PACKAGE))
            key = licenseKeySecond;
        
        return key;
        
    }//end method
    
    
    
    public String getBannerAdUnitId() {

	String key = null;
	if (PackageUtils.getPackageName2(c).equals(FREE_PACKAGE))
	    key = bannerAdUnitId;

	return key;

    }// end method
    

    public String getInterstitialAdUnitId(){

        String key = null;
        if(PackageUtils.getPackageName2(c).equals(FREE_PACKAGE))
            key = interstitialAdUnitId;
        
        return key;
        
    }//end method

    
    //native ads
    public String getNativeAdUnitId(){

        String key = null;
        if(PackageUtils.getPackageName2(c).equals(FREE_PACKAGE))
            key = nativeAdUnitId;
        
        return key;
        
    }//end method
    
    
}//end class
