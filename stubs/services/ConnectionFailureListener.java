package services;

import common.ConnectionOutcome;

/**
 * Stand-in for Google Play services' OnConnectionFailedListener (Play services is absent here):
 * told when an API client cannot connect.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
