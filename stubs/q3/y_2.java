package q3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.client.c0_2;
import ads.client.e1_2;
import k3.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's ad-loader builder delegate, which the ad service would host
 * (absent here): keeps the listeners and options, and answers a native ad request with a blank
 * native ad on the main thread.
 */
public final class y_2
{
    /** The headline of the blank native ad served locally. */
    public static final String BLANK_HEADLINE = "Ad";

    public final Context context;
    public final String adUnitId;
    public e1_2 nativeAdLoadedListener;
    public z1_2 adListener;
    public c0_2 nativeAdOptions;

    public y_2(Context context, String adUnitId)
    {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void p0(e1_2 listener)
    {
        nativeAdLoadedListener = listener;
    }

    public void s0(z1_2 listener)
    {
        adListener = listener;
    }

    public void G(c0_2 options)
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
