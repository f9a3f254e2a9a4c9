package map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.Locale;

import maps.GoogleMap;

/**
 * One listener class serves several views. The type given by MapFragment selects the action: 0 and
 * 1 are the zoom buttons, 2 the mic, and 3 to 8 the place searches. Any other value runs the
 * hospital search.
 */
public final class PlaceClickListener implements View.OnClickListener {
    public final int type;
    public final MapFragment fragment;

    public PlaceClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.type;
        // This stays as the toast text unless a search case finds a connection and replaces it.
        String message = "No internet connection";
        final MapFragment mapFragment = this.fragment;
        switch (i) {
            case 0:
                // googleMap is null until onMapReady runs, so a tap before then does nothing.
                GoogleMap googleMap = mapFragment.googleMap;
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                }
                break;
            case 1:
                GoogleMap map = mapFragment.googleMap;
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                }
                break;
            case 2:
                int flag = MapFragment.defaultFlag;
                mapFragment.getClass();
                Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                speechIntent.putExtra("android.speech.extra.PROMPT", "Say something");
                try {
                    // Request code 1000 must match the check in MapFragment.onActivityResult, or
                    // the recognized text is never shown.
                    mapFragment.startActivityForResult(speechIntent, 1000);
                    break;
                } catch (ActivityNotFoundException e) {
                    // On devices with no recognizer, the failed launch becomes a short toast
                    // instead of a crash.
                    Toast.makeText(mapFragment.getContext(), "Speech not supported", 0).show();
                    break;
                }
            case 3:
                // With no connection, no search runs and only the default message is shown.
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    Uri gasUri = Uri.parse("geo:0,0?q=gas+stations");
                    Intent gasIntent = new Intent("android.intent.action.VIEW", gasUri);
                    // The package is fixed to the Maps app, so no other handler of geo: URIs is
                    // offered.
                    gasIntent.setPackage("com.google.android.apps.maps");
                    // Resolving first avoids ActivityNotFoundException when Maps is not installed.
                    if (gasIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(gasIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching Nearby Gas station..";
                }
                // This toast always shows. After a "not found" toast it still reports the search
                // text.
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
            case 4:
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    Uri parkingUri = Uri.parse("geo:0,0?q=parking+stations");
                    Intent parkingIntent = new Intent("android.intent.action.VIEW", parkingUri);
                    parkingIntent.setPackage("com.google.android.apps.maps");
                    if (parkingIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(parkingIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching parking station..";
                }
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
            case 5:
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    Uri repairUri = Uri.parse("geo:0,0?q=car+repair");
                    Intent repairIntent = new Intent("android.intent.action.VIEW", repairUri);
                    repairIntent.setPackage("com.google.android.apps.maps");
                    if (repairIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(repairIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching car repair..";
                }
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
            case 6:
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    // This uses the same query as type 4. Only the toast text differs.
                    Uri spotsUri = Uri.parse("geo:0,0?q=parking+stations");
                    Intent spotsIntent = new Intent("android.intent.action.VIEW", spotsUri);
                    spotsIntent.setPackage("com.google.android.apps.maps");
                    if (spotsIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(spotsIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching parking spots..";
                }
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
            case 7:
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    Uri cafeUri = Uri.parse("geo:0,0?q=cafe");
                    Intent cafeIntent = new Intent("android.intent.action.VIEW", cafeUri);
                    cafeIntent.setPackage("com.google.android.apps.maps");
                    if (cafeIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(cafeIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching cafe..";
                }
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
            // Handles type 8 and any value not listed above.
            default:
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) mapFragment.googleMap.clear();
                    Uri hospitalUri = Uri.parse("geo:0,0?q=hospital");
                    Intent hospitalIntent = new Intent("android.intent.action.VIEW", hospitalUri);
                    hospitalIntent.setPackage("com.google.android.apps.maps");
                    if (hospitalIntent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(hospitalIntent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", 0).show();
                    }
                    message = "Searching hospital stations ..";
                }
                Toast.makeText(mapFragment.getContext(), message, 0).show();
                break;
        }
    }
}
