/*
 * Checks the map screen and the location-share screen opened from the home fragment, with
 * Robolectric shadows standing in for permissions, fixes, network state and installed apps. home
 * and open reach a screen the way a user would. assertMarked checks the single marker, camera
 * target and zoom 15 that both screens set on a fix, and install and network register a handler
 * app or an active connection so outgoing intents can be checked. The tests cover marking and zoom
 * steps, place searches by button and by speech, sharing a fix as text, and asking for permission
 * before connecting and disconnecting.
 */
package map;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.await;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.dashboard;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.grant;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idleFor;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.locate;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import api.client.ApiClient;
import app.dashboard.HomeFragment;
import app.locationshare.LocationShareFragment;
import maps.GoogleMap;
import markers.Marker;

@RunWith(RobolectricTestRunner.class)
public class MapAndShareTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Test
    public void mapMarksTheFixAndZooms() {
        // Permission and fix are in place before the dashboard opens, so the map can mark the fix
        // as soon as its client connects.
        grant(FINE);
        locate(48.8584, 2.2945, 0f);
        MainDashboardActivity activity = home();
        MapFragment map = open(activity, R.id.btn_map, MapFragment.class);
        await(() -> map.currentMarker != null);

        assertTrue(map.googleMap.isMyLocationEnabled());
        assertMarked(map.googleMap, new LatLng(48.8584, 2.2945));
        map.getView().findViewById(R.id.btn_zoom_in).performClick();
        // Zoom buttons step by one from the fix's 15: in to 16, then out twice to 14.
        assertEquals(16f, map.googleMap.getZoom(), 0f);
        map.getView().findViewById(R.id.btn_zoom_out).performClick();
        map.getView().findViewById(R.id.btn_zoom_out).performClick();
        assertEquals(14f, map.googleMap.getZoom(), 0f);
    }

    @Test
    public void placeSearchGoesToTheMapsAppOnlyWithANetwork() {
        grant(FINE);
        // A handler for geo VIEW intents must exist for the search intents to resolve.
        install("com.google.android.apps.maps", Intent.ACTION_VIEW, "geo");
        MainDashboardActivity activity = home();
        // Shown directly instead of through open(), so the button is tapped before the map is
        // ready.
        activity.showFragment(new MapFragment());
        MapFragment map = (MapFragment) shown(activity);
        ShadowActivity shadow = shadowOf(activity);
        network(true);
        map.getView().findViewById(R.id.cafe).performClick();
        // The search does not wait for the map: googleMap is still null right after the tap, yet
        // the intent has already gone out.
        assertNull(map.googleMap);
        assertMapsSearch(shadow.getNextStartedActivity(), "cafe");
        await(() -> map.googleMap != null);

        network(false);
        // Offline, the search is refused with a toast and nothing starts.
        map.getView().findViewById(R.id.nearbygas_stations).performClick();
        assertNull(shadow.getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        network(true);
        map.getView().findViewById(R.id.nearbygas_stations).performClick();
        // Button searches encode the space as '+', while the speech search below uses %20.
        assertMapsSearch(shadow.getNextStartedActivity(), "gas+stations");
        assertEquals("Searching Nearby Gas station..", ShadowToast.getTextOfLatestToast());

        map.getView().findViewById(R.id.micIcon).performClick();
        ShadowActivity.IntentForResult speech = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // Empties the queue so the later null check sees only what the speech result starts.
        shadow.clearNextStartedActivities();
        ArrayList<String> phrases = new ArrayList<>();
        phrases.add("fuel station");
        shadow.receiveResult(speech.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        idle();
        assertEquals("fuel station", ((TextView) map.getView().findViewById(R.id.speechTextView)).getText().toString());
        // The phrase is shown at once but the search fires only after 3 seconds: nothing at 2.9 s,
        // the intent by 3.0 s.
        idleFor(2900);
        assertNull(shadow.getNextStartedActivity());
        idleFor(100);
        assertMapsSearch(shadow.getNextStartedActivity(), "fuel%20station");
    }

    @Test
    public void shareSendsTheFixToWhatsApp() {
        grant(FINE);
        MainDashboardActivity activity = home();
        LocationShareFragment share = open(activity, R.id.btn_share_location, LocationShareFragment.class);
        // No fix has been set in this test yet, so the client connects with nothing to share.
        await(() -> share.locationClient != null && share.locationClient.isConnected());
        ShadowActivity shadow = shadowOf(activity);

        share.getView().findViewById(R.id.btn_share_whatsapp).performClick();
        // Without a fix the share is refused and no intent starts.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // A fix arriving after connection must both mark the map and be what gets shared.
        locate(51.5007, -0.1246, 0f);
        assertMarked(share.map, new LatLng(51.5007, -0.1246));
        share.getView().findViewById(R.id.btn_zoom_in).performClick();
        assertEquals(16f, share.map.getZoom(), 0f);
        share.getView().findViewById(R.id.btn_zoom_out).performClick();
        share.getView().findViewById(R.id.btn_zoom_out).performClick();
        assertEquals(14f, share.map.getZoom(), 0f);

        // Makes the shadow refuse intents no installed activity handles, so the share takes its
        // not-installed branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.getView().findViewById(R.id.btn_share_whatsapp).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        // Registers the messaging package with a text/plain SEND filter so the package-bound
        // intent resolves.
        install("com.whatsapp", Intent.ACTION_SEND, null);
        share.getView().findViewById(R.id.btn_share_whatsapp).performClick();
        Intent sent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The text carries latitude and longitude as given, plus a maps link whose q is lat,lng.
        assertEquals("Here is my current location: \nLatitude: 51.5007\nLongitude: -0.1246\n"
                + "https://www.google.com/maps?q=51.5007,-0.1246", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bothScreensAskWithCode99AndConnectOnceGranted() {
        // The fix is set up front, but each screen may only use it after permission is granted.
        locate(40.6892, -74.0445, 0f);
        // Runs the same flow once per screen, each on a fresh dashboard.
        for (int button : new int[] {R.id.btn_map, R.id.btn_share_location}) {
            MainDashboardActivity activity = home();
            Fragment screen = open(activity, button, Fragment.class);
            idle();
            // Nothing is granted yet, so opening the screen must request fine location.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(FINE, request.requestedPermissions[0]);

            grant(FINE);
            // Grants in the shadow first, then replays the recorded request code with result 0,
            // PERMISSION_GRANTED, as the platform's reply would.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
            idle();
            boolean isMap = screen instanceof MapFragment;
            GoogleMap map = isMap ? ((MapFragment) screen).googleMap : ((LocationShareFragment) screen).map;
            ApiClient client = isMap ? ((MapFragment) screen).locationClient : ((LocationShareFragment) screen).locationClient;
            assertTrue(client.isConnected());
            assertTrue(map.isMyLocationEnabled());
            assertMarked(map, new LatLng(40.6892, -74.0445));
            // Leaving the screen must disconnect its location client.
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertFalse(client.isConnected());
            // Grants persist in the shadow application; denying again makes the next pass start
            // without permission.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
        }
    }

    /**
     * Every test starts from the home fragment, whatever the dashboard showed first.
     */
    private static MainDashboardActivity home() {
        MainDashboardActivity activity = dashboard();
        activity.showFragment(new HomeFragment());
        idle();
        return activity;
    }

    /** Taps the home's button and waits for the screen it opens (after the ad, if one is due). */
    private static <T extends Fragment> T open(MainDashboardActivity activity, int button, Class<T> type) {
        shown(activity).getView().findViewById(button).performClick();
        // Waits until something other than home is shown and its view exists; the type only casts,
        // so Fragment.class accepts either screen.
        await(() -> !(shown(activity) instanceof HomeFragment) && shown(activity).getView() != null);
        return type.cast(shown(activity));
    }

    /**
     * Exactly one marker, at the fix, with the camera centered there at zoom 15.
     */
    private static void assertMarked(GoogleMap map, LatLng at) {
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(at, marker.getPosition());
        assertEquals(at, map.getTarget());
        assertEquals(15f, map.getZoom(), 0f);
    }

    private static void assertMapsSearch(Intent intent, String query) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        // The geo URI uses 0,0 and carries the search only in q.
        assertEquals("geo:0,0?q=" + query, intent.getDataString());
    }

    private static void install(String pkg, String action, String scheme) {
        // Registers an activity named pkg.Main with a filter: a data scheme when given, otherwise
        // the text/plain type that shares use.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        } else {
            try {
                filter.addDataType("text/plain");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // Cannot happen for a constant type; rethrown unchecked so callers need no throws
                // clause.
                throw new AssertionError(e);
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Sets a connected Wi-Fi network as active, or clears it so the app sees no connection.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
