package measurement;

import android.os.Looper;

/**
 * Stand-in for a Firebase measurement component (measurement is absent here): belongs to a
 * {@link MeasurementService} and runs off the main thread once initialised.
 */
public class SessionComponent implements MeasurementComponent {
    public final Object service;
    public boolean initialized;

    public SessionComponent(MeasurementService service) {
        this.service = service;
    }

    public final void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
