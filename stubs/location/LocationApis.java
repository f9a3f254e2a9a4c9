package location;

import fused.FusedLocationProvider;

/**
 * Stand-in for Google Play services' LocationServices (Play services is absent here): the location
 * API token given to the client builder, and the fused location provider.
 */
public final class LocationApis {
    public static final Object api = new Object();
    public static final FusedLocationProvider fusedLocationApi = new FusedLocationProvider();

    private LocationApis() {
    }
}
