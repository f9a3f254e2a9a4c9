package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase measurement's result receiver (measurement is absent here): the queued
 * work hands it one Bundle, and the caller waits for it a limited time.
 */
public final class BundleReceiver {
    private final CountDownLatch answered = new CountDownLatch(1);
    private Bundle result;

    /** Hands over the result and wakes the waiting caller. */
    public final void deliver(Bundle bundle) {
        synchronized (this) {
            result = bundle;
        }
        answered.countDown();
    }

    /** The result, or null when none came within the timeout. */
    public final Bundle waitForBundle(long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            return result;
        }
    }

    /** The result's string value "r", or null when none came within the timeout. */
    public final String waitForString(long timeoutMillis) {
        Bundle bundle = waitForBundle(timeoutMillis);
        return bundle == null ? null : bundle.getString("r");
    }
}
