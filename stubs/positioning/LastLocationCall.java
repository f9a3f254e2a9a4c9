package positioning;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import services.ServiceApi;

/**
 * Stand-in for the remote part of Google Play services' getLastLocation() (Play services is absent
 * here): answers with the newest last known fix of Android's enabled location providers, null when
 * there is none, or fails the task without the location permission.
 */
public final class LastLocationCall {
    public final ServiceApi client;

    public LastLocationCall(ServiceApi client) {
        this.client = client;
    }

    public void accept(Task<Location> task) {
        LocationManager manager = (LocationManager) client.activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            task.setResult(null);
            return;
        }
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null
                        || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = fix;
                }
            }
            task.setResult(newest);
        } catch (SecurityException e) {
            task.setFailure(e);
        }
    }
}
