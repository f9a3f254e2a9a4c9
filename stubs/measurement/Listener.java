package measurement;

/**
 * Stand-in for a Firebase listener marker (Firebase is absent here).
 */
public interface Listener {
}
