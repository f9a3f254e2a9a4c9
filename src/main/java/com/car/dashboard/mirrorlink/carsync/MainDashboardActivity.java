package com.car.dashboard.mirrorlink.carsync;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.carselect.BrandFragment;
import app.dashboard.NavClickListener;
import app.moduleloader.ClickCounter;
import app.openad.AdsManager;
import app.openad.BaseAdActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The dashboard shell: a fragment container (the car brand list first), the bottom bar with the
 * premium, settings, garage, home and driving icons, and the native ad area.
 */
public class MainDashboardActivity extends BaseAdActivity {
    public View bottomLayout, nativeAdView;
    public ImageView iconSetting, iconHome, iconDriving, iconGarage, iconPremium;
    // The premium flag the splash's purchase check stores in prefs MyAppPrefs/isPremium.
    public boolean premiumUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        // Read only in onCreate; a purchase made while this activity is alive is not seen until it
        // is created again.
        premiumUser = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false);

        bottomLayout = findViewById(R.id.bottom_layout);
        nativeAdView = findViewById(R.id.native_ad_view);
        iconPremium = findViewById(R.id.nav_premium);
        iconSetting = findViewById(R.id.nav_setting);
        iconGarage = findViewById(R.id.nav_garage);
        iconHome = findViewById(R.id.nav_home);
        iconDriving = findViewById(R.id.nav_driving);
        // Kinds 0 to 4 follow the bar's icons in order: premium, settings, garage, home, driving.
        iconPremium.setOnClickListener(new NavClickListener(this, 0));
        iconSetting.setOnClickListener(new NavClickListener(this, 1));
        iconGarage.setOnClickListener(new NavClickListener(this, 2));
        iconHome.setOnClickListener(new NavClickListener(this, 3));
        iconDriving.setOnClickListener(new NavClickListener(this, 4));

        // The user picks the car first; the model pick leads to the dashboard home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new BrandFragment()).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so an ad loaded while the activity was stopped shows on
        // return.
        showNativeAd();
    }

    /** Shows the headline of the native ad the ads manager holds, when one is loaded. */
    public final void showNativeAd() {
        NativeAd ad = AdsManager.getInstance().nativeAd;
        TextView headline = findViewById(R.id.native_headline);
        // Premium users never get the headline; when no ad is loaded, the text is left as it was.
        if (ad != null && !premiumUser) {
            headline.setText(ad.getHeadline());
        }
    }

    /** Puts the fragment in the container; Back returns to the one before. */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Runs the action, first showing an ad to users who are not premium on the first click and on
     * every third (prefs click_prefs/click_count, 1 when absent); the click is recorded just before
     * the action.
     */
    public final void runWithAd(Runnable action) {
        int clickCount = getSharedPreferences("click_prefs", MODE_PRIVATE).getInt("click_count", 1);
        // The stored count before this click decides: counts 1, 3, 6 and 9 show an ad, while 2, 4
        // and 5 do not.
        if (!premiumUser && (clickCount == 1 || clickCount % 3 == 0)) {
            AdsManager.getInstance().showAd(this, () -> {
                // On this path, recording the click and running the action both wait for the ad's
                // callback.
                ClickCounter.recordClick(this);
                action.run();
            });
        } else {
            ClickCounter.recordClick(this);
            action.run();
        }
    }
}
