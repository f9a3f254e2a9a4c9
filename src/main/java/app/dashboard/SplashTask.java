/*
 * Drives splash startup in two steps chosen by mode: mode 0 asks Play Billing for the user's
 * subscriptions and then posts mode 1 to the UI thread; mode 1 either opens the next screen for a
 * premium user or initializes Mobile Ads and loads an app open ad. The SplashActivity owned by
 * holder carries the shared state: its billingClient, the isPremium flag and adListener.
 */
package app.dashboard;

import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import app.openad.AdInitListener;
import app.openad.AppOpenAdLoadListener;
import ads.client.AppOpenAd;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import callbacks.BillingAndLocationCallbacks;
import ads.core.AdRequestBuilder;
import request.AdRequest;
import purchase.PurchasesListener;

public final class SplashTask implements Runnable {
    public final int mode;
    public final BillingAndLocationCallbacks holder;

    public SplashTask(BillingAndLocationCallbacks holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Query existing subscriptions, then continue on the UI thread
                Object owner = holder.owner;
                // The query is only sent here; its answer comes later through PurchasesListener,
                // and mode 1 is posted below whether or not sending succeeded.
                try {
                    BillingClient client = ((SplashActivity)owner).billingClient;
                    QueryPurchasesParams.Builder reqBuilder = QueryPurchasesParams.newBuilder();
                    reqBuilder.setProductType("subs");
                    QueryPurchasesParams req = reqBuilder.build();
                    PurchasesListener callback = new PurchasesListener(holder, 3);
                    client.queryPurchasesAsync(req, callback);
                } catch (Exception e) {
                    SplashActivity activity = (SplashActivity)owner;
                    activity.isPremium = false;
                }
                ((SplashActivity)owner).runOnUiThread(new SplashTask(holder, 1));
                return;
            default:
                try {
                    // The one-second wait comes before isPremium is read, so a purchase result
                    // that lands within it can be seen; nothing here waits for the query itself.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                SplashActivity activity = (SplashActivity)holder.owner;
                if (activity.isPremium) {
                    activity.isPremium = true;
                    SplashActivity.openNextScreen(activity);
                } else {
                    activity.isPremium = false;
                    MobileAds.initialize(activity, new AdInitListener(2));
                    try {
                        // The listener is kept on the activity and passed to the load call, which
                        // reports the load outcome to it.
                        activity.adListener = new AppOpenAdLoadListener(activity, 1);
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        AdRequest request = new AdRequest(requestBuilder);
                        String adUnitId = activity.getString(R.string.open_id);
                        AppOpenAd.load(activity, adUnitId, request, activity.adListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
