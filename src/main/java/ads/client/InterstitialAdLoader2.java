package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.e_2;
import androidx.lifecycle.j0_2;

import k3.AdLoadFailure;
import q3.AdRequestData;
import q3.AdSizeSpec;
import q3.ClientFactory;
import q3.ClientRegistry;
import q3.InterstitialAdManager;
import q3.InterstitialManagerTask;
import q3.LoadCallbackAdapter;
import t3.AdLogger;
import u3.BaseInterstitialAd;

/**
 * Interstitial loader whose remote manager is created once, at construction.
 */
public final class InterstitialAdLoader2 extends BaseInterstitialAd {
    public final Context context;
    public final InterstitialAdManager interstitialAd;
    public final j0_2 adSize;

    public InterstitialAdLoader2(Context context, String str) {
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        this.context = context;
        this.adSize = j0_2.q;
        ClientFactory client = ClientRegistry.instance.clientFactory;
        client.getClass();
        // The manager is created here; loadAd does nothing if this left it null.
        this.interstitialAd = (InterstitialAdManager) new InterstitialManagerTask(client, context, new AdSizeSpec("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false, false), str, adapterCreator).create(context, false);
    }

    public final void loadAd(AdRequestData request, e_2 callback) {
        try {
            InterstitialAdManager manager = this.interstitialAd;
            if (manager != null) {
                this.adSize.getClass();
                // Builds the request from the current context on every load, with failures
                // reported through the adapter.
                manager.requestAd(j0_2.h(this.context, request), new LoadCallbackAdapter(callback, this));
            }
        } catch (RemoteException e10) {
            AdLogger.logException(e10);
            callback.g(new AdLoadFailure(0, "Internal Error.", "com.google.android.gms.ads", null, null));
        }
    }
}
