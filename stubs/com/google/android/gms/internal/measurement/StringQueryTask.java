package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement string query (measurement is absent here): hands the
 * receiver one of the client's string values (see {@link MeasurementClient}) as "r"; the mode picks which.
 */
public final class StringQueryTask implements Runnable {
    private final MeasurementClient client;
    private final BundleReceiver receiver;
    private final int mode;

    public StringQueryTask(MeasurementClient client, BundleReceiver receiver, int mode) {
        this.client = client;
        this.receiver = receiver;
        this.mode = mode;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString("r", client.stringValue(mode));
        receiver.deliver(answer);
    }
}
