package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' BitmapDescriptor (Play services is absent here): a marker
 * icon, here only the hue of the default marker, since nothing is drawn.
 */
public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
