package api.client;

/**
 * Stand-in for Google Play services' client-callback bridge (Play services is absent here): the
 * manager that a client's callbacks reach; ClientConnectionManager sets it on construction.
 */
public final class ClientCallbackBridge {
    public ClientConnectionManager manager;
}
