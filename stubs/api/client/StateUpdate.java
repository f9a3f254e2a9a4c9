package api.client;

/**
 * Stand-in for Google Play services' state-update message (Play services is absent here): the
 * work that ClientConnectionManager.postResult sends to its handler's looper.
 */
public abstract class StateUpdate {
    /** Runs the update for the given manager, on the manager's looper. */
    public abstract void apply(ClientConnectionManager manager);
}
