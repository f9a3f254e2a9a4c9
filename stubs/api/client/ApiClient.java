package api.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import common.ConnectionOutcome;
import services.ConnectionFailureListener;

/**
 * Stand-in for Google Play services' GoogleApiClient (Play services is absent here): connect()
 * marks the client connected at once and tells the connection callbacks on the main thread; the
 * location work itself goes to Android's LocationManager (see fused.FusedLocationProvider).
 */
public final class ApiClient {
    public final Context context;
    public final List<ConnectionCallbacks> connectionCallbacks;
    public final List<ConnectionFailureListener> failureListeners;
    private boolean connected;

    public ApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks,
                     List<ConnectionFailureListener> failureListeners) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
        this.failureListeners = new ArrayList<>(failureListeners);
    }

    public synchronized void connect() {
        if (connected) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (context.getSystemService(Context.LOCATION_SERVICE) == null) {
            // No location service on this device: the connection fails.
            for (final ConnectionFailureListener listener : failureListeners) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnectionFailed(new ConnectionOutcome(1));
                    }
                });
            }
            return;
        }
        connected = true;
        for (final ConnectionCallbacks callbacks : connectionCallbacks) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (isConnected()) {
                        callbacks.onConnected(null);
                    }
                }
            });
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /** Disconnects, and stops the location updates requested through this client. */
    public void disconnect() {
        synchronized (this) {
            connected = false;
        }
        fused.FusedLocationProvider.removeAll(this);
    }
}
