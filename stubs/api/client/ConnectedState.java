package api.client;

/**
 * Stand-in for Google Play services' connected manager state (Play services is absent here):
 * ClientConnectionManager.isConnected() tests for it. No Play services host connects here, so no
 * manager ever enters it.
 */
public abstract class ConnectedState extends ConnectionState {
}
