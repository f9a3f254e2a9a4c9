package request;

import ads.core.AdRequestBuilder;
import core.InternalAdRequest;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (the SDK is absent here): holds the internal
 * request that the loaders send.
 */
public final class AdRequest
{
    public final InternalAdRequest request;

    public AdRequest(AdRequestBuilder builder)
    {
        // Ignores the builder, unlike the SDK's AdRequest.
        this.request = new InternalAdRequest();
    }
}
