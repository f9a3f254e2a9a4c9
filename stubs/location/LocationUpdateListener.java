package location;

import android.location.Location;

/**
 * Stand-in for Google Play services' LocationListener (Play services is absent here): told each new
 * location fix.
 */
public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
