package app.openad;

import com.car.dashboard.mirrorlink.carsync.SplashActivity;

import java.util.Date;

import ads.client.AppOpenAd;
import app.dashboard.SplashLoadCallback;
import appopen.AppOpenAdLoadCallback;
import ads.loader.AdLoadFailure;

/**
 * Load callback of an app-open ad. Mode 0 (owner: AppOpenAdManager) keeps the ad and its load time
 * for a later return to the app; mode 1 (owner: SplashActivity) shows it at once, and the splash
 * moves on when it is dismissed or, when no ad loads, straight away.
 */
public final class AppOpenAdLoadListener extends AppOpenAdLoadCallback {
    /**
     * Cast to AppOpenAdManager in mode 0 and to SplashActivity in any other mode, so a wrong owner
     * fails at the cast.
     */
    public final Object owner;
    public final int mode;

    public AppOpenAdLoadListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        switch (mode) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) owner;
                // The ad and the cleared loading flag are stored together; loadTime is wall-clock
                // epoch milliseconds.
                manager.ad = ad;
                manager.isLoading = false;
                manager.loadTime = new Date().getTime();
                break;
            }
            default:
                // The splash callback is set before show() so that the dismissal of this ad is
                // caught.
                ad.fullScreenCallback.callback = new SplashLoadCallback(this);
                ad.show((SplashActivity) owner);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure error) {
        switch (mode) {
            case 0:
                ((AppOpenAdManager) owner).isLoading = false;
                break;
            default:
                // Without an ad, the splash does not wait and moves on at once.
                SplashActivity.openNextScreen((SplashActivity) owner);
                break;
        }
    }
}
