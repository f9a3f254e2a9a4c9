package app.driving;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.car.dashboard.mirrorlink.carsync.R;
import androidx.core.content.ContextCompat;

import positioning.LastLocationCall;
import positioning.FusedLocationProviderClient;
import services.ServiceApi;
import apicall.ApiCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import speedlimit.LocationTask;

/**
 * Full-screen speed display that keeps the screen on. It shows the speed from the last known
 * location fix.
 * Then LocationTask's live updates keep it current until the view goes.
 */
public class DrivingSpeedometerFragment extends Fragment {

    public static final int DEFAULT_UNIT = 0;

    public FusedLocationProviderClient speedProvider;

    /**
     * -100 is the value for "no speed shown yet". Only the first successful fix updates the
     * display.
     */
    public double lastSpeed = -100;

    public TextView speedText;

    public int speedUnit;

    // Registers the live location updates; started with the view and stopped when it goes.
    public LocationTask locationTask;


    public DrivingSpeedometerFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        View view = inflater.inflate(R.layout.fragment_driving_speedometer, container, false);
        speedText = view.findViewById(R.id.tvSpeed);

        FragmentActivity context = requireActivity();
        speedProvider = new FusedLocationProviderClient(context);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The unit preference is stored as a string. "1" (the default) means km/h, "2" mph and
        // any other number m/s, as in SpeedLocationListener.speedFactor, which turns the live
        // updates into the same unit. A non-numeric value throws NumberFormatException.
        speedUnit = Integer.parseInt(preferences.getString("unit", "1"));

        final List<String> requiredPermissions = new ArrayList<>();
        final List<Integer> limitSymbols = new ArrayList<>();
        final List<Integer> speedSymbols = new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        final List<Boolean> isLoading = new ArrayList<>();
        final NotificationManager notificationManager =
                (NotificationManager) requireActivity().getSystemService(
                        android.content.Context.NOTIFICATION_SERVICE);

        // Present dialogue to user for permissions you are missing
        if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request location permissions
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            try {
                // Fetch the last known location
                ServiceApi client = speedProvider;
                // 2414 is passed both as the method key and to the call constructor, so the two
                // must stay equal.
                ApiCall callBuilder = new ApiCall(0);
                callBuilder.remoteCall = new LastLocationCall(client);
                callBuilder.methodKey = 2414;
                client.execute(0, new ApiCall(callBuilder, callBuilder.features, callBuilder.autoResolve, 2414))
                        .addSuccessListener(requireActivity(),
                                location -> {
                                    // A null location, which means no cached fix, leaves the
                                    // display unchanged.
                                    if (lastSpeed == -100 && location != null) {
                                        // First time we encounter a last
                                        // Location Fix, so display immediately instead of waiting for update
                                        if (!location.hasSpeed()) {
                                            // -1 is shown when the fix has no speed, so the
                                            // display reads -1 in km/h and -1 in mph.
                                            displaySpeed(-1);
                                        } else {
                                            // getSpeed is in metres per second, and multiplying by
                                            // 3.6 gives km/h. For example, 10 m/s becomes 36 km/h.
                                            // The raw m/s value is what gets stored.
                                            displaySpeed(location.getSpeed() * 3.6);
                                            lastSpeed = location.getSpeed();
                                        }
                                    }
                                });
            } catch (SecurityException e) {
                Log.e("DrivingSpeedometer", "SecurityException: " + e.getMessage());
                e.printStackTrace();
            }
        }

        PowerManager powerManager = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);

        int flag = PowerManager.SCREEN_DIM_WAKE_LOCK;
        WakeLock wakeLock = powerManager.newWakeLock(flag, "MyWakelockTag");

        // This window flag is what keeps the display awake.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);

        locationTask = new LocationTask(this);
        locationTask.execute(new Void[0]);
        return view;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        locationTask.stopLocationUpdates();
        // Lets the screen sleep again once the speed display goes.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the location request made with the view; once it is granted the live updates
        // start.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationTask.startLocationUpdates(null);
        }
    }

    private void displaySpeed(double speed) {


        if (speedUnit == 1) { // KM/H
            speed = (int) Math.round(speed);
            speedText.setText(String.format(Locale.US, "%d", (int) speed));
        } else if (speedUnit != 2) { // M/S
            speedText.setText(String.format(Locale.US, "%d", (int) Math.round(speed / 3.6)));
        } else { // MPH
            // The km/h value is converted to mph and rounded. For example, 100 km/h × 0.6213711922
            // = 62.137, which displays as 62.
            speed = (int) Math.round(speed * 0.6213711922);
            speedText.setText(String.format(Locale.US, "%d", (int) speed));
        }
    }


}
