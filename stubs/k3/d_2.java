package k3;

import android.content.Context;

import q3.y_2;
import request.ConsentRequestParams;

/**
 * Stand-in for the Mobile Ads SDK's AdLoader (the SDK is absent here): a(request) is loadAd.
 */
public final class d_2
{
    public final Context context;
    public final y_2 delegate;

    public d_2(Context context, y_2 delegate)
    {
        this.context = context;
        this.delegate = delegate;
    }

    public void a(ConsentRequestParams request)
    {
        delegate.loadAd();
    }
}
