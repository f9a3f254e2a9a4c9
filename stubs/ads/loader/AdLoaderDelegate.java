package ads.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.client.NativeAdOptionsParcel;
import ads.client.NativeAdLoadedListenerWrapper;

/**
 * Stand-in for the Mobile Ads SDK's ad-loader builder delegate, which the ad service would host
 * (absent here): keeps the listeners and options, and answers a native ad request with a blank
 * native ad on the main thread.
 */
public final class AdLoaderDelegate
{
    /** The headline of the blank native ad served locally. */
    public static final String BLANK_HEADLINE = "Ad";

    public final Context context;
    public final String adUnitId;
    public NativeAdLoadedListenerWrapper nativeAdLoadedListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel nativeAdOptions;

    public AdLoaderDelegate(Context context, String adUnitId)
    {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener)
    {
        nativeAdLoadedListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener)
    {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options)
    {
        nativeAdOptions = options;
    }

    /** Serves one request: a blank native ad, or "no fill" when nobody listens for native ads. */
    public void loadAd()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (nativeAdLoadedListener != null)
                {
                    // Unlike the Mobile Ads SDK, which fetches ads from its servers, this stub
                    // builds a blank ad locally.
                    nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(BLANK_HEADLINE));
                }
                else if (adListener != null)
                {
                    adListener.listener.onAdFailedToLoad(new AdLoadFailure(3, "No fill.", "com.google.android.gms.ads", null, null));
                }
            }
        });
    }
}
