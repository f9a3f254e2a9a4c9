package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' BitmapDescriptorFactory (Play services is absent here): makes
 * the default marker icon in a hue of [0, 360).
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_MAGENTA = 300.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0.0f || hue >= 360.0f) {
            throw new IllegalArgumentException("Hue must be in the range [0, 360)");
        }
        return new BitmapDescriptor(hue);
    }
}
