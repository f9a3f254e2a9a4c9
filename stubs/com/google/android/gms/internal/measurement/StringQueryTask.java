package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement string query (measurement is absent here): hands the
 * receiver one of the client's string values (see {@link MeasurementClient}) as "r"; the mode picks which.
 */
public final class StringQueryTask implements Runnable {
    private final MeasurementClient sdk;
    private final BundleReceiver receiver;
    private final int mode;

    public StringQueryTask(MeasurementClient sdk, BundleReceiver receiver, int mode) {
        this.sdk = sdk;
        this.receiver = receiver;
        this.mode = mode;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putString("r", sdk.stringValue(mode));
        receiver.deliver(answer);
    }
}
