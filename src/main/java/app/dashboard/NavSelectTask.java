/*
 * Switches the bottom navigation to one tab. Each case sets all five nav icons so that only the
 * chosen tab uses its selected drawable, then either shows that tab's fragment through the
 * activity or starts the driving activity. Index 0 is settings, 1 is premium, 2 is garage, 3 is
 * driving, and any other value is home. NavClickListener creates these tasks and hands them to
 * runWithAd, so run may be deferred until after an ad.
 */
package app.dashboard;

import android.content.Intent;
import android.widget.Toast;

import app.garage.CarListFragment;
import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

public final class NavSelectTask implements Runnable {
    public final MainDashboardActivity activity;
    /**
     * Fixed at construction and read by the switch on each run.
     */
    public final int index;

    //Select button style of navigation bar
    public NavSelectTask(MainDashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (index) {
            case 0:
                activity.iconSetting.setImageResource(R.drawable.setting);
                activity.iconHome.setImageResource(R.drawable.home_unpress);
                activity.iconDriving.setImageResource(R.drawable.driving_unpress);
                activity.iconGarage.setImageResource(R.drawable.garage_unpress);
                activity.iconPremium.setImageResource(R.drawable.premium_unpress);
                activity.showFragment(new SettingsFragment());
                break;
            case 1:
                activity.iconPremium.setImageResource(R.drawable.premium_press);
                activity.iconHome.setImageResource(R.drawable.home_unpress);
                activity.iconDriving.setImageResource(R.drawable.driving_unpress);
                activity.iconSetting.setImageResource(R.drawable.setting_unpress);
                activity.iconGarage.setImageResource(R.drawable.garage_unpress);
                activity.showFragment(new MultipleSubsFragment());
                break;
            case 2:
                activity.iconGarage.setImageResource(R.drawable.garage);
                activity.iconHome.setImageResource(R.drawable.home_unpress);
                activity.iconDriving.setImageResource(R.drawable.driving_unpress);
                activity.iconSetting.setImageResource(R.drawable.setting_unpress);
                activity.iconPremium.setImageResource(R.drawable.premium_unpress);
                // Assigned in both branches of the premium check below, so it is always set before
                // showFragment.
                androidx.fragment.app.Fragment fragment;
                // premiumUser is read when the task runs. Non-premium users are sent to the
                // subscription screen instead of the garage.
                if (activity.premiumUser) {
                    Toast.makeText(activity, "Premium User", Toast.LENGTH_SHORT).show();
                    fragment = new CarListFragment();
                } else {
                    Toast.makeText(activity, "Not premium User", Toast.LENGTH_SHORT).show();
                    fragment = new MultipleSubsFragment();
                }
                activity.showFragment(fragment);
                break;
            case 3:
                activity.iconGarage.setImageResource(R.drawable.garage_unpress);
                activity.iconHome.setImageResource(R.drawable.home_unpress);
                activity.iconDriving.setImageResource(R.drawable.driving);
                activity.iconSetting.setImageResource(R.drawable.setting_unpress);
                activity.iconPremium.setImageResource(R.drawable.premium_unpress);
                // Driving mode is a separate activity, so this case changes no fragment. The
                // Intent targets DrivingSystemActivity by class.
                activity.startActivity(new Intent(activity.getApplicationContext(), DrivingSystemActivity.class));
                break;
            // Covers index 4, which NavClickListener sends for its button 3, and any other value
            // outside 0 to 3.
            default:
                activity.iconGarage.setImageResource(R.drawable.garage_unpress);
                activity.iconHome.setImageResource(R.drawable.home);
                activity.iconDriving.setImageResource(R.drawable.driving_unpress);
                activity.iconSetting.setImageResource(R.drawable.setting_unpress);
                activity.iconPremium.setImageResource(R.drawable.premium_unpress);
                // Each visit creates a new HomeFragment, whose onCreateView builds a fresh
                // BillingClient and starts its connection again.
                activity.showFragment(new HomeFragment());
        }
    }
}
