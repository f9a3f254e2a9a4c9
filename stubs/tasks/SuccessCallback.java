package tasks;

/**
 * Stand-in for a Play services task success listener (Play services is absent here).
 */
public interface SuccessCallback {
    void signal(Object result);
}
