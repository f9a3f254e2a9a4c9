package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase measurement's event recorder (measurement is absent here): keeps the user
 * properties and events in memory instead of uploading them.
 */
public final class EventRecorder {
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();

    public final synchronized void setUserProperty(long timeMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public final synchronized void logEvent(long timeMillis, Bundle params, String origin, String name) {
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_t", timeMillis);
        events.add(event);
    }
}
