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
 * Interstitial loader whose remote manager is created once, at construction.
 */
public final class InterstitialAdLoader2 extends BaseInterstitialAd {
    public final Context context;
    public final AdManager interstitialAd;
    public final AdRequestFactory adSize;
    public final FullScreenContentCallbackStub fullScreenCallback = new FullScreenContentCallbackStub();

    public InterstitialAdLoader2(Context context, String str) {
        AdLoadListener adapterCreator = new AdLoadListener();
        this.context = context;
        this.adSize = AdRequestFactory.INSTANCE;
        ClientFactory client = ClientRegistry.INSTANCE.adManagerFactory;
        client.getClass();
        // The manager is created here; loadAd does nothing if this left it null.
        this.interstitialAd = (AdManager) new CreateAdManagerCall(client, context, new AdSizeConfig("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false, false), str, adapterCreator).execute(context, false);
    }

    public final void loadAd(InternalAdRequest request, InterstitialAdLoadCallback callback) {
        try {
            AdManager manager = this.interstitialAd;
            if (manager != null) {
                this.adSize.getClass();
                // Builds the request from the current context on every load, with failures
                // reported through the adapter.
                manager.requestAd(AdRequestFactory.h(this.context, request), new LoadCallbackAdapter(callback, this));
            }
        } catch (RemoteException e10) {
            Logger.warn(e10);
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
            if (interstitialAd != null) interstitialAd.showInterstitial(new RemoteObjectWrapper(activity), fullScreenCallback);
        } catch (RemoteException e) {
            Logger.warn(e);
        }
    }
}
