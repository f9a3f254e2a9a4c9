package positioning;

import android.app.Activity;

import services.ServiceApi;

/**
 * Stand-in for Google Play services' FusedLocationProviderClient (Play services is absent here):
 * the client the speed screens ask for the last known location (through
 * LastLocationCall, answered by Android's LocationManager).
 */
public final class FusedLocationProviderClient extends ServiceApi {
    public FusedLocationProviderClient(Activity activity) {
        super(activity);
    }
}
