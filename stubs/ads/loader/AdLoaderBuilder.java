package ads.loader;

import android.content.Context;


/**
 * Stand-in for the Mobile Ads SDK's AdLoader.Builder (the SDK is absent here): b is the loader
 * delegate that receives listeners and options; a() builds the loader.
 */
public final class AdLoaderBuilder
{
    public final Context context;
    public final AdLoaderDelegate b;

    public AdLoaderBuilder(Context context, String adUnitId)
    {
        if (context == null) throw new NullPointerException("context cannot be null");
        this.context = context;
        this.b = new AdLoaderDelegate(context, adUnitId);
    }

    public AdLoader a()
    {
        return new AdLoader(context, b);
    }
}
