package ads.core;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest.Builder (the SDK is absent here): a request is made
 * from it with new request.AdRequest(builder). No request options are used.
 */
public final class AdRequestBuilder
{
    public AdRequestBuilder()
    {
    }
}
