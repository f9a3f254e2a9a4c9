package maps;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import markers.Marker;
import markers.MarkerOptions;

/**
 * Stand-in for Google Play services' GoogleMap (Play services and its map renderer are absent
 * here): keeps the markers, the camera target and zoom, and the my-location flag, without drawing.
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0.0d, 0.0d);
    private float zoom = 2.0f;
    private boolean myLocationEnabled;

    /** Turns the my-location layer on (setMyLocationEnabled(true)); callers hold the permission. */
    public void enableMyLocation() {
        // No permission check here; GoogleMap's setMyLocationEnabled throws SecurityException
        // without the location permission.
        myLocationEnabled = true;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.title, options.icon);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.targetAfter(target);
        zoom = update.zoomAfter(zoom);
    }

    /** As moveCamera: nothing is drawn, so there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
