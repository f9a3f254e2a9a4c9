package common;

/**
 * Stand-in for Google Play services' availability settings (Play services is absent here): the
 * configuration a connection manager is built with.
 */
public class ConnectionConfig {
}
