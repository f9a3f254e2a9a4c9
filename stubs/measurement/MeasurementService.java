package measurement;

/**
 * Stand-in for Firebase measurement's service (measurement is absent here): its parts, each
 * checked before use, and whether it runs.
 */
public final class MeasurementService {
    public final PersistedState state = new PersistedState();
    public final Object clock = new Object();
    public final Logger logger = new Logger();
    public final EventRecorder recorder = new EventRecorder();
    public final MeasurementConfig config = new MeasurementConfig();
    private final SessionHandler sessionHandler = new SessionHandler();
    public boolean active = true;

    public static void ensureInitialized(Object part) {
        ensurePresent(part);
    }

    public static void ensureStarted(Object part) {
        ensurePresent(part);
    }

    public static void ensureReady(Object part) {
        ensurePresent(part);
    }

    private static void ensurePresent(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public final boolean isActive() {
        return active;
    }

    public final SessionHandler getSessionHandler() {
        return sessionHandler;
    }
}
