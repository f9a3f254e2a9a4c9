package measurement;

import android.util.Log;

/**
 * Stand-in for Firebase measurement's logger (measurement is absent here).
 */
public final class Logger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
