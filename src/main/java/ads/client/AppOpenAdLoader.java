/*
 * Performs one app-open ad load. It creates a remote ad manager, optionally sets a format option,
 * registers a load callback stub and then sends the request. The callback is set before loadAd, so
 * results for this load reach adLoadCallback. A RemoteException at any step is logged, and this
 * code then invokes no callback.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import util.Logger;

public final class AppOpenAdLoader
{
    public final Context context;
    public final core.InternalAdRequest adRequest;
    public final String adUnitId;
    public final appopen.AppOpenAdLoadCallback adLoadCallback;

    public final int requestFlags;
    public final MediationAdapterCreator adapterCreator;
    public final core.AdRequestFactory requestFactory;

    public core.AdManager adManager;

    public AppOpenAdLoader(Context context, String adUnitId, core.InternalAdRequest request, int flags, appopen.AppOpenAdLoadCallback adLoadCallback)
    {
        this.adapterCreator = new MediationAdapterCreator();

        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = request;
        this.requestFlags = flags;
        this.adLoadCallback = adLoadCallback;

        this.requestFactory = core.AdRequestFactory.INSTANCE;
    }

    public void load()
    {
        try
        {
            // The manager is created through the registry's factory with a fixed size
            // configuration, and a null result skips the rest of the load.
            adManager = (core.AdManager) new core.CreateAdManagerCall(core.ClientRegistry.INSTANCE.adManagerFactory, context, new core.AdSizeConfig("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false), adUnitId, adapterCreator).execute(context, false);
            if (adManager != null)
            {
                // Flag value 3 sends no format option, while the value 1 passed by AppOpenAd.load
                // does send one.
                if (requestFlags != 3) adManager.setFormatOption(new core.FormatOptionParcel(requestFlags));

                adManager.setLoadCallback(new AppOpenAdLoadCallbackStub(adLoadCallback, adUnitId));
                adManager.loadAd(requestFactory.createRequestParcel(context, adRequest));
            }
        }

        catch (RemoteException e)
        {
            Logger.warn(e);
        }
    }
}
