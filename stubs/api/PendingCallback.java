package api;

/**
 * Stand-in for Google Play services' result callback (Play services is absent here): the
 * callback half of the pair that api.client.ResultHandler's message 1 carries.
 */
public interface PendingCallback {
    /** Receives the object that the message carried. */
    void onResult(Object result);
}
