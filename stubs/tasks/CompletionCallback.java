package tasks;

/**
 * Stand-in for a Play services task completion marker (Play services is absent here).
 */
public interface CompletionCallback {
}
