package callbacks;

import errors.AdError;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback (the SDK is absent here): events of a
 * full-screen ad, no-ops by default.
 */
public abstract class FullScreenContentCallback
{
    public void onShown()
    {
    }

    public void onDismissed()
    {
    }

    public void onFailedToShow(AdError error)
    {
    }
}
