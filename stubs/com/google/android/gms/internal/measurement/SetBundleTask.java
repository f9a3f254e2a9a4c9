package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement bundle call (measurement is absent here): mode 0 sets a
 * conditional user property (replacing one of the same name), mode 1 sets the default event
 * parameters.
 */
public final class SetBundleTask implements Runnable {
    private final MeasurementClient client;
    private final Bundle bundle;
    private final int mode;

    public SetBundleTask(MeasurementClient client, Bundle bundle, int mode) {
        this.client = client;
        this.bundle = bundle;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (client) {
            if (mode == 0) {
                String name = bundle == null ? null : bundle.getString("name");
                for (int i = client.conditionalUserProperties.size() - 1; i >= 0; i--) {
                    if (name != null && name.equals(client.conditionalUserProperties.get(i).getString("name"))) {
                        client.conditionalUserProperties.remove(i);
                    }
                }
                if (bundle != null) {
                    client.conditionalUserProperties.add(new Bundle(bundle));
                }
            } else {
                client.defaultEventParameters = bundle == null ? new Bundle() : new Bundle(bundle);
            }
        }
    }
}
