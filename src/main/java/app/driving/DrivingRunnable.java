package app.driving;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;


/**
 * Runnable of the driving screens, told apart by mode: 15 is the driving home's clock (shows the
 * time and runs again a second later, while that home view exists), 16 turns the driving screen to
 * landscape after its rotate prompt (the activity is then recreated and shows the dashboard).
 */
public final class DrivingRunnable implements Runnable {
    public final Object owner;
    public final int mode;
    private TextView clockView;

    public DrivingRunnable(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 15: {
                HomeFragment home = (HomeFragment) owner;
                // The first run remembers the clock view, and later runs compare against it.
                if (clockView == null) {
                    clockView = home.timeView;
                }
                // Stops once the view it was started for is gone.
                if (home.getView() == null || home.timeView != clockView) {
                    return;
                }
                // hh:mm a gives a 12-hour clock, e.g. 03:07 PM.
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                clockView.setText(timeFormat.format(Calendar.getInstance().getTime()));
                // Reposts itself every 1000 ms on the fragment's handler; only the check above
                // ends the loop.
                home.handler.postDelayed(this, 1000);
                break;
            }
            case 16: {
                DrivingSystemActivity activity = (DrivingSystemActivity) owner;
                // Skipped while the activity is finishing or destroyed, because the posted run can
                // arrive after it is gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            default:
                break;
        }
    }
}
