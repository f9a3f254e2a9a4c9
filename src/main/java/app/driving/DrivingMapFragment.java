/*
 * Shows a map with the user's current position and a row of search and zoom buttons. onCreateView
 * asks for the map asynchronously, and onMapReady stores it. Once fine location permission is
 * held, either at once or after the code-99 request, onMapReady builds and connects a location
 * client. onConnected then requests updates, and the first onLocationChanged drops a magenta
 * marker, centres and zooms the camera and removes the updates. The map field is set before any
 * client is built, which the location callback relies on, and onDestroyView disconnects the
 * client.
 */
package app.driving;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import api.client.ApiClient;
import common.ConnectionOutcome;
import fused.FusedLocationProvider;
import maps.GoogleMap;
import markers.Marker;
import markers.MarkerOptions;
import location.LocationApis;
import location.LocationUpdateListener;
import services.ApiClientBuilder;
import services.ConnectionFailureListener;
import api.client.ConnectionCallbacks;
import app.mapfragment.OnMapReadyCallback;

import java.util.ArrayList;

/**
 * The fragment is its own map, connection, failure and location callback, so all these flows share
 * the fields below.
 */
public class DrivingMapFragment extends Fragment implements OnMapReadyCallback, ConnectionCallbacks, ConnectionFailureListener, LocationUpdateListener {
    /**
     * Kept so the next fix can remove it before adding a new one, which leaves at most one
     * position marker.
     */
    public Marker currentMarker;
    public ImageView gasStationsButton;
    public ImageView evRepairButton;
    public ImageView parkingButton;
    public ImageView carWashButton;
    /**
     * Built fresh in each onConnected.
     */
    public LocationRequest locationRequest;
    /**
     * Null until the map is ready and permission is held; each connectLocationClient call replaces
     * it.
     */
    public ApiClient locationClient;
    /**
     * Null until onMapReady; the permission and location callbacks dereference it.
     */
    public GoogleMap map;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driving_map, container, false);

        new ArrayList<>();

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapgas);
        // Passing this routes the ready map to onMapReady, which starts the whole location chain.
        mapFragment.getMapAsync(this);

        EditText editTextSearch = view.findViewById(R.id.editText_search);
        ImageButton searchBtn = view.findViewById(R.id.btn_search);

        gasStationsButton = view.findViewById(R.id.btn1);
        evRepairButton = view.findViewById(R.id.btn2);
        parkingButton = view.findViewById(R.id.btn3);
        carWashButton = view.findViewById(R.id.btn4);

        ImageButton btnZoomIn = view.findViewById(R.id.btn_zoom_in);
        ImageButton btnZoomOut = view.findViewById(R.id.btn_zoom_out);

        // The codes passed to these listeners are what set their instances apart: 0 to 3 go to the
        // four category buttons, 4 to zoom in and 5 to zoom out.
        searchBtn.setOnClickListener(new DrivingClickListener(this, 3, editTextSearch));

        gasStationsButton.setOnClickListener(new MapSearchClickListener(this, 0));

        evRepairButton.setOnClickListener(new MapSearchClickListener(this, 1));

        parkingButton.setOnClickListener(new MapSearchClickListener(this, 2));

        carWashButton.setOnClickListener(new MapSearchClickListener(this, 3));

        btnZoomIn.setOnClickListener(new MapSearchClickListener(this, 4));

        btnZoomOut.setOnClickListener(new MapSearchClickListener(this, 5));

        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 99 is the code onMapReady passes to requestPermissions, and any other code is ignored
        // here.
        switch (requestCode) {
            case 99: {
                // An empty grant array also takes the denied branch and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // Checked again right before the calls that need the permission.
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        connectLocationClient();
                        map.enableMyLocation();
                    }
                } else {
                    Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_LONG).show();
                }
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
     * synchronized stops two calls from interleaving their builder setup and assignment. Each call
     * still builds and connects a new client and replaces the reference to any earlier one. Adding
     * this to both listener lists routes onConnected and onConnectionFailed back to this fragment.
     */
    public final synchronized void connectLocationClient() {
        ApiClientBuilder builder = new ApiClientBuilder(getContext());
        builder.connectionListeners.add(this);
        builder.failureListeners.add(this);
        builder.addApi(LocationApis.api);
        locationClient = builder.build();
        locationClient.connect();
    }

    @Override
    public final void onMapReady(GoogleMap mMap) {
        // Stored first because connectLocationClient leads to onLocationChanged, which uses map.
        map = mMap;
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            connectLocationClient();
            map.enableMyLocation();
        } else if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with the same code 99.
            requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {

    }

    @Override
    public final void onLocationChanged(Location location) {
        // Removing the old marker first keeps a single position marker, even if another fix
        // arrives before the updates stop.
        if (currentMarker != null) currentMarker.remove();
        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = currentLocation;
        markerOptions.title = "Current Position";
        markerOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA);
        currentMarker =
                map.addMarker(markerOptions);
        // The camera centres at once and then only the zoom to level 11 is animated.
        map.moveCamera(
                CameraUpdateFactory.newLatLng(currentLocation));
        map.animateCamera(
                CameraUpdateFactory.zoomTo(11f));
        // Only the first fix is needed, so stop listening for updates
        if (locationClient != null) {
            LocationApis.fusedLocationApi.getClass();
            FusedLocationProvider.removeLocationUpdates(locationClient, this);
        }

        location.getLatitude();
        location.getLongitude();
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The fastest interval of 1000 ms, with explicitFastestInterval set, caps how often fixes
        // can be delivered, at balanced power priority.
        locationRequest = new LocationRequest();
        locationRequest.setOneSecondInterval();
        locationRequest.explicitFastestInterval = true;
        locationRequest.fastestInterval = 1000L;
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

        // Without fine location permission no updates are requested, so no position marker
        // appears.
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationApis.fusedLocationApi.getClass();
            FusedLocationProvider.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }

    /**
     * Builds a geo query with the address percent-encoded, so "Main St 5" becomes
     * geo:0,0?q=Main%20St%205, and limits the intent to the maps app package.
     */
    public static void openInMapsApp(DrivingMapFragment fragment, String address) {
        Uri intentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        // resolveActivity returns null when no activity handles the intent, so startActivity runs
        // only when a target exists; otherwise the user sees a toast.
        if (mapIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivity(mapIntent);
        } else {
            Toast.makeText(fragment.getActivity(), "Google Maps app is not installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK and a non-null intent reaches the recognizer
        // results.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            }
        }
    }
}
