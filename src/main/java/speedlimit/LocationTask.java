/*
 * Registers live GPS and network location updates for one of two screens. The background step only
 * fetches the LocationManager. The main-thread completion step then creates a
 * SpeedLocationListener tied to this task and registers it, or asks for fine location permission
 * when that is missing. The mode set by the constructor decides which screen type the fragment is
 * cast to, and the listener reaches the screen through this task's fragment field.
 */
package speedlimit;

import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.driving.DrivingSpeedometerFragment;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

public final class LocationTask extends AsyncTask {
    // 0 = SpeedLimitFragment, 1 = DrivingSpeedometerFragment
    public final int mode;

    /**
     * Held as a plain Fragment and cast back to SpeedLimitFragment or DrivingSpeedometerFragment
     * by mode wherever it is used.
     */
    public final Fragment fragment;
    /**
     * Null until doInBackground has run initLocationManager.
     */
    public LocationManager locationManager;
    // The listener registered for the updates, kept so stopLocationUpdates can remove it.
    public SpeedLocationListener listener;

    public LocationTask(SpeedLimitFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
    }

    public LocationTask(DrivingSpeedometerFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
    }

    /**
     * Runs on the background thread from doInBackground; requireActivity throws
     * IllegalStateException if the fragment is no longer attached by then.
     */
    public final void initLocationManager() {
        switch (this.mode) {
            case 0:
                this.locationManager = (LocationManager) ((SpeedLimitFragment) this.fragment).requireActivity().getSystemService("location");
                break;
            default:
                this.locationManager = (LocationManager) ((DrivingSpeedometerFragment) this.fragment).requireActivity().getSystemService("location");
                break;
        }
    }

    /**
     * Runs on the main thread, from onPostExecute or from the screen's permission result.
     * Registering without a Looper argument therefore delivers callbacks on the main thread, where
     * the listener updates views.
     */
    public final void startLocationUpdates(Void result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                // A fresh listener per call, stored first so stopLocationUpdates can remove it;
                // its smoothed speed therefore starts again from zero.
                SpeedLocationListener limitListener = new SpeedLocationListener(this, 0);
                this.listener = limitListener;
                try {
                    // A result other than 0 means fine location is not granted; updates are then
                    // not registered here, and the screen starts them once the user grants it.
                    if (ContextCompat.checkSelfPermission(((SpeedLimitFragment) this.fragment).getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(((SpeedLimitFragment) this.fragment).getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    } else {
                        // Both providers feed the same listener with a zero interval and zero
                        // distance, so every fix from either one is delivered.
                        this.locationManager.requestLocationUpdates("gps", 0L, 0.0f, limitListener);
                        this.locationManager.requestLocationUpdates("network", 0L, 0.0f, limitListener);
                    }
                } catch (Exception e) {
                    // Exceptions raised here, such as a SecurityException from registration, are
                    // only logged.
                    e.printStackTrace();
                }
                return;
            default:
                super.onPostExecute(result);
                SpeedLocationListener speedometerListener = new SpeedLocationListener(this, 1);
                this.listener = speedometerListener;
                try {
                    // This mode asks through the fragment rather than the activity, so the result
                    // comes back to the fragment's own permission callback.
                    if (ContextCompat.checkSelfPermission(((DrivingSpeedometerFragment) this.fragment).requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ((DrivingSpeedometerFragment) this.fragment).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    } else {
                        this.locationManager.requestLocationUpdates("gps", 0L, 0.0f, speedometerListener);
                        this.locationManager.requestLocationUpdates("network", 0L, 0.0f, speedometerListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Removes the registered updates, or keeps them from being registered if the task has not
     * finished yet; the screens call it when their view goes.
     */
    public final void stopLocationUpdates() {
        cancel(false);
        // The listener is null while the task has not reached startLocationUpdates, so then there
        // is nothing to remove.
        if (this.listener != null) {
            this.locationManager.removeUpdates(this.listener);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the manager lookup runs off the main thread; the null result is what onPostExecute
        // receives.
        switch (this.mode) {
            case 0:
                initLocationManager();
                return null;
            default:
                initLocationManager();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // AsyncTask calls this on the main thread only if the task was not cancelled first.
        switch (this.mode) {
            case 0:
                startLocationUpdates((Void) result);
                return;
            default:
                startLocationUpdates((Void) result);
                return;
        }
    }
}
