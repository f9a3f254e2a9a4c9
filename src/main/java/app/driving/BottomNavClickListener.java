/*
 * Handles a tap on one of the driving screen's bottom buttons. Each instance is bound at
 * construction to one activity and one button code. onClick either asks the activity for its exit
 * dialog or swaps the four tab icons and shows a fresh fragment for the chosen tab.
 */
package app.driving;

import android.view.View;

import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

/**
 * Bottom navigation for the driving activity. button picks the tab: 0 is exit, 1 is call, 2 is
 * contacts, 3 is home, and any other value opens the map.
 */
public final class BottomNavClickListener implements View.OnClickListener {

    public final int button;
    public final DrivingSystemActivity activity;

    /**
     * One listener is made per button, and its code stays fixed for the life of the instance
     * because both fields are final.
     */
    public BottomNavClickListener(DrivingSystemActivity activity, int button) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Each tab case follows the same pattern: the chosen tab gets its pressed image and the
        // other three get unpressed images before showFragment runs, so exactly one icon looks
        // selected. Each tap builds a new fragment instance, so no tab fragment is reused between
        // taps.
        switch (button)

        {
            // Exit changes no icons and shows no fragment, so the current tab stays as it is.
            case 0:
                activity.showExitDialog();
                break;
            case 1:

                // call
                activity.callIcon.setImageResource(R.drawable.icon_call);
                activity.contactIcon.setImageResource(R.drawable.contact_unpress);
                activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                activity.mapIcon.setImageResource(R.drawable.icon_map_unpress);
                activity.showFragment(new DialerFragment());
                break;
            case 2:
                // contact
                activity.callIcon.setImageResource(R.drawable.icon_call_unpress);
                activity.contactIcon.setImageResource(R.drawable.contact);
                activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                activity.mapIcon.setImageResource(R.drawable.icon_map_unpress);
                activity.showFragment(new ContactsFragment());
                break;
            case 3:
                // home
                activity.callIcon.setImageResource(R.drawable.icon_call_unpress);
                activity.contactIcon.setImageResource(R.drawable.contact_unpress);
                activity.homeIcon.setImageResource(R.drawable.icon_home);
                activity.mapIcon.setImageResource(R.drawable.icon_map_unpress);
                activity.showFragment(new HomeFragment());
                break;
            // The default also catches any unexpected code; for example, 7 shows the map tab just
            // as 4 does.
            default:
                // map
                activity.callIcon.setImageResource(R.drawable.icon_call_unpress);
                activity.contactIcon.setImageResource(R.drawable.contact_unpress);
                activity.homeIcon.setImageResource(R.drawable.icon_home_unpress);
                activity.mapIcon.setImageResource(R.drawable.icon_map);
                activity.showFragment(new DrivingMapFragment());
                break;
        }
    }
}
