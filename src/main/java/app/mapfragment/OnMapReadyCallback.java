package app.mapfragment;

import s4.LocationCallbackAdapter;

/**
 * Implemented by screens that need the map adapter once it exists.
 */
public interface OnMapReadyCallback {

    void onMapReady(LocationCallbackAdapter callbackAdapter);
}
