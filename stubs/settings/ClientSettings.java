package settings;

/**
 * Stand-in for Google Play services' ClientSettings (Play services is absent here): the account
 * and scope settings a connection manager keeps for its clients.
 */
public final class ClientSettings {
}
