package com.google.android.gms.ads;

import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's AdListener (the SDK is absent here): ad events (here, the
 * failed load), a no-op by default.
 */
public abstract class AdListener
{
    public void onAdFailedToLoad(AdLoadFailure error)
    {
    }
}
