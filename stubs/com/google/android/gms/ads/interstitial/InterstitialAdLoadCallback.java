package com.google.android.gms.ads.interstitial;

import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is absent here): onAdLoaded
 * and onAdFailedToLoad, as in the app-open callback, both do nothing unless overridden.
 */
public abstract class InterstitialAdLoadCallback
{
    public void onAdLoaded(BaseInterstitialAd ad)
    {
    }

    public void onAdFailedToLoad(AdLoadFailure error)
    {
    }
}
