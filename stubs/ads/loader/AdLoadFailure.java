package ads.loader;

import errors.AdError;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError (the SDK is absent here): why an ad did not load.
 */
public final class AdLoadFailure extends AdError
{
    public final Object responseInfo;

    public AdLoadFailure(int code, String message, String domain, AdError cause, Object responseInfo)
    {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
