package measurement;

import android.util.Log;

/**
 * Stand-in for one level of Firebase measurement's logger (measurement is absent here): writes to
 * Android's log at its priority.
 */
public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public final void log(String message) {
        Log.println(priority, "FA", message);
    }

    public final void logValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }
}
