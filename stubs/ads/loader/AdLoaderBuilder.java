package ads.loader;

import android.content.Context;


/**
 * Stand-in for the Mobile Ads SDK's AdLoader.Builder (the SDK is absent here): delegate is the
 * loader delegate that receives listeners and options; build() makes the loader.
 */
public final class AdLoaderBuilder
{
    public final Context context;
    public final AdLoaderDelegate delegate;

    public AdLoaderBuilder(Context context, String adUnitId)
    {
        if (context == null) throw new NullPointerException("context cannot be null");
        this.context = context;
        this.delegate = new AdLoaderDelegate(context, adUnitId);
    }

    public AdLoader build()
    {
        return new AdLoader(context, delegate);
    }
}
