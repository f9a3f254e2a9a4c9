/*
 * A map screen that shows the device's position and offers zoom, voice input and nearby-place
 * search buttons. onCreateView loads the map asynchronously and attaches a PlaceClickListener to
 * each button, passing an action code. onMapReady stores the map, then either connects a location
 * client or asks for fine location permission. Once the client connects, onConnected requests
 * updates, and onLocationChanged draws a marker and stops the updates. Voice results return
 * through onActivityResult with request code 1000.
 */
package map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import services.ApiClientBuilder;
import api.client.ConnectionCallbacks;
import services.ConnectionFailureListener;

import app.mapfragment.OnMapReadyCallback;

import api.client.ApiClient;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import common.ConnectionOutcome;

import fused.FusedLocationProvider;

import location.LocationApis;
import location.LocationUpdateListener;

import maps.GoogleMap;

import markers.Marker;
import markers.MarkerOptions;

import java.util.ArrayList;

public class MapFragment extends Fragment implements OnMapReadyCallback, ConnectionCallbacks, LocationUpdateListener, ConnectionFailureListener {
    public static final int defaultFlag = 0;
    /**
     * The single position marker. It is removed before each new one is added, so at most one is on
     * the map.
     */
    public Marker currentMarker;
    public GoogleMap googleMap;
    public ApiClient locationClient;
    /**
     * Built in onConnected, with a 1000 ms fastest interval and balanced power priority.
     */
    public LocationRequest locationRequest;
    /**
     * Set in onCreateView and written by onActivityResult with the recognized speech.
     */
    public TextView speechTextView;

    /**
     * Reads the active network through ConnectivityManager. getActivity() must be non-null, so
     * this works only while the fragment is attached.
     */
    public static boolean isNetworkConnected(MapFragment fragment) {
        ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            String param = this.getArguments().getString("param1");
            param = this.getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_car_map, container, false);

        new ArrayList<Marker>();

        ((SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.mapgas)).getMapAsync(this);

        // Zoom in button
        ImageButton zoomInButton = fragmentView.findViewById(R.id.btn_zoom_in);
        // Each code selects a branch of PlaceClickListener.onClick: 0 and 1 zoom, 2 starts speech,
        // and 3 to 8 launch place searches.
        zoomInButton.setOnClickListener(new PlaceClickListener(this, 0));

        // Zoom out button
        ImageButton zoomOutButton = fragmentView.findViewById(R.id.btn_zoom_out);
        zoomOutButton.setOnClickListener(new PlaceClickListener(this, 1));


        ImageView gasstation = fragmentView.findViewById(R.id.nearbygas_stations);

        ImageView parkingstation = fragmentView.findViewById(R.id.parking_stations);
        ImageView repairstation = fragmentView.findViewById(R.id.car_repair);
        ImageView spot = fragmentView.findViewById(R.id.btn_parking);
        ImageView cafe = fragmentView.findViewById(R.id.cafe);
        ImageView hospital = fragmentView.findViewById(R.id.hospital_stations);

        speechTextView = fragmentView.findViewById(R.id.speechTextView);
        ImageView micIcon = fragmentView.findViewById(R.id.micIcon);
        micIcon.setOnClickListener(new PlaceClickListener(this, 2));

        gasstation.setOnClickListener(new PlaceClickListener(this, 3));
        parkingstation.setOnClickListener(new PlaceClickListener(this, 4));
        repairstation.setOnClickListener(new PlaceClickListener(this, 5));
        spot.setOnClickListener(new PlaceClickListener(this, 6));
        cafe.setOnClickListener(new PlaceClickListener(this, 7));
        hospital.setOnClickListener(new PlaceClickListener(this, 8));

        return fragmentView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 99 matches the request made in onMapReady.
            case 99:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.getContext(), "permission denied", Toast.LENGTH_LONG).show();
                } else if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    if (this.locationClient == null) {
                        connectLocationClient();
                    }
                    this.googleMap.enableMyLocation();
                    return;
                }
                break;
        }
    }

    public final synchronized void connectLocationClient() {
        // Registering this fragment as connection and failure listener is what leads to
        // onConnected being called after connect().
        ApiClientBuilder builder = new ApiClientBuilder(this.getContext());
        builder.connectionListeners.add(this);
        builder.failureListeners.add(this);
        builder.addApi(LocationApis.api);
        this.locationClient = builder.build();
        this.locationClient.connect();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The client built for this view's map goes with it, and its location updates with it.
        if (this.locationClient != null) {
            this.locationClient.disconnect();
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map is stored first because the permission result and location callbacks dereference
        // googleMap.
        this.googleMap = googleMap;
        if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            connectLocationClient();
            this.googleMap.enableMyLocation();
        }
        // Without permission, the request's outcome arrives in onRequestPermissionsResult under
        // code 99, which finishes the setup.
        if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 99);
        }
    }

    /**
     * Empty, so after a suspension no updates are requested again.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
    }

    /**
     * Draws a magenta marker at zoom 11, stops updates, then replaces it with a green marker at
     * zoom 15. The net effect is one green marker at the first fix, and later fixes stop arriving.
     */
    @Override
    public final void onLocationChanged(Location location) {
        // Removing the previous marker keeps only one position marker on the map.
        if (this.currentMarker != null) {
            this.currentMarker.remove();
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = latLng;
        markerOptions.title = "Current Position";
        markerOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA);
        this.currentMarker = this.googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(11f));
        if (this.locationClient != null) {
            LocationApis.fusedLocationApi.getClass();
            FusedLocationProvider.removeLocationUpdates(this.locationClient, this);
        }
        location.getLatitude();
        location.getLongitude();

        // The magenta marker just added is removed here, so only the green one stays.
        if (this.currentMarker != null) {
            this.currentMarker.remove();
        }
        LatLng latest = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions latestOptions = new MarkerOptions();
        latestOptions.position = latest;
        latestOptions.title = "your Current Location";
        latestOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
        currentMarker = googleMap.addMarker(latestOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latest));
        // Zoom 15 overrides the zoom 11 animation started above.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15f));

        // Remove location updates after moving to the marker
        if (this.locationClient != null) {
            LocationApis.fusedLocationApi.getClass();
            FusedLocationProvider.removeLocationUpdates(this.locationClient, this);

        }


    }

    @Override
    public final void onConnected(Bundle bundle) {
        // A fresh request is built on every connect.
        this.locationRequest = new LocationRequest();
        this.locationRequest.setOneSecondInterval();
        locationRequest.explicitFastestInterval = true;
        locationRequest.fastestInterval = 1000L;
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Updates are requested only on a connected client; otherwise connect() is retried,
            // and onConnected runs again when it succeeds.
            if (this.locationClient.isConnected()) {
                LocationApis.fusedLocationApi.getClass();
                FusedLocationProvider.requestLocationUpdates(locationClient, locationRequest, this);
                return;
            }
            this.locationClient.connect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the result comes from speech recognition activity
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Display the recognized text on the TextView
                String recognizedText = result.get(0);
                speechTextView.setText(recognizedText);

                // Delay the operation by 3 seconds
                new Handler().postDelayed(new callbacks.DelayedAction(this, 16, recognizedText), 3000L);
            }
        }
    }
}
