package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a queued measurement "set user property" (measurement is absent here): a null
 * value removes the property.
 */
public final class SetUserPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Object value;

    public SetUserPropertyTask(MeasurementClient client, String origin, String name, Object value) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (client) {
            if (value == null) {
                client.userProperties.remove(name);
            } else {
                client.userProperties.put(name, value);
            }
        }
    }
}
