/*
 * Runnable that carries out one navigation from HomeFragment, chosen by index. Indexes 0 to 7 swap
 * the host's fragment through replaceFragment, which also adds a back-stack entry; any other index
 * starts the driving-mode activity. HomeButtonClickListener builds these tasks and passes them to
 * showAdThen, so run is called either at once or after an ad.
 */
package app.dashboard;

import android.content.Intent;

import app.carinfo.CarInfoListFragment;
import app.garage.CarListFragment;
import map.MapFragment;
import app.locationshare.LocationShareFragment;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;
import speedlimit.SpeedLimitDataFragment;

public final class FragmentNavigationTask implements Runnable {
    public final HomeFragment host;
    /**
     * Fixed at construction; the switch in run reads it each time.
     */
    public final int index;

    public FragmentNavigationTask(HomeFragment host, int index) {
        this.host = host;
        this.index = index;
    }
    @Override
    public final void run() {
        switch (index) {
            case 0:
                host.replaceFragment(new CarListFragment());
                break;
            case 1:
                host.replaceFragment(new MultipleSubsFragment());
                break;
            case 2:
                host.replaceFragment(new LocationShareFragment());
                break;
            case 3:
                host.replaceFragment(new SpeedLimitDataFragment());
                break;
            case 4:
                host.replaceFragment(new MultipleSubsFragment());
                break;
            case 5:
                   host.replaceFragment(new ConnectionFragment());
                break;
            case 6:
                host.replaceFragment(new CarInfoListFragment());
                break;
            case 7:
                host.replaceFragment(new MapFragment());
                break;
            // Reached by index 8, which the driving mode button sends. Starting an activity adds
            // no entry to the host's fragment back stack.
            default:
                host.startActivity(new Intent(host.getActivity(), DrivingSystemActivity.class));
                break;
        }
    }
}
