package core;

/**
 * Stand-in for the Mobile Ads SDK's internal ad request (the SDK is absent here): the request
 * data an AdRequest carries to the ad manager.
 */
public final class InternalAdRequest
{
    public final long createdAt = System.currentTimeMillis();
}
