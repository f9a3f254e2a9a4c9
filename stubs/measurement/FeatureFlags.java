package measurement;

/**
 * Stand-in for Firebase measurement's feature flag keys (measurement is absent here), looked up
 * in {@link MeasurementConfig#isEnabled}.
 */
public final class FeatureFlags {
    public static final Object sessionExpiryReset = "session_expiry_reset";
    public static final Object aibParameter = "aib_parameter";
    public static final Object ssrEvent = "ssr_event";

    private FeatureFlags() {
    }
}
