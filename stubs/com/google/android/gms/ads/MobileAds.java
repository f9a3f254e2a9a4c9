package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

import core.InitializationCallback;

/**
 * Stand-in for the Mobile Ads SDK's MobileAds (the SDK is absent here): initialisation has no
 * adapters to start, so it completes at once and tells the listener.
 */
public final class MobileAds
{
    private MobileAds()
    {
    }

    public static void initialize(Context context, InitializationCallback listener)
    {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        // Called at once on the caller's thread here; the Mobile Ads SDK calls back later.
        if (listener != null) listener.onInitializationComplete(Collections.emptyList());
    }
}
