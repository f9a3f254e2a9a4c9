package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest (Play services is absent here), with the
 * members its callers use: setOneSecondInterval() sets a one-second interval,
 * explicitFastestInterval marks an explicit fastest interval, fastestInterval is the fastest
 * interval in ms, priority the priority (100 high accuracy, 102 balanced power, 104 low power,
 * 105 passive).
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    /** Priority. */
    public int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    /** Interval between updates, in ms. */
    public long interval = 3600000L;
    /** Fastest interval, in ms. */
    public long fastestInterval = 600000L;
    /** Whether the fastest interval was set explicitly. */
    public boolean explicitFastestInterval;

    /** Sets the interval to one second (setInterval(1000)). */
    public LocationRequest setOneSecondInterval() {
        interval = 1000L;
        if (!explicitFastestInterval) {
            fastestInterval = interval / 6;
        }
        return this;
    }
}
