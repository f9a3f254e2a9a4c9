package ads.loader;

import android.content.Context;

import request.AdRequest;

/**
 * Stand-in for the Mobile Ads SDK's AdLoader (the SDK is absent here): loadAd hands the request
 * to the loader delegate.
 */
public final class AdLoader
{
    public final Context context;
    public final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate)
    {
        this.context = context;
        this.delegate = delegate;
    }

    public void loadAd(AdRequest request)
    {
        // Unlike the Mobile Ads SDK, this stub ignores the request.
        delegate.loadAd();
    }
}
