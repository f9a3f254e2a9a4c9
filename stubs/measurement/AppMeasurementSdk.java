package measurement;

/**
 * Stand-in for Firebase measurement's SDK handle (measurement is absent here): holds the
 * measurement client that the ads measurement proxy forwards to (a
 * {@code com.google.android.gms.internal.measurement.g1_2}).
 */
public final class AppMeasurementSdk {
    public final Object target;

    public AppMeasurementSdk(Object target) {
        this.target = target;
    }
}
