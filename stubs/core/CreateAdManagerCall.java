package core;

import android.content.Context;

import ads.client.MediationAdapterCreator;

/**
 * Stand-in for the Mobile Ads SDK's call that asks the ad service for an ad manager. The service
 * (Play services and an ad server) is absent, so the host answers here with a local ad manager
 * that serves blank ads.
 */
public final class CreateAdManagerCall
{
    private final ClientFactory factory;
    private final AdSizeConfig adSize;
    private final String adUnitId;
    private final MediationAdapterCreator adapterCreator;

    public CreateAdManagerCall(ClientFactory factory, Context context, AdSizeConfig adSize, String adUnitId, MediationAdapterCreator adapterCreator)
    {
        this.factory = factory;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    /** The ad manager for the ad unit (a core.AdManager). */
    public Object execute(Context context, boolean remoteOnly)
    {
        return new LocalAdManager(adSize, adUnitId);
    }
}
