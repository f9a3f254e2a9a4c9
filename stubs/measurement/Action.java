package measurement;

/**
 * Stand-in for a Firebase measurement action marker (measurement is absent here).
 */
public interface Action {
}
