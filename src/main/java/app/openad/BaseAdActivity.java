/*
 * Activity base that reads a premium flag from shared preferences, creates an AppOpenAdManager
 * and, for non-premium users, loads an app-open ad on create. onStop sets wasStopped and
 * onBackPressed sets wasBackPressed. onResume shows the ad only when coming back after a stop with
 * no back press, and resets both flags on every resume. If no fresh ad is ready, it starts another
 * load instead.
 */
package app.openad;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;

public abstract class BaseAdActivity extends AppCompatActivity {
    public static final int INITIAL_STATE;
    public boolean wasBackPressed = false;
    public boolean wasStopped = false;
    public AppOpenAdManager adManager;
    public boolean isPremium;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onBackPressed() {
        wasBackPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new AdInitListener(1));

        // The flag defaults to false when the key is missing, so ads load unless isPremium was
        // stored as true.
        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        isPremium = prefs.getBoolean("isPremium", false);

        adManager = new AppOpenAdManager(this, isPremium);

        if (!isPremium) {
            // Load an ad.
            adManager.loadAd(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Show the ad (if available) when the app moves to foreground.
        if (wasStopped && !wasBackPressed && !isPremium) {
            AppOpenAdManager manager = adManager;

            // If the app open ad is already showing, do not show the ad again.
            if (manager.isShowingAd || manager.isPremium) {
                Log.d("AppOpenAdManager", "The app open ad is already showing or user is premium.");
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                manager.loadAd(this);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // The callback is attached and isShowingAd is set before show, so a resume during
                // display logs and skips instead of showing again.
                manager.ad.fullScreenCallback.callback = new AdShowCallback(manager, this);
                manager.isShowingAd = true;
                manager.ad.show(this);
            }
        }
        // Clearing the flags on every resume means a later resume without a new stop does not show
        // an ad.
        wasStopped = false;
        wasBackPressed = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        wasStopped = true;
    }

    // A loaded ad is only used within four hours of loading.
    private boolean isAdAvailable() {
        // A missing ad counts as unavailable whatever loadTime holds.
        return adManager.ad != null && new Date().getTime() - adManager.loadTime < 4 * 60 * 60 * 1000;
    }
}
