package maps;

/**
 * Stand-in for Google Play services' deferred lifecycle step (Play services is absent here): a
 * lifecycle call queued until the remote delegate exists, with the state it leads to.
 */
public interface LifecycleStep {
    int getState();

    void run();
}
