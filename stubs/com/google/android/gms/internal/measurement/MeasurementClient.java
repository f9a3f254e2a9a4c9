package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Firebase measurement's client (measurement is absent here). It keeps what it is
 * told in memory instead of sending it to the measurement service: logged events, user
 * properties, conditional user properties, the current screen and ad unit exposures. Queued work
 * runs in order on one background thread.
 */
public final class MeasurementClient {
    /** The app id the measurement service would report; none is known here. */
    public String appId;

    final List<Bundle> events = new ArrayList<>();
    final Map<String, Object> userProperties = new HashMap<>();
    final List<Bundle> conditionalUserProperties = new ArrayList<>();
    final Map<String, Long> adUnitExposures = new HashMap<>();
    Bundle defaultEventParameters = new Bundle();
    String appInstanceId;
    String currentScreenName;
    String currentScreenClass;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong eventIds = new AtomicLong(new Random().nextLong());

    /** Queues work on the measurement thread. */
    public final void enqueue(Runnable task) {
        worker.execute(task);
    }

    /** User properties whose names start with the prefix (all when it is empty or null). */
    public final synchronized Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String name = entry.getKey();
            if (!includeInternal && name.startsWith("_")) {
                continue;
            }
            if (prefix == null || prefix.isEmpty() || name.startsWith(prefix)) {
                result.put(name, entry.getValue());
            }
        }
        return result;
    }

    /** The number of user properties an app may set. */
    public final int getMaxUserProperties(String origin) {
        return 25;
    }

    /** Conditional user properties whose names start with the prefix. */
    public final synchronized List getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name");
            if (prefix == null || prefix.isEmpty() || (name != null && name.startsWith(prefix))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    /** A fresh event id. */
    public final long generateEventId() {
        return eventIds.incrementAndGet();
    }

    /** One of the string values the client reports: 0 screen name, 1 app instance id, 3 screen class, 4 app id. */
    synchronized String stringValue(int which) {
        switch (which) {
            case 0:
                return currentScreenName;
            case 1:
                return appInstanceId;
            case 3:
                return currentScreenClass;
            default:
                return appId;
        }
    }
}
