package measurement;

/**
 * Stand-in for Firebase measurement's configuration (measurement is absent here): with no
 * configuration service to turn them on, every feature flag is off.
 */
public final class MeasurementConfig {
    public final boolean isEnabled(String appId, Object flag) {
        return false;
    }
}
