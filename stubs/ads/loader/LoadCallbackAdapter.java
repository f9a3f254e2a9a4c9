package ads.loader;

import android.os.Parcel;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.client.BaseStub;
import ads.client.ParcelHelper;
import core.AdErrorParcel;
import com.google.android.gms.ads.interstitial.BaseInterstitialAd;

/**
 * Stand-in for the Mobile Ads SDK's interstitial load callback stub (the SDK is absent here):
 * answer 1 hands the loaded interstitial to the client's callback, answer 3 the load error.
 */
public final class LoadCallbackAdapter extends BaseStub
{
    public final InterstitialAdLoadCallback callback;
    public final BaseInterstitialAd ad;

    public LoadCallbackAdapter(InterstitialAdLoadCallback callback, BaseInterstitialAd ad)
    {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        switch (code)
        {
            case 1:
                ParcelHelper.checkConsumed(data);
                if (callback != null) callback.onAdLoaded(ad);
                break;

            case 3:
            {
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.checkConsumed(data);
                if (callback != null && error != null) callback.onAdFailedToLoad(error.toLoadAdError());
                break;
            }

            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
