/*
 * Stand-in for the map library's map fragment, written for this project: a framework fragment
 * (so a layout's <fragment> tag can hold it) that shows a plain empty view; b() gives its map.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final c a = new c();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public final c b() {
        return this.a;
    }
}
