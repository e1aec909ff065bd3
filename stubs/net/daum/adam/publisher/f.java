package net.daum.adam.publisher;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. The banner view stays empty and takes no room. */
public class f extends View {
    public f(Context context) {
        super(context);
    }

    public void setClientId(String id) {
    }

    /** Destroys the view. */
    public void c() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
