package api.client;

/**
 * Stand-in for Google Play services' API-client implementation that owns a connection manager
 * (Play services is absent here): kept by ClientConnectionManager.
 */
public final class ConnectionController {
}
