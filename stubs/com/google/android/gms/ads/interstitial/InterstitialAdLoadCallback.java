package com.google.android.gms.ads.interstitial;

import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is absent here): i is
 * onAdLoaded, g is onAdFailedToLoad, as in the app-open callback; both do nothing unless overridden.
 */
public abstract class InterstitialAdLoadCallback
{
    public void i(BaseInterstitialAd ad)
    {
    }

    public void g(AdLoadFailure error)
    {
    }
}
