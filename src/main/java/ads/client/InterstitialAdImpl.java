/*
 * Wraps a remotely created AdManager for a single interstitial ad unit. The constructor builds the
 * manager once through CreateAdManagerCall with an interstitial AdSizeConfig. loadAd turns the
 * request into a parcel and reports results through a LoadCallbackAdapter. show wraps the activity
 * and passes it, with the single fullScreenCallback stub, to the manager.
 * setFullScreenContentCallback only stores the callback in that stub object, which is the one show
 * hands over.
 */
package ads.client;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import core.AdRequestFactory;

import ads.loader.AdLoadFailure;
import core.InternalAdRequest;
import core.AdSizeConfig;
import core.ClientFactory;
import core.ClientRegistry;
import core.AdManager;
import core.CreateAdManagerCall;
import ads.loader.LoadCallbackAdapter;
import util.Logger;
import wrapper.RemoteObjectWrapper;
import callbacks.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.BaseInterstitialAd;

/**
 * Interstitial ad whose remote manager is created once, at construction; it loads and shows the ad.
 */
public final class InterstitialAdImpl extends BaseInterstitialAd {
    public final Context context;
    /**
     * May be null when creation yields nothing, and then loadAd and show do nothing.
     */
    public final AdManager adManager;
    public final AdRequestFactory requestFactory;
    public final FullScreenContentCallbackStub fullScreenCallback = new FullScreenContentCallbackStub();

    public InterstitialAdImpl(Context context, String adUnitId) {
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        this.context = context;
        this.requestFactory = AdRequestFactory.INSTANCE;
        ClientFactory factory = ClientRegistry.INSTANCE.adManagerFactory;
        factory.getClass();
        this.adManager = (AdManager) new CreateAdManagerCall(factory, context, new AdSizeConfig("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false, false), adUnitId, adapterCreator).execute(context, false);
    }

    public final void loadAd(InternalAdRequest request, InterstitialAdLoadCallback callback) {
        try {
            AdManager manager = this.adManager;
            // With no manager, loadAd returns without ever invoking the callback.
            if (manager != null) {
                this.requestFactory.getClass();
                manager.requestAd(AdRequestFactory.createRequestParcel(this.context, request), new LoadCallbackAdapter(callback, this));
            }
        } catch (RemoteException e) {
            Logger.warn(e);
            // A remote failure is logged and reported to the callback as code 0 with the message
            // "Internal Error.".
            callback.onAdFailedToLoad(new AdLoadFailure(0, "Internal Error.", "com.google.android.gms.ads", null, null));
        }
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenCallback.callback = callback;
    }

    /** Shows the loaded ad over the activity; its events reach the full-screen callback. */
    @Override
    public final void show(Activity activity) {
        try {
            if (adManager != null) adManager.showInterstitial(new RemoteObjectWrapper(activity), fullScreenCallback);
        } catch (RemoteException e) {
            // Show failures are only logged; no callback is told.
            Logger.warn(e);
        }
    }
}
