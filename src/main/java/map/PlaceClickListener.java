/*
 * Handles every button on the map screen, with the action picked by the type given at
 * construction. Types 0 and 1 zoom the fragment's map, and type 2 starts speech recognition whose
 * result returns to MapFragment.onActivityResult. Types 3 to 8 check the network, clear the map,
 * and open a place search in the maps app. Each search shows a toast: the search text when online,
 * or "No internet connection" when offline.
 */
package map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.Locale;

import maps.GoogleMap;

public final class PlaceClickListener implements View.OnClickListener {
    /**
     * Action code, 0 to 8, as set by MapFragment.onCreateView. Any value above 7 runs the hospital
     * search.
     */
    public final int type;
    /**
     * Owner whose map, context and activity each action uses.
     */
    public final MapFragment fragment;

    public PlaceClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // This message stays only when the device is offline, because each online search branch
        // overwrites it.
        String message = "No internet connection";
        switch (type) {
            case 0:
                GoogleMap googleMap = fragment.googleMap;
                // A null map means onMapReady has not run yet, so the click does nothing.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                }
                break;
            case 1:
                GoogleMap map = fragment.googleMap;
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                }
                break;
            case 2:
                fragment.getClass();
                Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                speechIntent.putExtra("android.speech.extra.PROMPT", "Say something");
                try {
                    // Request code 1000 is the one MapFragment.onActivityResult checks.
                    fragment.startActivityForResult(speechIntent, 1000);
                    break;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.getContext(), "Speech not supported", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                if (MapFragment.isNetworkConnected(fragment)) {
                    // Clearing the map removes every marker, including the fragment's position
                    // marker.
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    Uri gasUri = Uri.parse("geo:0,0?q=gas+stations");
                    Intent gasIntent = new Intent("android.intent.action.VIEW", gasUri);
                    // The package restriction means resolveActivity returns null when the maps app
                    // is absent, which leads to the toast below.
                    gasIntent.setPackage("com.google.android.apps.maps");
                    if (gasIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(gasIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching Nearby Gas station..";
                }
                // Shown online and offline. When the maps app is missing, it follows the "not
                // found" toast.
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                if (MapFragment.isNetworkConnected(fragment)) {
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    // Uses the same query as type 6; only the toast text differs.
                    Uri parkingUri = Uri.parse("geo:0,0?q=parking+stations");
                    Intent parkingIntent = new Intent("android.intent.action.VIEW", parkingUri);
                    parkingIntent.setPackage("com.google.android.apps.maps");
                    if (parkingIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(parkingIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching parking station..";
                }
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                if (MapFragment.isNetworkConnected(fragment)) {
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    Uri repairUri = Uri.parse("geo:0,0?q=car+repair");
                    Intent repairIntent = new Intent("android.intent.action.VIEW", repairUri);
                    repairIntent.setPackage("com.google.android.apps.maps");
                    if (repairIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(repairIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching car repair..";
                }
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                if (MapFragment.isNetworkConnected(fragment)) {
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    // Same query as type 4, with a different message.
                    Uri spotsUri = Uri.parse("geo:0,0?q=parking+stations");
                    Intent spotsIntent = new Intent("android.intent.action.VIEW", spotsUri);
                    spotsIntent.setPackage("com.google.android.apps.maps");
                    if (spotsIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(spotsIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching parking spots..";
                }
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                if (MapFragment.isNetworkConnected(fragment)) {
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    Uri cafeUri = Uri.parse("geo:0,0?q=cafe");
                    Intent cafeIntent = new Intent("android.intent.action.VIEW", cafeUri);
                    cafeIntent.setPackage("com.google.android.apps.maps");
                    if (cafeIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(cafeIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching cafe..";
                }
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Covers type 8 and any other value not listed above.
                if (MapFragment.isNetworkConnected(fragment)) {
                    if (fragment.googleMap != null) fragment.googleMap.clear();
                    Uri hospitalUri = Uri.parse("geo:0,0?q=hospital");
                    Intent hospitalIntent = new Intent("android.intent.action.VIEW", hospitalUri);
                    hospitalIntent.setPackage("com.google.android.apps.maps");
                    if (hospitalIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                        fragment.startActivity(hospitalIntent);
                    } else {
                        Toast.makeText(fragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    message = "Searching hospital stations ..";
                }
                // Like the other searches, this shows the search text when online and the offline
                // message otherwise.
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
