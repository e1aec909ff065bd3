package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the ad SDK, an ad service that is not run here: it keeps the calls the library makes and shows no ads. The banner view stays empty and takes no room. */
public class AdView extends ViewGroup {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The stub keeps neither size nor unit id, and loadAd checks neither; the SDK's loadAd throws
     * IllegalStateException when either was not set.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    /** Loads an ad: none is shown. */
    public void loadAd(AdRequest request) {
    }

    /** Destroys the view. */
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
