/*
 * Click listener that maps a fixed position to a detail page and asks the host list fragment to
 * show that page in place of the current one.
 */
package app.carinfo;

import android.view.View;

public final class CarInfoClickListener implements View.OnClickListener {
    public final int position;
    public final CarInfoListFragment host;

    public CarInfoClickListener(CarInfoListFragment host, int position) {
        this.position = position;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                host.showFragment(new CarMaintenanceFragment());
                break;
            case 1:
                host.showFragment(new CarModificationsFragment());
                break;
            case 2:
                host.showFragment(new CarBuyingFragment());
                break;
            case 3:
                host.showFragment(new TireCareFragment());
                break;
            // Any position other than 0 to 3, including 4 and negative values, opens the engine
            // care page.
            default:
                host.showFragment(new EngineCareFragment());
                break;
        }
    }
}
