package api.client;

/**
 * Stand-in for Google Play services' client builder helper (Play services is absent here): kept
 * by api.client.ClientConnectionManager for building its clients.
 */
public final class ClientHelper {
}
