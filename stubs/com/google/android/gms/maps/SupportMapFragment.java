package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.mapfragment.OnMapReadyCallback;
import maps.GoogleMap;

/**
 * Stand-in for Google Play services' SupportMapFragment (Play services and its map renderer are
 * absent here): a blank view that hands one map stand-in per fragment to its callers, on the main
 * thread.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Calls back with this fragment's map, always later on the main thread, never at once. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Any thread may call this here; Play services requires the main thread.
        if (map == null) {
            map = new GoogleMap();
        }
        final GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }
}
