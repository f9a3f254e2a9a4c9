package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Firebase measurement's persisted session state (measurement is absent here): kept
 * in memory. A session expires once the time since the last session time passes the timeout.
 */
public final class PersistedState {
    public final AtomicBoolean startNewSession = new AtomicBoolean(false);
    public final AtomicLong lastSessionTime = new AtomicLong(0L);
    public final AtomicLong sessionId = new AtomicLong(0L);
    public final AtomicReference<String> ffrValue = new AtomicReference<>();
    public long sessionTimeoutMillis = 30 * 60 * 1000L;

    public final boolean isSessionExpired(long nowMillis) {
        return nowMillis - lastSessionTime.get() > sessionTimeoutMillis;
    }
}
