package core;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's ad request parcel factory (the SDK is absent here):
 * createRequestParcel builds the parcel sent to the ad manager from a request.
 */
public final class AdRequestFactory
{
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    private AdRequestFactory()
    {
    }

    public static AdRequestParcel createRequestParcel(Context context, InternalAdRequest request)
    {
        return new AdRequestParcel(context.getPackageName(), request);
    }
}
