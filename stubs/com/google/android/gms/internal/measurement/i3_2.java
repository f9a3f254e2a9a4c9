package com.google.android.gms.internal.measurement;

import android.content.Context;

import c4.ServicesUnavailableException;
import w4.MapsCreator;

/**
 * Stand-in for Google Play services maps' creator lookup (Play services is absent here; the
 * obfuscated package is not measurement's): the creator lives in the Play services host, so it is
 * always reported unavailable.
 */
public final class i3_2 {
    private i3_2() {
    }

    public static MapsCreator d(Context context) throws ServicesUnavailableException {
        throw new ServicesUnavailableException("Google Play services maps are not available");
    }
}
