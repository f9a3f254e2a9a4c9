package ads.client;

import android.content.Context;
import android.os.RemoteException;

import util.Logger;

/**
 * Loads an app-open ad through an interstitial-sized ad manager.
 */
public final class InterstitialAdLoader
{
    public final Context context;
    public final core.InternalAdRequest adRequest;
    public final String adUnitId;
    public final appopen.AppOpenAdLoadCallback adLoadCallback;

    public final int requestFlags;
    public final AdLoadListener adListener;
    public final core.AdRequestFactory initializer;

    public core.AdManager interstitialAd;

    public InterstitialAdLoader(Context context, String adUnitId, core.InternalAdRequest request, int flags, appopen.AppOpenAdLoadCallback adLoadCallback)
    {
        this.adListener = new AdLoadListener();

        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = request;
        this.requestFlags = flags;
        this.adLoadCallback = adLoadCallback;

        this.initializer = core.AdRequestFactory.INSTANCE;
    }

    public void load()
    {
        try
        {
            // The ad manager is created remotely; a null result means loading is skipped with no
            // callback.
            interstitialAd = (core.AdManager) new core.CreateAdManagerCall(core.ClientRegistry.INSTANCE.adManagerFactory, context, new core.AdSizeConfig("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false), adUnitId, adListener).execute(context, false);
            if (interstitialAd != null)
            {
                // Format option 3 is never sent; other values are set before loading.
                if (requestFlags != 3) interstitialAd.setFormatOption(new core.FormatOptionParcel(requestFlags));

                // The load callback must be registered before loadAd so results are not missed.
                interstitialAd.setLoadCallback(new AppOpenAdLoadCallbackStub(adLoadCallback, adUnitId));
                interstitialAd.loadAd(initializer.h(context, adRequest));
            }
        }

        catch (RemoteException e)
        {
            Logger.warn(e);
        }
    }
}
