package appopen;

import ads.client.AppOpenAd;
import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's AppOpenAdLoadCallback (the SDK is absent here): i is
 * onAdLoaded, g is onAdFailedToLoad; both do nothing unless overridden.
 */
public abstract class AppOpenAdLoadCallback
{
    public void i(AppOpenAd ad)
    {
    }

    public void g(AdLoadFailure error)
    {
    }
}
