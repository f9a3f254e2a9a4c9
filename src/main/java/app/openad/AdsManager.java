package app.openad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.client.InterstitialAdImpl;
import ads.core.AdRequestBuilder;
import callbacks.FullScreenContentCallback;
import errors.AdError;
import ads.loader.AdLoadFailure;
import request.AdRequest;
import com.google.android.gms.ads.interstitial.BaseInterstitialAd;

/**
 * The app's one ads manager: keeps a loaded interstitial for showAd and the native ad the
 * application requested. Screens decide whether an ad is due; showAd never blocks their flow.
 */
public final class AdsManager {
    private static AdsManager instance;

    /** The native ad for the dashboard's ad area, or null until one has loaded. */
    public NativeAd nativeAd;
    /** A loaded interstitial not shown yet, or null. */
    public BaseInterstitialAd interstitialAd;
    public boolean isLoadingInterstitial;

    private Context appContext;
    private String interstitialId;

    private AdsManager() {
    }

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /** Requests an interstitial unless one is loaded or loading. */
    public final void loadInterstitial(Context context, String adUnitId) {
        // The application context is kept so the stored context never holds an activity.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        interstitialId = adUnitId;
        // At most one interstitial is held or loading at a time. Repeat calls only update the
        // stored context and id.
        if (interstitialAd != null || isLoadingInterstitial) {
            return;
        }
        isLoadingInterstitial = true;
        AdRequest request = new AdRequest(new AdRequestBuilder());
        new InterstitialAdImpl(appContext, adUnitId).loadAd(request.request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(BaseInterstitialAd ad) {
                interstitialAd = ad;
                isLoadingInterstitial = false;
            }

            @Override
            public void onAdFailedToLoad(AdLoadFailure error) {
                // interstitialAd stays null, so the next loadInterstitial call tries again.
                isLoadingInterstitial = false;
                Log.d("AdsManager", "Interstitial failed to load: " + error);
            }
        });
    }

    /**
     * Shows the loaded interstitial and runs onDone once it is dismissed (or fails to show); with
     * none loaded, or no activity to show it over, runs onDone at once. Then loads the next one.
     */
    public final void showAd(Context context, final Runnable onDone) {
        final BaseInterstitialAd ad = interstitialAd;
        // A non-Activity context cannot host the ad, so the flow continues at once and a load is
        // started.
        if (ad == null || !(context instanceof Activity)) {
            onDone.run();
            loadNext(context);
            return;
        }
        // Cleared before showing so the same ad is not shown twice and loadNext can request
        // another.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onDismissed() {
                onDone.run();
                loadNext(context);
            }

            @Override
            public void onFailedToShow(AdError error) {
                Log.d("AdsManager", "Interstitial failed to show: " + error);
                onDone.run();
                loadNext(context);
            }
        });
        ad.show((Activity) context);
    }

    private void loadNext(Context context) {
        Context ctx = appContext != null ? appContext : context;
        // Falls back to R.string.inter_id when no id is stored, e.g. when showAd runs before any
        // load.
        String id = interstitialId != null ? interstitialId : ctx.getString(R.string.inter_id);
        loadInterstitial(ctx, id);
    }
}
