package app.mapfragment;

import android.content.Context;

import common.ServicesUnavailableException;

/**
 * Stand-in for Google Play services' maps initializer (Play services is absent here): the maps
 * module lives in the Play services host, so initialising always reports it unavailable.
 */
public final class MapsSetup {
    public static boolean initialized;

    private MapsSetup() {
    }

    public static void initialize(Context context) throws ServicesUnavailableException {
        throw new ServicesUnavailableException("Google Play services maps are not available");
    }
}
