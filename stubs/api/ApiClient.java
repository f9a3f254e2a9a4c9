package api;

import java.io.PrintWriter;

/**
 * Stand-in for Google Play services' Api.Client (Play services is absent here): one API's client
 * inside a connection manager, which prints its own state when the manager is dumped.
 */
public interface ApiClient {
    void dump(String prefix, PrintWriter printWriter);
}
