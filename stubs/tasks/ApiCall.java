package tasks;

/**
 * Stand-in for Google Play services' API method call (Play services is absent here): a call that
 * api.client.ClientConnectionManager prepares before its current state runs or holds it.
 */
public interface ApiCall {
    void prepare();
}
