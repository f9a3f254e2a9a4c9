package com.car.dashboard.mirrorlink.carsync;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;

import app.openad.AppOpenAdLoadListener;
import callbacks.BillingAndLocationCallbacks;
import handlers.ResponseHandler;

/**
 * Launcher: checks the subscription through Play Billing (BillingAndLocationCallbacks mode 24 starts SplashTask),
 * shows the app-open ad to users who are not premium, then moves on with openNextScreen.
 */
public class SplashActivity extends AppCompatActivity {
    public BillingClient billingClient;
    public boolean isPremium;
    public AppOpenAdLoadListener adListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Built as in the dashboard home: this client never launches a purchase.
        billingClient = BillingClient.newBuilder(this)
                .setListener(new ResponseHandler(18))
                .enablePendingPurchases()
                .build();
        // The connection result goes to mode 24, which starts SplashTask on a background thread.
        billingClient.startConnection(new BillingAndLocationCallbacks(this, 24));
    }

    /** Premium users go on to StartActivity, the others to the subscription screen; the splash ends. */
    public static void openNextScreen(SplashActivity activity) {
        // isPremium is false unless the purchase check set it before this call, so a check that
        // failed or has not finished leads to the subscription screen.
        Class<?> next = activity.isPremium ? StartActivity.class : MultipleSubs.class;
        activity.startActivity(new Intent(activity, next));
        // finish() removes the splash, so Back from the next screen does not return to it.
        activity.finish();
    }
}
