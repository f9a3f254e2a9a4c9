package app.openad;

import android.util.Log;

import callbacks.FullScreenContentCallback;
import errors.AdError;

/**
 * Full-screen events of the app-open ad shown on return to the app: once it is dismissed or fails
 * to show, the ad is used up, so it is forgotten and the next one is loaded.
 */
public final class AdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final BaseAdActivity activity;

    public AdShowCallback(AppOpenAdManager manager, BaseAdActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        // Showing does not reload; the ad is replaced only after it is dismissed or fails to show.
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }

    @Override
    public final void onDismissed() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        loadNext();
    }

    @Override
    public final void onFailedToShow(AdError error) {
        Log.d("AppOpenAdManager", "Ad failed to show: " + error);
        loadNext();
    }

    private void loadNext() {
        // Both fields are cleared first, so loadAd starts with no ad held and none showing.
        manager.ad = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
    }
}
