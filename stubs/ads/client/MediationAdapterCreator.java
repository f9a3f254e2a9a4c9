package ads.client;

/**
 * Stand-in for the Mobile Ads SDK's mediation adapter creator (the SDK is absent here): handed to
 * the ad-manager call; no mediation adapters exist here.
 */
public final class MediationAdapterCreator
{
    public MediationAdapterCreator()
    {
    }
}
