package com.car.dashboard.mirrorlink.carsync.Ads;

import android.app.Application;
import android.os.RemoteException;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.gms.ads.MobileAds;

import k3.c_2;
import request.ConsentRequestParams;

import app.openad.AdInitListener;
import app.openad.AdsManager;
import app.openad.NativeAdListener;

import ads.client.c0_2;
import ads.client.e1_2;

import q3.y_2;
import q3.z1_2;

/**
 * Application subclass that starts the ad SDK, queues an interstitial load and requests one native
 * ad when the process starts.
 */
public class AdsLoading extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        AdsManager.getInstance();
        MobileAds.initialize(this, new AdInitListener(0));
        AdsManager.getInstance().loadInterstitial(this, getResources().getString(R.string.inter_id));

        // Build and load the native ad
        AdsManager adsManager = AdsManager.getInstance();
        c_2 adLoaderBuilder = new c_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        y_2 loaderDelegate = adLoaderBuilder.b;
        purchase.PurchasesListener nativeAdLoadedListener = new purchase.PurchasesListener(adsManager, 1);
        // Each listener or option call to the loader delegate has its own try block, so one
        // RemoteException is logged and the later setup steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderDelegate.p0(new e1_2(nativeAdLoadedListener, 1));
        } catch (RemoteException e) {
            util.Logger.error("Failed to add google native ad listener", e);
        }
        NativeAdListener adListener = new NativeAdListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderDelegate.s0(new z1_2(adListener));
        } catch (RemoteException e) {
            util.Logger.error("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderDelegate.G(new c0_2(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            util.Logger.error("Failed to specify native ad options", e);
        }
        // The loader is built only after the listeners and options are set, so the request sent
        // below carries all three.
        k3.d_2 adLoader = adLoaderBuilder.a();
        ads.core.ConsentInfo requestBuilder = new ads.core.ConsentInfo();
        adLoader.a(new ConsentRequestParams(requestBuilder));
    }
}
