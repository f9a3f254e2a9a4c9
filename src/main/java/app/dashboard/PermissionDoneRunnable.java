/*
 * Runs a follow-up step for Start2Activity: modes 0 to 2 swap the location, call or contact button
 * to its done image, and any other mode opens MainDashboardActivity.
 */
package app.dashboard;

import android.content.Intent;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.Start2Activity;

public final class PermissionDoneRunnable implements Runnable {
    public final int mode;
    public final Start2Activity activity;

    public PermissionDoneRunnable(Start2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Start2Activity act = activity;
        switch (mode) {
            case 0:
                act.locationButton.setImageResource(R.drawable.locationallow_done);
                return;
            case 1:
                act.callButton.setImageResource(R.drawable.callallow_done);
                return;
            case 2:
                act.contactButton.setImageResource(R.drawable.contactallow_done);
                return;
            default:
                // Start2Activity is not finished, so it stays beneath the dashboard;
                // SubscribeClickListener uses mode 3 to reach this branch after an ad.
                Intent intent = new Intent(act, MainDashboardActivity.class);
                act.startActivity(intent);
        }
    }
}
