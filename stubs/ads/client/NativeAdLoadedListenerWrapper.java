package ads.client;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (the SDK is absent here):
 * hands a loaded native ad to the application's listener.
 */
public final class NativeAdLoadedListenerWrapper
{
    public final NativeAd.OnNativeAdLoadedListener listener;
    public final int mode;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener, int mode)
    {
        this.listener = listener;
        this.mode = mode;
    }

    public void onNativeAdLoaded(NativeAd ad)
    {
        listener.onNativeAdLoaded(ad);
    }
}
