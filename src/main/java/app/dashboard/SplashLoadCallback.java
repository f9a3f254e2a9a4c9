package app.dashboard;

import adcallback.AdContentCallback;
import app.openad.SplashAdListener;
import com.car.dashboard.mirrorlink.carsync.SplashActivity;

/**
 * When the splash ad is closed, moves on to the subscription screen.
 */
public final class SplashLoadCallback extends AdContentCallback {
    public final SplashAdListener callback;

    public SplashLoadCallback(SplashAdListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAdDismissed() {
        SplashActivity activity = (SplashActivity)callback.owner;
        SplashActivity.openSubscriptions(activity);
    }
}
