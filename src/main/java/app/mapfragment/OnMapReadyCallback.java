package app.mapfragment;

import maps.GoogleMap;

/**
 * Implemented by screens that need the map once it exists.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
