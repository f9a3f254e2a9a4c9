package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Play services' CameraUpdate (Play services is absent here): a change of the
 * camera's target or zoom, applied by the map stand-in.
 */
public final class CameraUpdate {
    static final int NEW_TARGET = 0;
    static final int ZOOM_BY = 1;
    static final int ZOOM_TO = 2;

    public final int kind;
    public final LatLng target;
    public final float zoom;

    CameraUpdate(int kind, LatLng target, float zoom) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
    }

    /** The zoom after this update, from the current zoom, kept within [2, 21]. */
    public float zoomAfter(float current) {
        float newZoom = kind == ZOOM_TO ? zoom : kind == ZOOM_BY ? current + zoom : current;
        return Math.max(2.0f, Math.min(21.0f, newZoom));
    }

    /** The camera target after this update. */
    public LatLng targetAfter(LatLng current) {
        return kind == NEW_TARGET ? target : current;
    }
}
