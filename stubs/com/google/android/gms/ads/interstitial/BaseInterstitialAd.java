package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import callbacks.FullScreenContentCallback;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd base class (the SDK is absent here): a loaded
 * interstitial that can be shown once.
 */
public abstract class BaseInterstitialAd
{
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
