/*
 * Application subclass that sets up ads when the process starts. It initializes the Mobile Ads
 * SDK, starts an interstitial load with the inter_id string resource, then builds and starts a
 * native ad load. The native loader is configured through its delegate in a fixed order: loaded
 * listener, ad listener, then options, followed by build and loadAd. A RemoteException from any
 * setter is logged and does not stop the later steps.
 */
package com.car.dashboard.mirrorlink.carsync.Ads;

import android.app.Application;
import android.os.RemoteException;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.gms.ads.MobileAds;

import ads.loader.AdLoaderBuilder;
import request.AdRequest;

import app.openad.AdInitListener;
import app.openad.AdsManager;
import app.openad.NativeAdListener;

import ads.client.NativeAdOptionsParcel;
import ads.client.NativeAdLoadedListenerWrapper;

import ads.loader.AdLoaderDelegate;
import ads.loader.AdListenerWrapper;

public class AdsLoading extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        AdsManager.getInstance();
        // The initialization result goes to an AdInitListener, and the interstitial load below
        // starts without waiting for it.
        MobileAds.initialize(this, new AdInitListener(0));
        AdsManager.getInstance().loadInterstitial(this, getResources().getString(R.string.inter_id));

        // Build and load the native ad
        AdsManager adsManager = AdsManager.getInstance();
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdLoaderDelegate loaderDelegate = adLoaderBuilder.delegate;
        // The native-ad listener is built around the shared AdsManager singleton.
        purchase.PurchasesListener nativeAdLoadedListener = new purchase.PurchasesListener(adsManager, 1);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Wrapped before being handed to the delegate, which accepts the wrapper type rather
            // than the listener itself.
            loaderDelegate.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener, 1));
        } catch (RemoteException e) {
            util.Logger.error("Failed to add google native ad listener", e);
        }
        NativeAdListener adListener = new NativeAdListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderDelegate.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            util.Logger.error("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderDelegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            util.Logger.error("Failed to specify native ad options", e);
        }
        // The loader is built only after all three delegate settings are applied, and loadAd sends
        // a request made from a default-constructed builder.
        ads.loader.AdLoader adLoader = adLoaderBuilder.build();
        ads.core.AdRequestBuilder requestBuilder = new ads.core.AdRequestBuilder();
        adLoader.loadAd(new AdRequest(requestBuilder));
    }
}
