package fused;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.client.ApiClient;
import location.LocationUpdateListener;

/**
 * Stand-in for Google Play services' FusedLocationProviderApi (Play services is absent here):
 * requests and removes location updates through Android's LocationManager, which does the work, and
 * delivers onLocationChanged on the main thread.
 */
public final class FusedLocationProvider {
    private static final Map<LocationUpdateListener, Registration> registrations = new HashMap<>();

    /** Android's listener for one registration; it forwards fixes while it is registered. */
    private static final class Registration implements LocationListener {
        final ApiClient client;
        final LocationManager manager;
        final LocationUpdateListener listener;

        Registration(ApiClient client, LocationManager manager, LocationUpdateListener listener) {
            this.client = client;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (registrations.get(listener) == this) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Starts updates for the listener from the provider the priority asks for (high accuracy: GPS;
     * balanced or low power: network where enabled, else GPS; no power: passive). The newest known
     * fix of that provider, if any, is delivered first. Throws SecurityException without the
     * location permission.
     */
    public static void requestLocationUpdates(ApiClient client, LocationRequest request, LocationUpdateListener listener) {
        LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        String provider;
        switch (request.priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                provider = LocationManager.GPS_PROVIDER;
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                provider = LocationManager.PASSIVE_PROVIDER;
                break;
            default:
                provider = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
                        && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
                break;
        }
        removeLocationUpdates(client, listener);
        final Registration registration = new Registration(client, manager, listener);
        // Only priority and interval are used, with no minimum distance; Play services also
        // applies the request's fastest interval and update count.
        manager.requestLocationUpdates(provider, request.interval, 0.0f, registration, Looper.getMainLooper());
        registrations.put(listener, registration);
        final Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    registration.onLocationChanged(last);
                }
            });
        }
    }

    /** Stops the listener's updates; does nothing for a listener without updates. */
    public static void removeLocationUpdates(ApiClient client, LocationUpdateListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.manager.removeUpdates(registration);
        }
    }

    /** Stops every update requested through the client. */
    public static void removeAll(ApiClient client) {
        for (Registration registration : new ArrayList<>(registrations.values())) {
            if (registration.client == client) {
                removeLocationUpdates(client, registration.listener);
            }
        }
    }
}
