package core;

import android.os.IInterface;
import android.os.RemoteException;

import ads.client.IAppOpenAdLoadCallback;
import ads.loader.LoadCallbackAdapter;
import wrapper.RemoteObject;

/**
 * Stand-in for the Mobile Ads SDK's IAdManager (the SDK is absent here): the ad manager the ad
 * service creates for one ad unit. CreateAdManagerCall answers with LocalAdManager.
 */
public interface AdManager
{
    void setFormatOption(FormatOptionParcel option) throws RemoteException;

    /** The app-open load callback (a binder stub) that loadAd answers. */
    void setLoadCallback(IAppOpenAdLoadCallback callback) throws RemoteException;

    /** Loads an app-open ad; the answer goes to the load callback. */
    void loadAd(AdRequestParcel request) throws RemoteException;

    /** Loads an interstitial; the answer goes to the given callback stub. */
    void requestAd(AdRequestParcel request, LoadCallbackAdapter callback) throws RemoteException;

    /** Shows the loaded interstitial over the activity; events go to the full-screen callback stub. */
    void showInterstitial(RemoteObject activity, IInterface fullScreenCallback) throws RemoteException;
}
