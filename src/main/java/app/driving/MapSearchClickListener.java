/*
 * Handles the map screen's buttons by mode. Modes 0 to 3 open a nearby search in the maps app for
 * gas stations, EV repair, parking or car washes. Mode 4 zooms the map in, and any other mode
 * zooms it out.
 */
package app.driving;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

import maps.GoogleMap;

public final class MapSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final DrivingMapFragment fragment;

    public MapSearchClickListener(DrivingMapFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DrivingMapFragment.openInMapsApp(fragment, "gas stations near me");
                break;
            case 1:
                DrivingMapFragment.openInMapsApp(fragment, "electric vehicle car repair near me");
                break;
            case 2:
                DrivingMapFragment.openInMapsApp(fragment, "parking areas near me");
                break;
            case 3:
                DrivingMapFragment.openInMapsApp(fragment, "car wash near me");
                break;
            case 4:
                GoogleMap map = fragment.map;
                // With a null map, a zoom tap does nothing.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                }

                break;
            default:
                GoogleMap mapView = fragment.map;
                if (mapView != null) {
                    mapView.animateCamera(CameraUpdateFactory.zoomOut());
                }
        }

    }
}
