/*
 * Handles the home screen's four shortcuts. Each one replaces the home screen with another
 * fragment through HomeFragment.showFragment. The map, contacts and dialer shortcuts also set the
 * activity's bottom tab icons so that only the chosen tab shows its pressed image.
 */
package app.driving;

import android.view.View;

import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public NavigationClickListener(HomeFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The activity is null once the fragment is detached; the icons are then skipped,
                // but the new fragment is still shown.
                DrivingSystemActivity activity = (DrivingSystemActivity) fragment.getActivity();
                if (activity != null) {
                    activity.callIcon.setImageResource(R.drawable.icon_call_unpress);
                    activity.contactIcon.setImageResource(R.drawable.contact_unpress);
                    activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                    activity.mapIcon.setImageResource(R.drawable.icon_map);
                }
                fragment.showFragment(new DrivingMapFragment());
                break;
            case 1:
                activity = (DrivingSystemActivity)fragment.getActivity();
                if (activity != null) {
                    activity.callIcon.setImageResource(R.drawable.icon_call_unpress);
                    activity.contactIcon.setImageResource(R.drawable.contact);
                    activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                    activity.mapIcon.setImageResource(R.drawable.icon_map_unpress);
                }

                fragment.showFragment(new ContactsFragment());
                break;
            // Any mode that no case matches, including 3 from HomeFragment, lands here and opens
            // the dialer.
            default:
                activity = (DrivingSystemActivity)fragment.getActivity();
                if (activity != null) {
                    activity.callIcon.setImageResource(R.drawable.icon_call);
                    activity.contactIcon.setImageResource(R.drawable.contact_unpress);
                    activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                    activity.mapIcon.setImageResource(R.drawable.icon_map_unpress);
                }

                fragment.showFragment(new DialerFragment());
                break;
            // Java matches case labels regardless of their order, so mode 2 reaches this case even
            // though it follows default. The speedometer leaves the tab icons unchanged.
            case 2:
                fragment.showFragment(new DrivingSpeedometerFragment());
                break;
        }
    }
}
