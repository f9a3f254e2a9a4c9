package measurement;

/**
 * Stand-in for Firebase measurement's component marker (measurement is absent here).
 */
public interface MeasurementComponent {
}
