package ads.client;

/**
 * Stand-in for the Mobile Ads SDK's native ad options parcel (the SDK is absent here): the options
 * the application sends with its native ad request, kept as given.
 */
public final class NativeAdOptionsParcel
{
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final Object videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGesture;
    public final boolean swipeToClick;
    public final int swipeDirection;

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int swipeGesture, boolean swipeToClick, int swipeDirection)
    {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGesture = swipeGesture;
        this.swipeToClick = swipeToClick;
        this.swipeDirection = swipeDirection;
    }
}
