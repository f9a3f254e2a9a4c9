package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement action (measurement is absent here). Mode 1 performs an
 * action bundle; with no measurement service to act on it, the answer is an empty bundle.
 */
public final class PerformActionTask implements Runnable {
    private final MeasurementClient client;
    private final Bundle action;
    private final BundleReceiver receiver;
    private final int mode;

    public PerformActionTask(MeasurementClient client, Bundle action, BundleReceiver receiver, int mode) {
        this.client = client;
        this.action = action;
        this.receiver = receiver;
        this.mode = mode;
    }

    @Override
    public void run() {
        receiver.deliver(new Bundle());
    }
}
