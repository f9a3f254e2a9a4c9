package c5;

/**
 * Stand-in for a Play services task completion marker (Play services is absent here).
 */
public interface CompletionCallback {
}
