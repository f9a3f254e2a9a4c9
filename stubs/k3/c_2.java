package k3;

import android.content.Context;

import q3.y_2;

/**
 * Stand-in for the Mobile Ads SDK's AdLoader.Builder (the SDK is absent here): b is the loader
 * delegate that receives listeners and options; a() builds the loader.
 */
public final class c_2
{
    public final Context context;
    public final y_2 b;

    public c_2(Context context, String adUnitId)
    {
        if (context == null) throw new NullPointerException("context cannot be null");
        this.context = context;
        this.b = new y_2(context, adUnitId);
    }

    public d_2 a()
    {
        return new d_2(context, b);
    }
}
