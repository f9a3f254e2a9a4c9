package measurement;

/**
 * Stand-in for Firebase measurement's SDK handle (measurement is absent here): holds the
 * measurement client that the ads measurement proxy forwards to (a
 * {@code com.google.android.gms.internal.measurement.MeasurementClient}).
 */
public final class AppMeasurementSdk {
    public final Object client;

    public AppMeasurementSdk(Object client) {
        this.client = client;
    }
}
