/*
 * Turns each location fix into a smoothed speed in the user's unit and shows it on the screen
 * reached through a LocationTask. Mode 0 also compares that speed with the screen's limit text and
 * shows toasts; the other mode only tracks and shows the speed. Provider on and off events
 * overwrite the speed text with 0 or No Fix. speedFactor reads the unit from the screen on every
 * fix, so a unit change takes effect at the next reading.
 */
package speedlimit;

import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import app.driving.DrivingSpeedometerFragment;

import java.text.NumberFormat;

public final class SpeedLocationListener implements LocationListener {
    /**
     * Running average in the display unit; it starts at 0 and moves halfway toward each new
     * reading.
     */
    public float smoothedSpeed;

    /**
     * Must be a LocationTask, since every method casts it to one.
     */
    public final AsyncTask task;
    // 0 = SpeedLimitFragment, otherwise DrivingSpeedometerFragment
    public final int mode;

    public SpeedLocationListener(AsyncTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (mode) {
            case 0:
                float speed = location.getSpeed();
                float factor = speedFactor();
                LocationTask locationTask = (LocationTask) task;
                // The maximum is kept in raw m/s, before the unit factor is applied.
                if (((SpeedLimitFragment) locationTask.fragment).maxSpeed < speed) {
                    ((SpeedLimitFragment) locationTask.fragment).maxSpeed = speed;
                }
                float unitSpeed = speed * factor;
                // Each fix counts half: from 0, a first reading of 10 gives 5, and a following
                // reading of 30 gives 17.5.
                this.smoothedSpeed = ((this.smoothedSpeed * 1.0f) + unitSpeed) / 2.0f;
                NumberFormat numberInstance = NumberFormat.getNumberInstance();
                // Shown as a whole number.
                numberInstance.setMaximumFractionDigits(0);
                ((SpeedLimitFragment) locationTask.fragment).speedText.setText(numberInstance.format(this.smoothedSpeed));
                int speedLimit = 0;
                try {
                    // If parsing fails, the toast below is shown and the limit stays 0, so any
                    // speed then also meets the check that follows.
                    speedLimit = Integer.parseInt(((SpeedLimitFragment) ((LocationTask) task).fragment).limitText.getText().toString().replace(" km/h", "").trim());
                } catch (NumberFormatException unused) {
                    Toast.makeText(((SpeedLimitFragment) locationTask.fragment).getContext(), "Speed limit not set correctly!", Toast.LENGTH_SHORT).show();
                }
                // Compares the smoothed value in the selected unit against a limit read as km/h,
                // after turning it back into km/h with the unit factor.
                if (this.smoothedSpeed / factor * 3.6f >= speedLimit) {
                    // Example in mph: a smoothed 67.1 gives 67.1 / 2.236936 ≈ 30 m/s, times 3.6 ≈
                    // 108 km/h, which meets a limit of 100.
                    Toast.makeText(((SpeedLimitFragment) locationTask.fragment).requireActivity(), "You have exceeded the speed limit!", Toast.LENGTH_SHORT).show();
                    break;
                }
                return;
            default:
                float drivingSpeed = location.getSpeed();
                float drivingFactor = speedFactor();
                LocationTask drivingTask = (LocationTask) task;
                // This screen keeps its highest raw m/s reading in lastSpeed and has no limit
                // check.
                if (((DrivingSpeedometerFragment) drivingTask.fragment).lastSpeed < drivingSpeed) {
                    ((DrivingSpeedometerFragment) drivingTask.fragment).lastSpeed = drivingSpeed;
                }
                float drivingUnitSpeed = drivingSpeed * drivingFactor;
                this.smoothedSpeed = ((this.smoothedSpeed * 1.0f) + drivingUnitSpeed) / 2.0f;
                NumberFormat drivingFormat = NumberFormat.getNumberInstance();
                drivingFormat.setMaximumFractionDigits(0);
                ((DrivingSpeedometerFragment) drivingTask.fragment).speedText.setText(drivingFormat.format(this.smoothedSpeed));
                break;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Turning off either registered provider shows this, even while the other still delivers
        // fixes; the next fix replaces it.
        switch (this.mode) {
            case 0:
                showNoFix();
                return;
            default:
                showNoFix();
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Shows 0 until the next fix arrives.
        switch (this.mode) {
            case 0:
                showZeroSpeed();
                return;
            default:
                showZeroSpeed();
                return;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    // Converts m/s into the selected unit: 1 = km/h, 2 = mph, otherwise m/s
    public final float speedFactor() {
        // 2.236936 is 3600 / 1609.344, the metres covered in an hour at 1 m/s over the metres in a
        // mile.
        switch (mode) {
            case 0:
                switch (((SpeedLimitFragment) ((LocationTask) task).fragment).unitMode) {
                    case 1:
                        return 3.6f;
                    case 2:
                        return 2.236936f;
                    default:
                        return 1.0f;
                }
            default:
                switch (((DrivingSpeedometerFragment) ((LocationTask) task).fragment).speedUnit) {
                    case 1:
                        return 3.6f;
                    case 2:
                        return 2.236936f;
                    default:
                        return 1.0f;
                }
        }
    }

    public final void showZeroSpeed() {
        switch (mode) {
            case 0:
                ((SpeedLimitFragment) ((LocationTask) task).fragment).speedText.setText("0");
                return;
            default:
                ((DrivingSpeedometerFragment) ((LocationTask) task).fragment).speedText.setText("0");
                return;
        }
    }

    public final void showNoFix() {
        switch (mode) {
            case 0:
                ((SpeedLimitFragment) ((LocationTask) task).fragment).speedText.setText("No Fix");
                return;
            default:
                ((DrivingSpeedometerFragment) ((LocationTask) task).fragment).speedText.setText("No Fix");
                return;
        }
    }
}
