package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement string query (measurement is absent here): hands the
 * receiver one of the client's string values (see {@link g1_2}) as "r"; the mode picks which.
 */
public final class x0_2 implements Runnable {
    private final g1_2 sdk;
    private final f0_2 receiver;
    private final int mode;

    public x0_2(g1_2 sdk, f0_2 receiver, int mode) {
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
