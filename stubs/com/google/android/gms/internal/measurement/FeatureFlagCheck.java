package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Firebase measurement feature-flag check (measurement is absent here); no flag
 * source exists, so the check finds the feature off.
 */
public final class FeatureFlagCheck {
    private FeatureFlagCheck() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
