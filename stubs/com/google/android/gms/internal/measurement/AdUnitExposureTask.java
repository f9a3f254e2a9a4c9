package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

/**
 * Stand-in for a queued measurement ad unit exposure call (measurement is absent here): mode 0
 * begins the exposure of an ad unit, mode 1 ends it.
 */
public final class AdUnitExposureTask implements Runnable {
    private final MeasurementClient client;
    private final String adUnitId;
    private final int mode;

    public AdUnitExposureTask(MeasurementClient client, String adUnitId, int mode) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (client) {
            if (mode == 0) {
                client.adUnitExposures.put(adUnitId, SystemClock.elapsedRealtime());
            } else {
                client.adUnitExposures.remove(adUnitId);
            }
        }
    }
}
