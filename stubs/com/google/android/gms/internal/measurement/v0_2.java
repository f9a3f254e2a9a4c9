package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

/**
 * Stand-in for a queued measurement ad unit exposure call (measurement is absent here): mode 0
 * begins the exposure of an ad unit, mode 1 ends it.
 */
public final class v0_2 implements Runnable {
    private final g1_2 sdk;
    private final String adUnitId;
    private final int mode;

    public v0_2(g1_2 sdk, String adUnitId, int mode) {
        this.sdk = sdk;
        this.adUnitId = adUnitId;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (sdk) {
            if (mode == 0) {
                sdk.adUnitExposures.put(adUnitId, SystemClock.elapsedRealtime());
            } else {
                sdk.adUnitExposures.remove(adUnitId);
            }
        }
    }
}
