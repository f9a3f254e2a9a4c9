package app.mapfragment;

import maps.LocationCallbackAdapter;

/**
 * Implemented by screens that need the map adapter once it exists.
 */
public interface OnMapReadyCallback {

    void onMapReady(LocationCallbackAdapter callbackAdapter);
}
