/*
 * Holds one app-open ad with its load time and its loading and showing flags for a BaseAdActivity.
 * loadAd requests an ad using the activity's open_id string and an AppOpenAdLoadListener given
 * this manager.
 */
package app.openad;

import android.content.Context;

import com.car.dashboard.mirrorlink.carsync.R;

import ads.client.AppOpenAd;

import ads.core.AdRequestBuilder;
import request.AdRequest;

import java.util.Date;

public final class AppOpenAdManager {

    public AppOpenAd ad;
    public long loadTime;
    public boolean isLoading;
    public boolean isShowingAd;
    public final boolean isPremium;
    public final BaseAdActivity activity;

    public AppOpenAdManager(BaseAdActivity activity, boolean isPremium) {
        this.activity = activity;
        ad = null;
        isLoading = false;
        isShowingAd = false;
        loadTime = 0;
        this.isPremium = isPremium;
    }


    /**
     * Request an ad.
     */
    public final void loadAd(Context context) {
        // Returns early when a load is in flight, when the user is premium, or when an ad loaded
        // under four hours ago (14,400,000 ms) exists. Since && binds before ||, the age test
        // counts only with a non-null ad.
        if (isLoading || new Date().getTime() - loadTime < 4 * 60 * 60 * 1000 && ad != null || isPremium) {
            return;
        }
        isLoading = true;

        AppOpenAdLoadListener loadCallback =
                new AppOpenAdLoadListener(this, 0);

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        AppOpenAd.load(
                context,
                activity.getString(R.string.open_id), new AdRequest(requestBuilder),
                loadCallback);
    }
}
