/*
 * Merges the default parameters and then the given ones, sets "_o" and "_n" last so they win, and
 * stores the event.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement "log event" (measurement is absent here): records the event
 * with the client.
 */
public final class LogEventTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Bundle event = new Bundle(client.defaultEventParameters);
        if (params != null) {
            event.putAll(params);
        }
        event.putString("_o", origin);
        event.putString("_n", name);
        synchronized (client) {
            client.events.add(event);
        }
    }
}
