package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a queued measurement "set user property" (measurement is absent here): a null
 * value removes the property.
 */
public final class SetUserPropertyTask implements Runnable {
    private final MeasurementClient sdk;
    private final String origin;
    private final String name;
    private final Object value;

    public SetUserPropertyTask(MeasurementClient sdk, String origin, String name, Object value) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (sdk) {
            if (value == null) {
                sdk.userProperties.remove(name);
            } else {
                sdk.userProperties.put(name, value);
            }
        }
    }
}
