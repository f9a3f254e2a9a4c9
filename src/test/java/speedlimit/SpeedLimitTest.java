/*
 * Exercises the speed-limit flow reached from the dashboard and the speedometer inside
 * DrivingSystemActivity, driven by simulated fixes. limitScreen picks a car brand and model and
 * opens the limit entry screen, and setLimit submits a value. awaitUpdates spins the main looper
 * until a SpeedLocationListener is registered, which speedListening reads from the shadow
 * LocationManager. The tests check input validation, the displayed speed after smoothing, the
 * over-limit warning, that updates stop on leaving, and the permission request each screen makes
 * before listening.
 */
package speedlimit;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.await;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.dashboard;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.grant;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.locate;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.driving.DrivingSpeedometerFragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.drivingmode.DrivingSystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedLimitTest {

    /**
     * Picking brand item 1 then model item 0 reveals the bottom layout; the limit screen opens
     * after that so leaving it can be checked to bring the layout back.
     */
    private static MainDashboardActivity limitScreen() {
        MainDashboardActivity activity = dashboard();
        ListView brands = shown(activity).requireView().findViewById(R.id.list_view_car_brands);
        brands.performItemClick(null, 1, 1);
        ListView models = shown(activity).requireView().findViewById(R.id.list_view_car_models);
        models.performItemClick(null, 0, 0);
        idle();
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        activity.showFragment(new SpeedLimitDataFragment());
        idle();
        return activity;
    }

    private static void setLimit(MainDashboardActivity activity, String limit) {
        View view = shown(activity).requireView();
        ((EditText) view.findViewById(R.id.et_limit)).setText(limit);
        view.findViewById(R.id.btn_limit_set).performClick();
        idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * True while any SpeedLocationListener is registered with the location service; used to see
     * updates start and stop.
     */
    private static boolean speedListening() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(manager).getLocationUpdateListeners().stream()
                .anyMatch(l -> l instanceof SpeedLocationListener);
    }

    /** Runs the main thread until the screen's updates are registered (the lookup runs on another thread). */
    private static void awaitUpdates() throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about 10 seconds; sleeping lets the other thread
        // progress and idle runs what it posted to the main thread.
        for (int i = 0; !speedListening(); i++) {
            assertTrue("no location updates registered", i < 500);
            Thread.sleep(20);
            idle();
        }
        // One more pass so anything posted right after registration has also run.
        idle();
    }

    @Test
    public void limitInputIsCheckedBeforeTheLiveScreenOpens() {
        MainDashboardActivity activity = limitScreen();
        // Whitespace alone counts as empty, and non-numeric text gets its own message; neither
        // leaves the entry screen.
        setLimit(activity, " ");
        assertEquals("Please enter a speed limit", ShadowToast.getTextOfLatestToast());
        setLimit(activity, "abc");
        assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof SpeedLimitDataFragment);

        // A valid limit swaps in the live screen, shows the limit in km/h and hides the bottom
        // layout.
        setLimit(activity, "50");
        Fragment live = shown(activity);
        assertTrue(live instanceof SpeedLimitFragment);
        assertEquals("50 km/h", text(live, R.id.tv_speed_limit));
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
    }

    @Test
    public void liveSpeedIsSmoothedWarnsAtTheLimitAndStopsWhenLeaving() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Speed is given in m/s: 5 times 3.6 is the 18 km/h shown for the first fix.
        locate(48.85, 2.35, 5);
        MainDashboardActivity activity = limitScreen();
        setLimit(activity, "60");
        SpeedLimitFragment live = (SpeedLimitFragment) shown(activity);
        awaitUpdates();
        assertEquals("18", text(live, R.id.tvSpeed));

        // The asserted values fit a 0.75 weight on each new reading against a previous value
        // starting at 0. That gives 0.75 × 72 = 54, below the limit of 60, then 0.75 × 72 + 0.25 ×
        // 54 = 67.5, shown as 68 and above it.
        locate(48.85, 2.35, 20);
        assertEquals("54", text(live, R.id.tvSpeed));
        assertEquals(0, ShadowToast.shownToastCount());
        locate(48.85, 2.35, 20);
        assertEquals("68", text(live, R.id.tvSpeed));
        assertEquals("You have exceeded the speed limit!", ShadowToast.getTextOfLatestToast());

        // Back returns to the entry screen, restores the bottom layout and must unregister the
        // listener.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof SpeedLimitDataFragment);
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertFalse(speedListening());
    }

    @Test
    public void limitIsComparedInKmhWhateverUnitIsShown() throws Exception {
        // commit writes the unit preference at once, before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("unit", "2").commit();
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(48.85, 2.35, 20);
        MainDashboardActivity activity = limitScreen();
        // With a limit of 50, the smoothed 54 and 67.5 km/h both exceed it, so a warning is due
        // whatever unit the screen displays.
        setLimit(activity, "50");
        awaitUpdates();
        locate(48.85, 2.35, 20);
        locate(48.85, 2.35, 20);
        assertEquals("You have exceeded the speed limit!", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the screen's one location request as the platform's dialog would. */
    private static void answerLocation(Activity activity, int result) {
        // The request arrives as a started activity with the platform's request-permissions
        // action, and exactly one must be queued.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The shadow's permission state is updated as well, so a later permission check agrees
        // with the reply.
        if (result == PackageManager.PERMISSION_GRANTED) {
            grant(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The reply carries the names and results extras that the platform's dialog returns.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        idle();
    }

    @Test
    public void bothSpeedScreensStartWhenLocationIsGranted() throws Exception {
        MainDashboardActivity activity = limitScreen();
        setLimit(activity, "60");
        SpeedLimitFragment live = (SpeedLimitFragment) shown(activity);
        // Waits for the location task's listener to be set; until the answer arrives, no updates
        // may be registered.
        await(() -> live.locationTask.listener != null);
        assertFalse(speedListening());
        answerLocation(activity, PackageManager.PERMISSION_GRANTED);
        awaitUpdates();
        // 10 m/s is 36 km/h, and the first live reading weighted 0.75 against 0 shows 27.
        locate(48.85, 2.35, 10);
        assertEquals("27", text(live, R.id.tvSpeed));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(speedListening());

        // Grants persist, so permission is taken back here and the driving activity starts without
        // it.
        RuntimeEnvironment.setQualifiers("land");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DrivingSystemActivity driving = Robolectric.buildActivity(DrivingSystemActivity.class).setup().get();
        // The driving activity asks once as it starts; a denial there must not stop its
        // speedometer from asking again.
        answerLocation(driving, PackageManager.PERMISSION_DENIED);
        driving.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView()
                .findViewById(R.id.btn_speedometer).performClick();
        idle();
        DrivingSpeedometerFragment speedometer = (DrivingSpeedometerFragment)
                driving.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        await(() -> speedometer.locationTask.listener != null);
        assertFalse(speedListening());
        // This time the speedometer's own request is granted, and it starts listening.
        answerLocation(driving, PackageManager.PERMISSION_GRANTED);
        awaitUpdates();
        locate(48.85, 2.35, 10);
        assertEquals("27", text(speedometer, R.id.tvSpeed));
    }

    @Test
    @Config(qualifiers = "land")
    public void speedometerShowsFirstFixAndLiveUpdatesInOneUnit() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granted and with a fix before start, the speedometer shows 10 m/s as 36 km/h without any
        // request.
        locate(48.85, 2.35, 10);
        DrivingSystemActivity activity = Robolectric.buildActivity(DrivingSystemActivity.class).setup().get();
        idle();
        activity.getSupportFragmentManager().findFragmentById(R.id.flFragment).requireView()
                .findViewById(R.id.btn_speedometer).performClick();
        idle();
        DrivingSpeedometerFragment speedometer = (DrivingSpeedometerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        awaitUpdates();
        assertEquals("36", text(speedometer, R.id.tvSpeed));

        // 20 m/s is 72 km/h, and the shown 54 fits the same 0.75 weighting against a start of 0.
        locate(48.85, 2.35, 20);
        assertEquals("54", text(speedometer, R.id.tvSpeed));

        // The home icon leaves the speedometer and must unregister its updates.
        activity.homeIcon.performClick();
        idle();
        assertFalse(speedListening());
    }
}
