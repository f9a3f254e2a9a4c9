package api;

/**
 * Stand-in for Google Play services' Result (Play services is absent here): what
 * app.viewstyle.ResultCallback is handed.
 */
public interface Result {
}
