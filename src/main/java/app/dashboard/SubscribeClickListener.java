/*
 * Click handler on Start2Activity that leads to MainDashboardActivity: a user without a
 * subscription is shown an ad first, while a subscribed user goes straight there.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import app.openad.AdsManager;
import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.Start2Activity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final Start2Activity activity;
    public final boolean subscribed;

    public SubscribeClickListener(Start2Activity activity, boolean subscribed) {
        this.activity = activity;
        this.subscribed = subscribed;
    }

    @Override
    public final void onClick(View view) {
        Start2Activity act = activity;

        if (!subscribed) {
            // PermissionDoneRunnable with mode 3 falls to its default branch, which opens
            // MainDashboardActivity, so it serves as the ad's completion step.
            AdsManager.getInstance().showAd(act, new PermissionDoneRunnable(act, 3));
        } else {
            Intent intent = new Intent(act, MainDashboardActivity.class);
            act.startActivity(intent);
        }
    }
}
