package common;

/**
 * Stand-in for Google Play services' extended availability settings (Play services is absent
 * here): the form of ConnectionConfig that api.client.ClientConnectionManager is given.
 */
public class ExtendedConnectionConfig extends ConnectionConfig {
}
