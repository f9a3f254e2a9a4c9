package ads.loader;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Mobile Ads SDK's AdListener wrapper (the SDK is absent here): carries the
 * application's listener to the ad loader.
 */
public final class AdListenerWrapper
{
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener)
    {
        this.listener = listener;
    }
}
