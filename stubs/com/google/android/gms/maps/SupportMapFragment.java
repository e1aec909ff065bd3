package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Play services maps, whose served versions lack calls the library makes: the map
 * fragment shows an empty view in place of a rendered map and hands out one stand-in GoogleMap.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The map, or null before the fragment is attached. */
    public GoogleMap c() {
        if (map == null && getActivity() != null)
            map = new GoogleMap(getActivity().getApplicationContext());
        return map;
    }
}
