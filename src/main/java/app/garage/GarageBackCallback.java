package app.garage;

import androidx.activity.OnBackPressedCallback;


/**
 * Back handler of the garage screens, told apart by mode: 1 leaves the car form for the car list,
 * 2 leaves the car list for the dashboard home.
 */
public final class GarageBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int mode;

    public GarageBackCallback(Object owner, boolean enabled, int mode) {
        // enabled decides whether this callback takes back presses once registered.
        super(enabled);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 1:
                ((CarDataFragment) owner).navigateTo(new CarListFragment());
                break;
            case 2:
                CarListFragment.navigateTo((CarListFragment) owner, new app.dashboard.HomeFragment());
                break;
            // Other modes consume the back press with no action.
            default:
                break;
        }
    }
}
