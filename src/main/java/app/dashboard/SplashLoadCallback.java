/*
 * Full-screen ad callback for the splash screen that moves on to the next screen once the ad is
 * closed.
 */
package app.dashboard;

import callbacks.FullScreenContentCallback;
import errors.AdError;
import app.openad.AppOpenAdLoadListener;
import com.car.dashboard.mirrorlink.carsync.SplashActivity;

public final class SplashLoadCallback extends FullScreenContentCallback {
    public final AppOpenAdLoadListener callback;

    public SplashLoadCallback(AppOpenAdLoadListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onDismissed() {
        // The load listener's owner must be a SplashActivity, or the cast throws
        // ClassCastException.
        SplashActivity activity = (SplashActivity)callback.owner;
        SplashActivity.openNextScreen(activity);
    }

    /** An ad that cannot be shown must not hold the splash either. */
    @Override
    public final void onFailedToShow(AdError error) {
        SplashActivity.openNextScreen((SplashActivity) callback.owner);
    }
}
