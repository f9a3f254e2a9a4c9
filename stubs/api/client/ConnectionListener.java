package api.client;

import android.os.Bundle;

import common.ConnectionOutcome;

/**
 * Stand-in for Google Play services' connection listener of a client pair (Play services is
 * absent here): connected, failed, and suspended (with a flag that travels with the cause).
 */
public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionOutcome result);

    void onConnectionSuspended(int cause, boolean flag);
}
