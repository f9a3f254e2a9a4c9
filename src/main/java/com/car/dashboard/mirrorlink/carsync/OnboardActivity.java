package com.car.dashboard.mirrorlink.carsync;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.OnboardNextClickListener;
import app.dashboard.OnboardPageListener;
import app.dashboard.OnboardingPagerAdapter;

/**
 * Onboarding: four pages in a pager; Next advances them and, after the last, opens the permissions
 * screen.
 */
public class OnboardActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        viewPager = findViewById(R.id.onboard_pager);
        viewPager.setAdapter(new OnboardingPagerAdapter(this));
        viewPager.addOnPageChangeListener(new OnboardPageListener(this));
        // Premium users (as the splash's purchase check stored) get no interstitial on the way.
        boolean isPremium = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false);
        // The flag is passed to the button once at creation, so a later change in the prefs does
        // not reach it.
        findViewById(R.id.btn_next).setOnClickListener(new OnboardNextClickListener(this, isPremium));
    }
}
