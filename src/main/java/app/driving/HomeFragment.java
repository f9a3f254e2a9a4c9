/*
 * Runs the driving-mode home screen: a date line, a clock runnable, a map that marks the device's
 * position, and four buttons that swap in other screens. The map arrives asynchronously in
 * onMapReady. With fine-location permission granted, either then or after request 99, it builds
 * and connects an ApiClient, and onConnected asks FusedLocationProvider for updates. The first fix
 * in onLocationChanged places a red marker, centres and zooms the camera, then stops the updates.
 * The client is disconnected when the view is destroyed.
 */
package app.driving;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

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
import common.ConnectionOutcome;
import location.LocationApis;
import location.LocationUpdateListener;
import app.mapfragment.OnMapReadyCallback;
import maps.GoogleMap;
import markers.Marker;
import markers.MarkerOptions;
import fused.FusedLocationProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A simple [Fragment] subclass showing the driving home screen.
 */
public class HomeFragment extends Fragment
        implements OnMapReadyCallback, ConnectionCallbacks, ConnectionFailureListener, LocationUpdateListener {

    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout mapButton;
    public RelativeLayout contactButton;
    public RelativeLayout callButton;
    public RelativeLayout speedometerButton;
    public TextView dateView;
    public TextView timeView;

    /**
     * Set in onMapReady before any location client is built, so it is non-null by the time
     * onLocationChanged runs.
     */
    public GoogleMap map;

    /**
     * Replaced by each connectLocationClient call and null before the first one, which
     * onDestroyView and onLocationChanged check.
     */
    public ApiClient apiClient;

    // location
    public Marker currentMarker;

    public LocationRequest locationRequest;


    /**
     * Tied to the looper of the thread that constructs the fragment; onCreateView posts the clock
     * runnable to it.
     */
    public final Handler handler = new Handler();


    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
        ) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_driving_home, container, false);
        callButton = mView.findViewById(R.id.btn_call);
        mapButton = mView.findViewById(R.id.btn_map);
        contactButton = mView.findViewById(R.id.btn_contact);
        speedometerButton = mView.findViewById(R.id.btn_speedometer);
        dateView = mView.findViewById(R.id.date);
        timeView = mView.findViewById(R.id.time);
        new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The date is formatted once, when the view is built, as day, short month name and
        // four-digit year in the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());
        dateView.setText(formattedDate);
        Runnable timeRunnable = new DrivingRunnable(this, 15);
        // Posted once here; any repeating is left to DrivingRunnable itself.
        handler.post(timeRunnable);

        ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapgas))
                .getMapAsync(this);
        // Button modes are 0 map, 1 contacts, 2 speedometer and 3 dialer, as
        // NavigationClickListener switches on them.
        mapButton.setOnClickListener(new NavigationClickListener(this, 0));
        contactButton.setOnClickListener(new NavigationClickListener(this, 1));
        speedometerButton.setOnClickListener(new NavigationClickListener(this, 2));
        callButton.setOnClickListener(new NavigationClickListener(this, 3));
        return mView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 99 is the fine-location request made in onMapReady.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked again because the location calls below need it to be
                // granted.
                if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    this.connectLocationClient();
                    this.map.enableMyLocation();
                }
            } else {
                Toast.makeText(this.getContext(), "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Registers this fragment for both the connected and the failed callbacks, adds the location
     * API and connects; onConnected follows once the connection succeeds. Each call builds a fresh
     * client and replaces apiClient.
     */
    public final synchronized void connectLocationClient() {
        Context context = this.getContext();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(context);

        // Adding connection and failed callbacks
        clientBuilder.connectionListeners.add(this);
        clientBuilder.failureListeners.add(this);

        clientBuilder.addApi(LocationApis.api);
        this.apiClient = clientBuilder.build();
        this.apiClient.connect();


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The client built for this view's map goes with it, and its location updates with it.
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
    }

    /**
     * Replaces whatever is in the parent's flFragment container and adds the step to the back
     * stack, so Back returns to this home screen.
     */
    public final void showFragment(final Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flFragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.connectLocationClient();
            this.map.enableMyLocation();
        } else if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {}

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {}

    @Override
    public final void onLocationChanged(Location location) {
        // remove the previous marker
        if (this.currentMarker != null) {
            // Removing the old marker first keeps exactly one marker on the map.
            this.currentMarker.remove();
        }

        // add marker
        LatLng currentLoc = new LatLng(location.getLatitude(), location.getLongitude());

        MarkerOptions marker = new MarkerOptions();
        marker.position = currentLoc;
        marker.title = "Current Loc";
        marker.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        this.currentMarker = this.map.addMarker(marker);

        // Center the camera on the current location and zoom in
        this.map.moveCamera(CameraUpdateFactory.newLatLng(currentLoc));
        // The move is instant, and the zoom to level 11 then animates from there.
        this.map.animateCamera(CameraUpdateFactory.zoomTo(11f));

        // Updates stop after this first fix, so the marker does not keep following the device.
        if (this.apiClient != null && this.apiClient.isConnected()) {
            FusedLocationProvider.removeLocationUpdates(this.apiClient, this);
        }

        location.getLatitude();
        location.getLongitude();
    }


    /**
     * Called once the API client is connected; starts the location updates.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        locationRequest = new LocationRequest();
        locationRequest.setOneSecondInterval();
        locationRequest.explicitFastestInterval = true;
        // 1000 ms as the fastest interval: at most one update a second.
        locationRequest.fastestInterval = 1000L;
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

        // Checked again because requestLocationUpdates needs the permission; without it the client
        // stays connected and no fix arrives.
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProvider.requestLocationUpdates(this.apiClient, locationRequest, this);
        }


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra("android.speech.extra.RESULTS");
        }

    }
}
