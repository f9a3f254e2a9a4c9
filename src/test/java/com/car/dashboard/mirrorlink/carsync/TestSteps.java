package com.car.dashboard.mirrorlink.carsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the job tests share: the main looper, started activities, permissions, a device fix. */
public final class TestSteps {
    /**
     * Holds static steps only and is never instantiated.
     */
    private TestSteps() {
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds, for work the app hands to other threads. */
    public static void await(BooleanSupplier condition) {
        // The deadline is on the wall clock, not the paused looper clock, because the awaited work
        // runs on real background threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the main looper before every check, so results those threads post back are
            // handled.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // Gives the other threads time to run. An interrupt fails the test rather than
                // being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Asserts that the activity started the given one, and starts it as the platform would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Only explicit intents pass. An intent without a component throws NullPointerException
        // here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed on, so the new activity sees the same action and extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static MainDashboardActivity dashboard() {
        return Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
    }

    /** The fragment the dashboard shows. */
    public static Fragment shown(FragmentActivity activity) {
        // Runs commits that are still queued, so the lookup sees the latest fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Gives the device a GPS and a network fix, as the platform's location service would. */
    public static void locate(double latitude, double longitude, float speedMetresPerSecond) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Providers are switched on here, so a test that turned them off sees location on
            // again after this call.
            shadow.setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setSpeed(speedMetresPerSecond);
            fix.setTime(System.currentTimeMillis());
            // Both clocks are set to now, so the fix reads as current on either time base.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadow.simulateLocation(fix);
        }
        // Location listeners are called on the main looper, so the fix only reaches the app after
        // this.
        idle();
    }
}
