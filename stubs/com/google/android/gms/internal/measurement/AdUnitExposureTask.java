package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

/**
 * Stand-in for a queued measurement ad unit exposure call (measurement is absent here): mode 0
 * begins the exposure of an ad unit, mode 1 ends it.
 */
public final class AdUnitExposureTask implements Runnable {
    private final MeasurementClient sdk;
    private final String adUnitId;
    private final int mode;

    public AdUnitExposureTask(MeasurementClient sdk, String adUnitId, int mode) {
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
