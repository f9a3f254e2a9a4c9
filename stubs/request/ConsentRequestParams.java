package request;

import ads.core.ConsentInfo;
import core.InternalAdRequest;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (the SDK is absent here; the name is the project's):
 * holds the internal request that the loaders send.
 */
public final class ConsentRequestParams
{
    public final InternalAdRequest request;

    public ConsentRequestParams(ConsentInfo builder)
    {
        this.request = new InternalAdRequest();
    }
}
