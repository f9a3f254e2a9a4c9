package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a queued measurement action (measurement is absent here). Mode 1 performs an
 * action bundle; with no measurement service to act on it, the answer is an empty bundle.
 */
public final class z0_2 implements Runnable {
    private final g1_2 sdk;
    private final Bundle action;
    private final f0_2 receiver;
    private final int mode;

    public z0_2(g1_2 sdk, Bundle action, f0_2 receiver, int mode) {
        this.sdk = sdk;
        this.action = action;
        this.receiver = receiver;
        this.mode = mode;
    }

    @Override
    public void run() {
        receiver.deliver(new Bundle());
    }
}
