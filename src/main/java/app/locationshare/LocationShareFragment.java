/*
 * Shows a map that finds the device's position once and lets the user share it as text. The view
 * loads the map asynchronously into onMapReady, which either builds and connects a location client
 * or asks for fine-location permission; a granted request rejoins the same path in
 * onRequestPermissionsResult. After the client connects, onConnected requests updates with this
 * fragment as listener, and onLocationChanged marks the fix, moves the camera and removes the
 * updates again. The last fix stays in public fields that ShareClickListener reads for zooming and
 * sharing.
 */
package app.locationshare;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import services.ApiClientBuilder;
import services.ConnectionFailureListener;
import api.client.ConnectionCallbacks;

import api.client.ApiClient;

import java.util.ArrayList;

import maps.GoogleMap;

import location.LocationApis;

import app.mapfragment.OnMapReadyCallback;

public class LocationShareFragment extends Fragment implements OnMapReadyCallback,
        ConnectionCallbacks, ConnectionFailureListener, location.LocationUpdateListener {

    /**
     * Null until onMapReady stores the map delivered by getMapAsync; ShareClickListener checks it
     * before zooming.
     */
    public GoogleMap map;
    /**
     * Last fix from onLocationChanged; while it is null, ShareClickListener reports that no
     * location is available.
     */
    public Location location;
    /**
     * latitude and longitude are degree copies of the last fix used in the shared message, and
     * mean something only once location is non-null.
     */
    public double latitude;
    public double longitude;
    /**
     * The single marker kept on the map; each fix removes the previous marker before adding a new
     * one.
     */
    public markers.Marker marker;
    /**
     * Set by buildLocationClient, so it stays null until fine-location permission has been seen as
     * granted.
     */
    public ApiClient locationClient;
    public LocationRequest locationRequest;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share_location, container, false);
        new ArrayList();
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapgas)).getMapAsync(this);
        // Kinds 0, 1 and 2 select zoom in, zoom out and share in ShareClickListener.onClick.
        root.findViewById(R.id.btn_zoom_in)
                .setOnClickListener(new ShareClickListener(this, 0));
        root.findViewById(R.id.btn_zoom_out)
                .setOnClickListener(new ShareClickListener(this, 1));
        root.findViewById(R.id.btn_share_whatsapp)
                .setOnClickListener(new ShareClickListener(this, 2));
        return root;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                        int[] grantResults) {
        switch (requestCode) {
            // 99 is the request code passed by onMapReady; results for any other code are ignored.
            case 99:
                // An empty grantResults, as when the request is cancelled, counts as a denial and
                // shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Context host = getContext();
                    if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // onMapReady builds a client only when permission was already granted, so
                        // after a fresh grant this is normally null; the check stops a second
                        // client being built.
                        if (locationClient == null) {
                            buildLocationClient();
                        }
                        map.enableMyLocation();
                    }
                } else {
                    Context host = getContext();
                    Toast.makeText(host, "permission denied", Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The client built for this view's map goes with it, and its location updates with it.
        if (locationClient != null) {
            locationClient.disconnect();
        }
    }

    /**
     * Registers this fragment for both connection callbacks and failures, so a successful
     * connect() leads to onConnected. Each call replaces the field with a new client.
     */
    public final synchronized void buildLocationClient() {
        Context host = getContext();
        ApiClientBuilder builder = new ApiClientBuilder(host);
        builder.connectionListeners.add(this);
        builder.failureListeners.add(this);
        builder.addApi(LocationApis.api);
        locationClient = builder.build();
        locationClient.connect();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first so the permission result and the location callbacks can reach the map.
        map = googleMap;
        Context host = getContext();
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            buildLocationClient();
            map.enableMyLocation();
        }
        // The two checks are exclusive: with permission the client starts now, otherwise the
        // answer arrives in onRequestPermissionsResult under code 99.
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(common.ConnectionOutcome result) {
    }

    /**
     * A fix first gets a magenta marker at zoom 11, which is then removed for a green marker at
     * zoom 15, so the green marker and zoom 15 remain. Updates are removed after the fix, so a
     * location is taken once per connect.
     */
    @Override
    public final void onLocationChanged(Location loc) {
        location = loc;
        if (marker != null) {
            marker.remove();
        }
        LatLng position = new LatLng(loc.getLatitude(), loc.getLongitude());
        markers.MarkerOptions options = new markers.MarkerOptions();
        options.position = position;
        options.title = "Current Position";
        options.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA);
        marker = map.addMarker(options);
        map.moveCamera(CameraUpdateFactory.newLatLng(position));
        map.animateCamera(CameraUpdateFactory.zoomTo(11f));
        location.LocationUpdateListener listener = this;
        ApiClient client = locationClient;
        if (client != null) {
            fused.FusedLocationProvider api = LocationApis.fusedLocationApi;
            // getClass() throws NullPointerException if the provider field is null, before the
            // static removal call runs.
            api.getClass();
            fused.FusedLocationProvider.removeLocationUpdates(client, listener);
        }
        // These copies, not the marker, are what the share message reads.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        markers.Marker current = marker;
        if (current != null) {
            current.remove();
        }
        LatLng latest = new LatLng(location.getLatitude(), location.getLongitude());
        markers.MarkerOptions markerOptions = new markers.MarkerOptions();
        markerOptions.position = latest;
        markerOptions.title = "your Current Location";
        markerOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
        marker = map.addMarker(markerOptions);
        map.moveCamera(CameraUpdateFactory.newLatLng(latest));
        map.animateCamera(CameraUpdateFactory.zoomTo(15f));
        location.LocationUpdateListener secondary = this;
        ApiClient secondaryClient = locationClient;
        if (secondaryClient != null) {
            fused.FusedLocationProvider api = LocationApis.fusedLocationApi;
            api.getClass();
            fused.FusedLocationProvider.removeLocationUpdates(secondaryClient, secondary);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Asks for updates no faster than every 1000 ms at balanced power accuracy.
        LocationRequest request = new LocationRequest();
        locationRequest = request;
        request.setOneSecondInterval();
        request.explicitFastestInterval = true;
        request.fastestInterval = 1000;
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        Context host = getContext();
        // Without fine-location permission no updates are requested and nothing else happens.
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            ApiClient client = locationClient;
            // If the client is not yet connected, connect() is called again and the request waits
            // for the next onConnected.
            if (client.isConnected()) {
                fused.FusedLocationProvider api = LocationApis.fusedLocationApi;
                api.getClass();
                fused.FusedLocationProvider.requestLocationUpdates(locationClient, locationRequest, this);
            } else {
                locationClient.connect();
            }
        }
    }
}
