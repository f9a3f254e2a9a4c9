package markers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import maps.GoogleMap;

/**
 * Stand-in for Google Play services' Marker (Play services is absent here): a marker kept by the
 * map stand-in; remove() takes it off its map, and a second remove() does nothing.
 */
public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(GoogleMap map, LatLng position, String title, BitmapDescriptor icon) {
        this.map = map;
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
