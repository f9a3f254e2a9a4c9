package appopen;

import ads.client.AppOpenAd;
import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's AppOpenAdLoadCallback (the SDK is absent here): onAdLoaded
 * and onAdFailedToLoad both do nothing unless overridden.
 */
public abstract class AppOpenAdLoadCallback
{
    public void onAdLoaded(AppOpenAd ad)
    {
    }

    public void onAdFailedToLoad(AdLoadFailure error)
    {
    }
}
