package api.client;

import android.os.Bundle;

import api.ApiInfo;
import common.ConnectionOutcome;
import tasks.ApiCall;

/**
 * Stand-in for Google Play services' connection-manager state (Play services is absent here):
 * ClientConnectionManager hands every event to its current state.
 */
public abstract class ConnectionState {
    public abstract void onResult(ConnectionOutcome connectionResult, ApiInfo api, boolean flag);

    public abstract ApiCall enqueue(ApiCall call);

    public abstract void connect();

    public abstract void begin();

    /** True when this state has disconnected, so the manager drops its pending results. */
    public abstract boolean disconnect();

    public abstract void onConnectionSuspended(int cause);

    public abstract void onConnected(Bundle bundle);
}
