/*
 * Bottom navigation click handler that maps its button index to a NavSelectTask index and runs the
 * task through the activity's runWithAd. The mapping is not the identity: 0 maps to 1, 1 to 0, 2
 * to 2, 3 to 4, and 4 or above to 3.
 */
package app.dashboard;

import android.view.View;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;

public final class NavClickListener implements View.OnClickListener {
    public final MainDashboardActivity activity;
    public final int index;

    public NavClickListener(MainDashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {

        switch (index) {
            case 0:
                activity.runWithAd(new NavSelectTask(activity, 1));
                break;
            case 1:
                activity.runWithAd(new NavSelectTask(activity, 0));
                break;
            case 2:
                activity.runWithAd(new NavSelectTask(activity, 2));
                break;
            case 3:
                activity.runWithAd(new NavSelectTask(activity, 4));
                break;
            default:
                activity.runWithAd(new NavSelectTask(activity, 3));
                break;
        }
    }
}
