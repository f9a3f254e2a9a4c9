package core;

/**
 * Stand-in for the Mobile Ads SDK's ad format option (the SDK is absent here): 1 is app-open.
 */
public final class FormatOptionParcel
{
    public final int format;

    public FormatOptionParcel(int format)
    {
        this.format = format;
    }
}
