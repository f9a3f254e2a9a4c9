/*
 * Speed-limit screen that shows the current speed and a limit passed in its arguments, with toasts
 * from its location listener once that limit is reached. Creating the view hides the dashboard's
 * bottom bar, keeps the screen on, asks for fine location or runs a location call, and starts a
 * LocationTask. Destroying the view stops that task and restores the bar and screen. The listener
 * reads unitMode, maxSpeed, speedText and limitText directly from this fragment, so those fields
 * must be set before updates arrive.
 */
package speedlimit;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import apicall.ApiCall;

import services.ServiceApi;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import callbacks.BillingAndLocationCallbacks;

import positioning.LastLocationCall;

import positioning.FusedLocationProviderClient;

public class SpeedLimitFragment extends Fragment {
    /**
     * Set to 0 in the static block; unitMode does not use it and instead falls back to 1 through
     * the preference default.
     */
    public static final int DEFAULT_UNIT;
    /**
     * Starts at -100 so the first reading, never negative from getSpeed, replaces it; the listener
     * keeps the highest raw speed in m/s here.
     */
    public double maxSpeed;
    public FusedLocationProviderClient locationClient;
    public TextView limitText;

    /**
     * 1 = km/h, 2 = mph, anything else m/s, as mapped by the listener's speedFactor.
     */
    public int unitMode;
    public TextView speedText;
    // Registers the live location updates; started with the view and stopped when it goes.
    public LocationTask locationTask;

    @SuppressLint("MissingInflatedId")
    public SpeedLimitFragment() {
        new Handler();
        this.maxSpeed = -100.0d;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is stored as a string; a non-numeric value makes parseInt throw
        // NumberFormatException here.
        this.unitMode = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("unit", "1"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_limit_frg, container, false);
        this.speedText = view.findViewById(R.id.tvSpeed);
        TextView speedKm = view.findViewById(R.id.tvspeed_km);
        this.limitText = view.findViewById(R.id.tv_speed_limit);
        FragmentActivity activity = getActivity();
        this.locationClient = new FusedLocationProviderClient(activity);
        // The cast throws ClassCastException if the host activity is not a MainDashboardActivity.
        MainDashboardActivity mainActivity = (MainDashboardActivity) getActivity();
        if (mainActivity != null && mainActivity.bottomLayout != null) {
            mainActivity.bottomLayout.setVisibility(View.GONE);
        }
        // Read again, so a unit changed since onCreate is the one the listener uses.
        this.unitMode = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("unit", "1"));
        Context context = getContext();
        List speedData = new ArrayList();
        List limitDataList = new ArrayList();
        List recentList = new ArrayList();
        Notification notif = new Notification();
        notif.when = System.currentTimeMillis();
        notif.audioStreamType = Notification.STREAM_DEFAULT;
        List data = new ArrayList();
        NotificationManager nm = (NotificationManager) getActivity().getSystemService("notification");
        int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION");
        // Asked with request code 1, which onRequestPermissionsResult checks before it starts the
        // updates.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        } else {
            try {
                // Build the location call and register a listener for its result
                ServiceApi client = this.locationClient;
                ApiCall callBuilder = new ApiCall(0);
                callBuilder.remoteCall = new LastLocationCall(client);
                callBuilder.methodKey = 2414;
                // Copies the builder's features and autoResolve settings into the call under the
                // same method key, 2414.
                ApiCall call = new ApiCall(callBuilder, callBuilder.features, callBuilder.autoResolve, 2414);
                client.execute(0, call).addSuccessListener(getActivity(), new BillingAndLocationCallbacks(this, 23));
            } catch (SecurityException e) {
                Log.e("SpeedLimitActivity", "SecurityException: " + e.getMessage());
                e.printStackTrace();
            }
        }
        // The limit is written as a number followed by " km/h", which the listener strips and
        // parses back, so the two formats must match. Without arguments the text stays as the
        // layout sets it.
        if (getArguments() != null) {
            int speedLimit = getArguments().getInt("speed_limit", 0);
            this.limitText.setText(String.valueOf(speedLimit) + " km/h");
        }
        ((PowerManager) getActivity().getSystemService("power")).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "MyWakelockTag");
        // Stays on while the view exists; onDestroyView clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A new task per view: execute fetches the LocationManager in the background, then
        // registers the listener on the main thread.
        this.locationTask = new LocationTask(this);
        this.locationTask.execute(new Void[0]);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the updates, so the listener no longer writes to this view's text fields.
        this.locationTask.stopLocationUpdates();
        MainDashboardActivity mainActivity = (MainDashboardActivity) getActivity();
        if (mainActivity != null && mainActivity.bottomLayout != null) {
            mainActivity.bottomLayout.setVisibility(View.VISIBLE);
        }
        // Lets the screen sleep again, reversing the keep-screen-on flag the view set.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the location request made with the view; once it is granted the live updates
        // start.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Passes null as the task's result, the same value onPostExecute would pass.
            this.locationTask.startLocationUpdates(null);
        }
    }

    static {
        DEFAULT_UNIT = 0;
    }
}
