package core;

/**
 * Stand-in for the Mobile Ads SDK's ad request parcel (the SDK is absent here): a request as the
 * ad manager receives it.
 */
public final class AdRequestParcel
{
    public final String packageName;
    public final InternalAdRequest request;

    public AdRequestParcel(String packageName, InternalAdRequest request)
    {
        this.packageName = packageName;
        this.request = request;
    }
}
