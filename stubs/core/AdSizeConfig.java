package core;

/**
 * Stand-in for the Mobile Ads SDK's ad size parcel (the SDK is absent here): the format name and
 * size an ad manager is created for. The two constructors are the two SDK versions the project's
 * loaders were written against.
 */
public final class AdSizeConfig
{
    public final String format;
    public final int height;
    public final int width;
    public final boolean isInterstitial;

    public AdSizeConfig(String format, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels, AdSizeConfig[] supportedSizes, boolean b1, boolean b2, boolean b3, boolean b4, boolean isAppOpen, boolean b6, boolean b7, boolean b8)
    {
        this.format = format;
        this.height = height;
        this.width = width;
        this.isInterstitial = isInterstitial;
    }

    public AdSizeConfig(String format, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels, AdSizeConfig[] supportedSizes, boolean b1, boolean b2, boolean b3, boolean b4, boolean isAppOpen, boolean b6, boolean b7, boolean b8, boolean b9)
    {
        this(format, height, heightPixels, isInterstitial, width, widthPixels, supportedSizes, b1, b2, b3, b4, isAppOpen, b6, b7, b8);
    }
}
