package markers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Play services' MarkerOptions (Play services is absent here): the position,
 * title and icon of a marker to add, as fields that callers set.
 */
public final class MarkerOptions {
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;
}
