package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Play services' CameraUpdateFactory (Play services is absent here): makes the
 * camera updates the map screens use.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraUpdate.NEW_TARGET, latLng, 0.0f);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, null, 1.0f);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, null, -1.0f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.ZOOM_TO, null, zoom);
    }
}
