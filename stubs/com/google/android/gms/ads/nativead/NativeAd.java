package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Mobile Ads SDK's NativeAd (the SDK is absent here): a loaded native ad; the
 * local host serves a blank one.
 */
public final class NativeAd
{
    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener
    {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String headline;

    public NativeAd(String headline)
    {
        this.headline = headline;
    }

    public String getHeadline()
    {
        return headline;
    }
}
